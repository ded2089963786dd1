package data;

/** The plan picked for a line slot: the plan's code and its label, or null when the line is removed. */
public class CableResult {
    private final String code;
    private final String label;

    public CableResult(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
