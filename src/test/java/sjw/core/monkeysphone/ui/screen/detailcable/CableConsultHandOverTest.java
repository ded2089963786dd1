/*
 * A round-trip test of the hand-over between the cable and mobile screens. A KT cable screen with
 * a product and a slot-1 plan builds the order intent. A plain Activity started with that intent
 * passes its "bCableData" bundle and its extras to ColorCableConsultHelper. The helper's send()
 * must start CableDetailActivity again with colour index 2, and that screen must restore the same
 * carrier, product and slot plan from the intent alone.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;
import bundle.PlanHeader;
import common.ColorCableConsultHelper;
import telecom.Carrier;

/** The mobile detail screen's cable link hands the consultation it was given back to the cable screen. */
@RunWith(RobolectricTestRunner.class)
public class CableConsultHandOverTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void cableLinkReopensTheHandedConsultation() {
        CableDetailActivity cable = CableDetailActivityTest.open(Carrier.KT);
        cable.onProductSelected(new PlanHeader("KT01", "프리미엄 가족결합", "1"));
        // Index 1 is the second line, and buildOrderItem receives the same index so that this slot
        // is the one handed over.
        cable.selectedAddons[1] = CableDetailActivityTest.plan(Carrier.KT, "5G 스페셜", 100000);
        Intent toMobile = CableDetailActivity.buildOrderItem(cable, 1);

        // Only the helper acts on the intent here; no real mobile detail screen takes part.
        Activity mobile = Robolectric.buildActivity(Activity.class, toMobile).setup().get();
        ColorCableConsultHelper helper = new ColorCableConsultHelper(mobile);
        helper.setCableData(mobile.getIntent().getBundleExtra("bCableData"));
        helper.setExtras(mobile.getIntent().getExtras());
        // The value set here must come back as the "colorIndex" extra, and the assertion's -1
        // default would show that the extra is missing.
        helper.setColorIndex(2);
        helper.send();

        Intent toCable = shadowOf(mobile).getNextStartedActivity();
        assertEquals(CableDetailActivity.class.getName(), toCable.getComponent().getClassName());
        assertEquals(2, toCable.getIntExtra("colorIndex", -1));
        // Building a fresh screen from the returned intent proves that everything needed to
        // restore it travelled inside that intent.
        CableDetailActivity reopened = Robolectric.buildActivity(CableDetailActivity.class, toCable).setup().get();
        assertEquals(Carrier.KT, reopened.carrier);
        assertEquals("프리미엄 가족결합", reopened.productText.getText().toString());
        assertEquals("5G 스페셜", reopened.selectedAddons[1].getName());
    }
}
