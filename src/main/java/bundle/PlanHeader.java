package bundle;

import java.io.Serializable;

import model.ModelType;

/** The combination product (결합 상품) of a cable consultation: its name, detail, code and plan id. */
public class PlanHeader implements Serializable {
    private String name = "";
    private String detail = "";
    private String code = "";
    private String planId = "";
    private ModelType baseType = ModelType.PRICE;
    private int baseValue;

    public PlanHeader() {
    }

    public PlanHeader(String code, String name, String planId) {
        this.code = code;
        this.name = name;
        this.planId = planId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCode() {
        return code;
    }

    public String getPlanId() {
        return planId;
    }

    /** The combination's base discount: a won amount (PRICE) or a percentage (PERCENT), and its value. */
    public ModelType getBaseType() {
        return baseType;
    }

    public int getBaseValue() {
        return baseValue;
    }

    public void setBase(ModelType baseType, int baseValue) {
        this.baseType = baseType;
        this.baseValue = baseValue;
    }
}
