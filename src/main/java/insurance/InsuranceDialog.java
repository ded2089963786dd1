/*
 * Shows a single-choice dialog between not joined and joined, with optional self-payment and
 * upgrade checkboxes, and reports the outcome to a listener when OK is pressed. The Builder fills
 * the fields of one dialog, and setShowCheck and setOnChoice act on the built instance.
 * onCreateDialog reads all of these when the dialog is created, so they must be set before it is
 * shown. Because they are plain fields, a re-instantiated fragment starts without them.
 */
package insurance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import common.RecreatedDialogs;

/**
 * A service/insurance product choice: not joined or joined, with the self-payment and upgrade
 * checks where the caller shows them; the choice goes to the listener.
 */
public class InsuranceDialog extends DialogFragment {
    /** kind: the kind joined (the title), "" when not joined; index: the chosen row; the two checks. */
    public interface Listener {
        void onChoice(String kind, int index, boolean selfPay, boolean upgradable);
    }

    /**
     * build returns the same instance every time, so building twice yields one shared dialog.
     */
    public static class Builder {
        private final InsuranceDialog dialog = new InsuranceDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setShowAll(boolean showAll) {
            dialog.showAll = showAll;
            return this;
        }

        public Builder setCount(int selected) {
            dialog.selected = selected;
            return this;
        }

        public Builder setSelectable(boolean selectable) {
            dialog.selectable = selectable;
            return this;
        }

        public InsuranceDialog build() {
            return dialog;
        }
    }

    private String title;
    private boolean showAll, selectable, showCheck;
    private int selected;
    private Listener listener;

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setOnChoice(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout checks = new LinearLayout(requireContext());
        checks.setOrientation(LinearLayout.VERTICAL);
        CheckBox selfPay = new CheckBox(requireContext());
        selfPay.setText("자기부담금");
        CheckBox upgrade = new CheckBox(requireContext());
        upgrade.setText("업그레이드");
        // Upgrade can only be ticked when selectable; it still appears only when showCheck is set.
        upgrade.setEnabled(selectable);
        // A checkbox that is not added stays unchecked, so it reports false to the listener.
        if (showAll) {
            checks.addView(selfPay);
        }
        if (showCheck) {
            checks.addView(upgrade);
        }
        // One-element array so the click lambda can change the choice. Example: selected 3
        // preselects row 1 (가입), and selected 0 preselects row 0.
        int[] choice = {selected > 0 ? 1 : 0};
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(new String[] {"미가입", "가입"}, choice[0], (d, which) -> choice[0] = which)
                .setView(checks)
                .setPositiveButton("확인", (d, w) -> {
                    if (listener != null) {
                        // Not joined sends "" and index 0. Joined sends the title and
                        // max(selected, 1): selected 0 gives 1, selected 3 gives 3. Cancel passes
                        // no listener and reports nothing.
                        listener.onChoice(choice[0] == 0 ? "" : title, choice[0] == 0 ? 0 : Math.max(selected, 1),
                                selfPay.isChecked(), upgrade.isChecked());
                    }
                })
                .setNegativeButton("취소", null)
                .create();
    }
}
