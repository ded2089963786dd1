package loader;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import payment.PaymentFragment;

/**
 * Opens the VIP certification/payment entry over the calling screen, once.
 */
public final class PlanSelector {

    private PlanSelector() {
    }

    /** The entry has no plan list to preselect from, so planIndex is not read; cancelable false keeps it open until a button closes it. */
    public static void show(Context context, int planIndex, boolean cancelable) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        String tag = PaymentFragment.class.getSimpleName();
        if (manager.findFragmentByTag(tag) == null) {
            PaymentFragment fragment = PaymentFragment.newInstance();
            fragment.setCancelable(cancelable);
            fragment.show(manager, tag);
        }
    }
}
