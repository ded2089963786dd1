/*
 * Static setter that puts a BillingData into a NoticeActivity's noticeStore; the class cannot be
 * instantiated.
 */
package sjw.core.monkeysphone.ui.screen.notice;

import badge.BillingData;

/** Sets NoticeActivity's injected members. */
public final class b_2 {
    private b_2() {
    }

    public static void a(NoticeActivity instance, BillingData noticeStore) {
        instance.noticeStore = noticeStore;
    }
}
