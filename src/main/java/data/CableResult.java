package data;

import model.AddonKind;

/** The plan picked for a line slot: the plan's code and its label, or null when the line is removed. */
public class CableResult {
    private final String code;
    private final String label;
    private final AddonKind kind;
    private boolean combined;

    public CableResult(String code, String label) {
        this(code, label, null);
    }

    /** A mobile plan picked from the plan list, with its network band. */
    public CableResult(String code, String label, AddonKind kind) {
        this.code = code;
        this.label = label;
        this.kind = kind;
    }

    /** A mobile plan from the plan list, and whether the list marks it as a combined (결합) plan. */
    public CableResult(String code, String label, AddonKind kind, boolean combined) {
        this(code, label, kind);
        this.combined = combined;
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

    /** The plan's name as the detail screen reads it. */
    public String getTitle() {
        return label;
    }

    public boolean isCombined() {
        return combined;
    }
}
