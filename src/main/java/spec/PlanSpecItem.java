package spec;

import java.io.Serializable;

/** A notice line of an installment programme, and on which screen state it shows. */
public class PlanSpecItem implements Serializable {
    /** ALWAYS shows it; MAIN only while no plan is chosen; BOTH only once one is. */
    public enum DisplayMode { ALWAYS, MAIN, BOTH }

    private final String text;
    private final DisplayMode displayMode;

    public PlanSpecItem(String text, DisplayMode displayMode) {
        this.text = text;
        this.displayMode = displayMode;
    }

    public String getText() {
        return text;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }
}
