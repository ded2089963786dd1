package data;

import org.json.JSONObject;

/**
 * The member's standard plans for a carrier as LOAD answers them: the plan for 4G phones and the
 * plan for 5G phones (MCDP_p_idx_4G / MCDP_p_idx_5G), each "" when none is saved.
 */
public class ModelCode {
    private final String code4g;
    private final String code5g;

    public ModelCode(JSONObject row) {
        code4g = row.optString("MCDP_p_idx_4G");
        code5g = row.optString("MCDP_p_idx_5G");
    }

    public String getCode4g() {
        return code4g;
    }

    public String getCode5g() {
        return code5g;
    }
}
