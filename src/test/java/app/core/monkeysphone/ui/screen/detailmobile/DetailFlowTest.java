package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Calendar;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

import android.view.View;
import android.widget.TextView;

import bundle.PlanHeader;
import sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity;

import app.core.monkeysphone.R;
import app.dialog.BillingScreen;
import telecom.Carrier;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderService;

/** The detail screen's customer form, restore, cable hand-over, recorder, full screen and reset, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailFlowTest {
    private static int[] day(Calendar c) {
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void openingDateIsTodayUntilTheFormPicksAnother() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(null);
        assertEquals(Arrays.toString(day(Calendar.getInstance())), Arrays.toString(day(screen.getCalendar())));

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 5);
        pickDate(screen, later);
        assertEquals(Arrays.toString(day(later)), Arrays.toString(day(screen.getCalendar())));
    }

    /** Picks a day in the customer form's date picker (the opening date). */
    private static void pickDate(MobileDetailActivity screen, Calendar date) throws Exception {
        screen.findViewById(R.id.txt_form_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
    }

    @Test
    public void redrawsWithoutAPlanOpenNoPlanList() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        screen.findViewById(2131296598).performClick(); // a contract chip: the screen redraws
        DetailScreens.settle();
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof plandialog.PlanListDialog);
        }
    }

    @Test
    public void resetStartsANewConsultation() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(screen, later);
        screen.phoneInput.setText("01012345678");
        screen.addressInput.setText("메모");
        screen.findViewById(R.id.seller_reset).performClick();
        DetailScreens.settle();
        assertEquals(Arrays.toString(day(Calendar.getInstance())), Arrays.toString(day(screen.getCalendar())));
        assertEquals("", screen.phoneInput.getText().toString());
        assertEquals("", screen.addressInput.getText().toString());
    }

    @Test
    public void recorderButtonStartsTheRecorderOnceTheMicrophoneIsAllowed() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        screen.badgeImage.performClick();
        DetailScreens.settle();
        assertEquals(RecorderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Opens the save/load menu (저장&불러오기) and picks a row: 0 save, 2 load. */
    private static void saveMenu(MobileDetailActivity screen, int row) throws Exception {
        screen.findViewById(R.id.btnSave).performClick();
        DetailScreens.settle();
        BillingScreen menu = (BillingScreen) screen.getSupportFragmentManager().findFragmentByTag(BillingScreen.class.getName());
        ((ViewGroup) menu.getView()).getChildAt(row).performClick();
        DetailScreens.settle();
    }

    @Test
    public void savedConsultationComesBackInAFreshScreen() throws Exception {
        MobileDetailActivity first = DetailScreens.open(Carrier.KT);
        // a member of its own, so that other tests' saved consultations stay apart
        common.DeviceIdHelper.putString(first, "m_idx", "2");
        Calendar opening = Calendar.getInstance();
        opening.add(Calendar.DAY_OF_MONTH, 9);
        pickDate(first, opening);
        String openingText = ((TextView) first.findViewById(R.id.txt_form_date)).getText().toString();
        saveMenu(first, 0);
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(android.R.id.edit)).setText("화면 저장 상담");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();

        saveMenu(first, 2);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int row = 0;
        while (!rows.getAdapter().getItem(row).toString().startsWith("화면 저장 상담")) {
            row++;
        }
        shadowOf(rows).performItemClick(row);
        Intent reopen = shadowOf(first).getNextStartedActivity();
        MobileDetailActivity second = Robolectric.buildActivity(MobileDetailActivity.class, reopen).setup().get();
        DetailScreens.settle();
        assertEquals(Carrier.KT, second.sellerInfo.carrierTab.getTag());
        // the opening date picked before saving, not today
        assertEquals(openingText, ((TextView) second.findViewById(R.id.txt_form_date)).getText().toString());
    }

    @Test
    public void cableConsultationHandedInGoesBackThroughTheCableLink() throws Exception {
        DetailScreens.open(null);
        CableDetailActivity cable = Robolectric.buildActivity(CableDetailActivity.class, new Intent().putExtra("telecom", Carrier.KT)).setup().get();
        cable.onProductSelected(new PlanHeader("KT01", "프리미엄 가족결합", "1"));
        ((ViewGroup) ((ViewGroup) cable.findViewById(R.id.cable_slots)).getChildAt(0)).getChildAt(1).performClick();
        Intent toMobile = shadowOf(cable).getNextStartedActivity();
        MobileDetailActivity screen = Robolectric.buildActivity(MobileDetailActivity.class, toMobile).setup().get();
        DetailScreens.settle();
        assertEquals(Carrier.KT, screen.sellerInfo.carrierTab.getTag());

        screen.callIcon.performClick();
        Intent toCable = shadowOf(screen).getNextStartedActivity();
        CableDetailActivity reopened = Robolectric.buildActivity(CableDetailActivity.class, toCable).setup().get();
        assertEquals("프리미엄 가족결합", ((TextView) reopened.findViewById(R.id.cable_product)).getText().toString());
    }

    @Test
    public void fullScreenHidesTheToolsAndPanels() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.md_planContainer).getVisibility());
        screen.closeImage.performClick();
        DetailScreens.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.md_planContainer).getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
