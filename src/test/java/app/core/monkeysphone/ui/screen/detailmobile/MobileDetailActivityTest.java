/*
 * Opens the consultation activity through Robolectric with only a carrier extra and checks the
 * defaults each carrier gets: installment months and the bundle label. BackendStub is started once
 * for the class. Each open then pumps the main looper so answers from background work are applied
 * before the assertions run.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.monkeysphone.R;
import backend.BackendStub;
import label.CarrierLabels;
import telecom.Carrier;

/** The phone consultation screen as the program opens it: for the carrier the intent names. */
@RunWith(RobolectricTestRunner.class)
public class MobileDetailActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test, so every activity built here talks to the same
        // BackendStub.
        BackendStub.start();
    }

    /**
     * Unlike DetailScreens.open, this stores no member id and builds the activity class directly,
     * with no component set on the intent.
     */
    static MobileDetailActivity open(Carrier carrier) throws InterruptedException {
        // setup() drives the activity through create, start and resume, so its views exist when it
        // returns.
        MobileDetailActivity activity = Robolectric.buildActivity(MobileDetailActivity.class,
                new Intent().putExtra("telecom", carrier)).setup().get();
        // Fifty rounds of a 10 ms sleep plus a main-looper idle, about half a second, let
        // callbacks posted from background answers run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    @Test
    public void startsWithTheCarriersInstallmentAndBundleLabel() throws InterruptedException {
        MobileDetailActivity lg = open(Carrier.LG);
        // LG is expected to default to 12 installment months, and KT further down to 24.
        assertEquals(12, MobileDetailActivity.getProductInfo(lg).getInstallmentMonths());
        TextView bundle = lg.findViewById(R.id.tv_telecom);
        assertEquals(View.VISIBLE, bundle.getVisibility());
        // The expected label is the carrier's bundle name with a line break put before each slash.
        assertEquals(CarrierLabels.bundleName(Carrier.LG).replace("/", "\n/"), bundle.getText().toString());

        // A second activity is built in the same test, and the LG one is left as it is.
        MobileDetailActivity kt = open(Carrier.KT);
        assertEquals(24, MobileDetailActivity.getProductInfo(kt).getInstallmentMonths());
    }
}
