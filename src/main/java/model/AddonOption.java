package model;

import java.io.Serializable;

/** A rate plan as a saved bundle refers to it: its code and name. */
public class AddonOption implements Serializable {
    protected String code = "";
    protected String name = "";

    public AddonOption() {
    }

    public AddonOption(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
