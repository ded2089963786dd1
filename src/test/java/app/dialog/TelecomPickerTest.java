/*
 * Builds the carrier picker with a carrier list, carrier and plan selection turned on, and three
 * line items. It shows the picker and reads what the selection listener reports on OK, storing
 * each report as an array of carrier, sub value, position and charge type. One test picks a tile
 * and lines; the other checks LG, where OK without a consultation choice shows a toast and reports
 * nothing.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.monkeysphone.R;
import model.AddonItem;
import model.ChargeType;
import telecom.Carrier;

/** What the carrier / line / SOHO picker reports on OK. */
@RunWith(RobolectricTestRunner.class)
public class TelecomPickerTest {
    /**
     * One array per listener call, in the order carrier, sub, position, charge type.
     */
    final List<Object[]> results = new ArrayList<>();

    static AddonItem line(String label) {
        AddonItem item = new AddonItem();
        item.setLabel(label);
        return item;
    }

    TelecomPickerDialog show(Carrier... carriers) {
        TelecomPickerDialog.Builder builder = new TelecomPickerDialog.Builder();
        builder.setTelecomList(carriers);
        builder.setSelectTelecom(true);
        builder.setSelectYogum(true);
        // The middle line item has an empty label.
        builder.setItems(new AddonItem[]{line("5G 프리미어"), line(""), line("LTE 베이직")});
        TelecomPickerDialog dialog = builder.build();
        dialog.setSelectionListener((carrier, sub, position, soho) -> results.add(new Object[]{carrier, sub, position, soho}));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "picker");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static void click(ViewGroup container, int index) {
        container.getChildAt(index).performClick();
    }

    @Test
    public void tileAndLineChosenAreReportedWithANormalPlan() {
        TelecomPickerDialog dialog = show(Carrier.SKT, Carrier.KT);
        // Tile 1 is KT, the second carrier passed in.
        click(dialog.getView().findViewById(R.id.dialog_telecom_container), 1);
        ViewGroup lines = dialog.getView().findViewById(R.id.dialog_count_container);
        // Line rows 1 and then 2 are clicked, and the reported position is expected to be the last
        // one, 2.
        click(lines, 1);
        click(lines, 2);
        dialog.getView().findViewById(R.id.ok_btn).performClick();

        // Exactly one report is expected for one OK.
        assertEquals(1, results.size());
        assertEquals(Carrier.KT, results.get(0)[0]);
        assertEquals(2, results.get(0)[2]);
        assertEquals(ChargeType.NORMAL, results.get(0)[3]);
    }

    @Test
    public void lgAsksForAConsultationAndReportsSoho() {
        TelecomPickerDialog dialog = show(Carrier.LG);
        // OK is pressed before any consultation item has been chosen.
        dialog.getView().findViewById(R.id.ok_btn).performClick();
        assertEquals("연동할 상담을 선택해주세요", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        // The dialog stays open and the listener is not called.
        assertTrue(dialog.isAdded());

        // Choosing item2 is expected to make the report SOHO with position 0.
        dialog.getView().findViewById(R.id.item2).performClick();
        dialog.getView().findViewById(R.id.ok_btn).performClick();
        assertEquals(Carrier.LG, results.get(0)[0]);
        assertEquals(0, results.get(0)[2]);
        assertEquals(ChargeType.SOHO, results.get(0)[3]);
    }
}
