/*
 * Static helper that sets MainActivity's notice store field; the private constructor prevents
 * instances.
 */
package sjw.core.monkeysphone.ui.screen.main;

import badge.BillingData;

/**
 * Sets MainActivity's injected members.
 */
public final class MainActivity_MembersInjector {

    private MainActivity_MembersInjector() {
    }

    public static void injectNoticeStore(MainActivity instance, BillingData noticeStore) {
        instance.noticeStore = noticeStore;
    }
}
