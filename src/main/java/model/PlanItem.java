package model;

import org.json.JSONException;
import org.json.JSONObject;

/** A row of the plan list (YOGUM_LIST): the server's JSON row, read by its plan code. */
public class PlanItem extends JSONObject {

    public PlanItem(JSONObject row) throws JSONException {
        super(row.toString());
    }

    public String getCode() {
        return optString("code");
    }
}
