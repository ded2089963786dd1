/*
 * Collects the carrier pair, the list type and the display flags into one argument Bundle, then
 * hands that Bundle to a new PlanListDialog, which reads each value back under the same keys when
 * it builds its dialog and view. Each setter writes straight into the Bundle and returns the
 * builder, so the calls chain before build.
 */
package plandialog;

import android.os.Bundle;

import data.YogumListType;
import telecom.Carrier;

/** Builders of the list dialogs. */
public final class ListDialogs {
    private ListDialogs() {
    }

    /** Builds the plan picker of a carrier pair. */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(Carrier carrier, Carrier subCarrier, YogumListType listType) {
            args.putSerializable(PlanListDialog.ARG_CARRIER, carrier);
            args.putSerializable(PlanListDialog.ARG_SUB_CARRIER, subCarrier);
            args.putSerializable(PlanListDialog.ARG_LIST_TYPE, listType);
        }

        /**
         * Leaving this unset keeps the key absent, and the dialog then reads it as cancelable.
         */
        public Builder cancelable(boolean cancelable) {
            args.putBoolean(PlanListDialog.ARG_CANCELABLE, cancelable);
            return this;
        }

        /**
         * Without a title the dialog reads an empty string for it.
         */
        public Builder title(String title) {
            args.putString(PlanListDialog.ARG_TITLE, title);
            return this;
        }

        public PlanListDialog build() {
            PlanListDialog dialog = new PlanListDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }
}
