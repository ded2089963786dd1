/*
 * Two static setters write the given ApiService and BillingData straight into a
 * MobileDetailActivity's fields; the private constructor prevents instances.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import api.ApiService;

import badge.BillingData;

/** Sets MobileDetailActivity's injected members. */
public final class a0_2 {
    private a0_2() {
    }

    public static void a(MobileDetailActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void b(MobileDetailActivity instance, BillingData bannerHelper) {
        instance.bannerHelper = bannerHelper;
    }
}
