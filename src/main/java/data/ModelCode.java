package data;

import org.json.JSONObject;

/**
 * The member's standard plans for a carrier as LOAD answers them: the plan for 4G phones and the
 * plan for 5G phones (MCDP_p_idx_4G / MCDP_p_idx_5G, with their names), each "" when none is saved.
 */
public class ModelCode {
    private final String code4g;
    private final String code5g;
    private final String name4g;
    private final String name5g;

    public ModelCode(JSONObject row) {
        code4g = row.optString("MCDP_p_idx_4G");
        code5g = row.optString("MCDP_p_idx_5G");
        name4g = row.optString("MCDP_p_plan_name_4G");
        name5g = row.optString("MCDP_p_plan_name_5G");
    }

    public String getCode4g() {
        return code4g;
    }

    public String getCode5g() {
        return code5g;
    }

    /** The standard plan devices are compared under: the 5G one, else the 4G one. */
    public String getCode() {
        return code5g.isEmpty() ? code4g : code5g;
    }

    /** The name of the plan getCode gives. */
    public String getName() {
        return code5g.isEmpty() ? name4g : name5g;
    }
}
