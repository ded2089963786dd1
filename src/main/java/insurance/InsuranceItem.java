package insurance;

import org.json.JSONObject;

/** An insurance product as BOHUM_VIEW answers it (ins_idx, name, price), ready to be selected. */
public class InsuranceItem extends SelectionListener {
    public InsuranceItem(JSONObject row) {
        setIdx(row.optString("ins_idx"));
        setName(row.optString("name"));
        setPrice(row.optInt("price"));
    }
}
