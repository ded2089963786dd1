package data;

import model.AddonKind;

/** The plan picked for a line slot: the plan's code and its label, or null when the line is removed. */
public class CableResult {
    private final String code;
    private final String label;
    private final AddonKind kind;

    public CableResult(String code, String label) {
        this(code, label, null);
    }

    /** A mobile plan picked from the plan list, with its network band. */
    public CableResult(String code, String label, AddonKind kind) {
        this.code = code;
        this.label = label;
        this.kind = kind;
    }

    public AddonKind getKind() {
        return kind;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
