/*
 * Notice list screen that holds an injected notice store; inject hands the activity to the
 * component.
 */
package sjw.core.monkeysphone.ui.screen.notice;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

import badge.BillingData;

/** The notice list. */
public class NoticeActivity extends HiltBaseActivity {
    BillingData noticeStore;

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
