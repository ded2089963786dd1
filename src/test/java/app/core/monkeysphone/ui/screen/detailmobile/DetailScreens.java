package app.core.monkeysphone.ui.screen.detailmobile;

import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendStub;
import common.DeviceIdHelper;
import telecom.Carrier;

/** Opens the phone consultation screen as the home screen's mobile button does, signed in as member 1 of the stand-in. */
final class DetailScreens {
    private DetailScreens() {
    }

    /** The screen for the given carrier (the "telecom" extra; null as from the home screen), settled. */
    static MobileDetailActivity open(Carrier carrier) throws Exception {
        BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdHelper.putString(context, "m_idx", "1");
        Intent intent = new Intent().setClassName(context, "app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity");
        if (carrier != null) {
            intent.putExtra("telecom", carrier);
        }
        MobileDetailActivity activity = Robolectric.buildActivity(MobileDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the stand-in's answers arrive and their callbacks run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
