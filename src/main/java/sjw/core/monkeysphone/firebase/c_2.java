/*
 * Sets a MyFirebaseMessagingService's noticeStore field from outside, through its one static
 * method.
 */
package sjw.core.monkeysphone.firebase;

import badge.BillingData;

/** Sets MyFirebaseMessagingService's injected members. */
public final class c_2 {
    private c_2() {
    }

    public static void a(MyFirebaseMessagingService instance, BillingData noticeStore) {
        instance.noticeStore = noticeStore;
    }
}
