package sheet;

import benefit.BenefitInfo;

/** The callbacks of the option rows: a chosen option's value and flags, and a chosen benefit. */
public class OptionSheet {
    public interface OnOptionSelected {
        void onSelected(String value, int index, boolean applied, boolean fromUser);
    }

    public interface OnSelectListener {
        void onSelected(BenefitInfo option);
    }
}
