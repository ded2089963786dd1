package model;

import java.io.Serializable;

/**
 * One input row of an input dialog: its input type, whether it is shown, and its hint.
 */
public class DialogArgs implements Serializable {
    private final int inputType;
    private final boolean visible;
    private String hint;
    private boolean autoFocus;

    public DialogArgs(int inputType, boolean visible) {
        this.inputType = inputType;
        this.visible = visible;
    }

    public int getInputType() {
        return inputType;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /** Whether the field takes the focus when the dialog opens. */
    public boolean isAutoFocus() {
        return autoFocus;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    /** The contact form's name for {@link #setHint}. */
    public void setMessage(String hint) {
        setHint(hint);
    }
}
