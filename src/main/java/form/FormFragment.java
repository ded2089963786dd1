package form;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import bundle.AbstractPlan;
import model.AddonItem;
import common.RecreatedDialogs;

/**
 * The form of a bundle plan (결합 상품): the plan to join, opened on the selected plan or on a new
 * one of the kind; confirming hands the plan to the callback.
 */
public class FormFragment extends DialogFragment {
    public interface PlanCallback {
        void onPlan(AbstractPlan plan);
    }

    /** Each kind's builder gives the plan: the one being edited, or a new one made from its code and order. */
    public abstract static class Builder {
        protected String modelName = "";
        protected boolean hasHeader, newCustomer, membership;

        protected abstract AbstractPlan plan();

        public Builder setModelName(String modelName) {
            this.modelName = modelName;
            return this;
        }

        public Builder setHasHeader(boolean hasHeader) {
            this.hasHeader = hasHeader;
            return this;
        }

        /** true: no customer id yet (a new customer). */
        public Builder setCustomerId(boolean newCustomer) {
            this.newCustomer = newCustomer;
            return this;
        }

        public Builder setMembership(boolean membership) {
            this.membership = membership;
            return this;
        }

        public FormFragment build() {
            FormFragment fragment = new FormFragment();
            fragment.plan = plan();
            fragment.modelName = modelName;
            return fragment;
        }
    }

    /** The addons of a new plan: the order, when there is one. */
    static AddonItem[] addons(AddonItem order) {
        return order == null ? new AddonItem[0] : new AddonItem[] {order};
    }

    protected AbstractPlan plan;
    private String modelName;
    private PlanCallback callback;

    public void setCallback(PlanCallback callback) {
        this.callback = callback;
    }

    /** Hands the plan (null: released) to the callback. */
    protected void deliverPlan(AbstractPlan result) {
        if (callback != null) {
            callback.onPlan(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(plan == null ? "" : plan.getName())
                .setMessage(modelName)
                .setPositiveButton("적용", (d, w) -> deliverPlan(plan))
                .setNegativeButton("취소", null)
                .create();
    }
}
