/*
 * Holds the six dependencies its constructor receives (four repositories, billing data and a
 * Context) in final fields. The class defines no behaviour beyond keeping them for the screen's
 * view model.
 */
package hd;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import badge.BillingData;
import repository.LedgerRepository;
import repository.McareRepository;

/** View model of the screen Hilt injects under this key; it holds what the component hands it. */
public class I_2 extends ViewModel {
    private final McareRepository repository1;
    private final u9.a_2 repository2;
    private final LedgerRepository repository3;
    private final t9.a_2 repository4;
    private final BillingData billingData;
    private final Context context;

    /**
     * Each argument is stored as given with no null check, so a null argument stays null in its
     * field.
     */
    public I_2(McareRepository repository1, u9.a_2 repository2, LedgerRepository repository3, t9.a_2 repository4, BillingData billingData, Context context) {
        this.repository1 = repository1;
        this.repository2 = repository2;
        this.repository3 = repository3;
        this.repository4 = repository4;
        this.billingData = billingData;
        this.context = context;
    }
}
