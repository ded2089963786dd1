/*
 * Checks the detail screen's contract mode chips, its panels and its option rows by clicking them
 * under Robolectric and reading both the views and the model that getProductInfo returns. Rows
 * that need a device or a plan are clicked before and after loadDetail supplies one, so each
 * precondition shows up as its own toast.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.R;
import listdialog.ListSelectDialog;
import model.ContractType;
import model.OrderItem;
import telecom.Carrier;

/** The detail screen's mode and contract choices, its panels and its option rows, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailOptionsTest {

    @Test
    public void gongsiAndChoiceChipsSwitchTheDiscountMode() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        View gongsi = screen.findViewById(2131296598);
        View choice = screen.findViewById(2131296597);
        assertTrue(gongsi.isSelected());
        // The public subsidy chip is selected on opening and the model's contract type agrees with
        // it.
        assertEquals(ContractType.GONGSI, MobileDetailActivity.getProductInfo(screen).getContractType());

        choice.performClick();
        DetailScreens.settle();
        assertTrue(choice.isSelected());
        assertFalse(gongsi.isSelected());
        assertEquals(ContractType.CHOICE, MobileDetailActivity.getProductInfo(screen).getContractType());
        // Switching to the selective contract also sets the contract to 24 months.
        assertEquals(24, MobileDetailActivity.getProductInfo(screen).getContractMonths());

        gongsi.performClick();
        DetailScreens.settle();
        assertTrue(gongsi.isSelected());
        assertEquals(ContractType.GONGSI, MobileDetailActivity.getProductInfo(screen).getContractType());
    }

    @Test
    public void optionRowsOpenTheirPickersAndThePickChangesTheModel() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        screen.findViewById(2131299570).performClick(); // 복지할인
        DetailScreens.settle();
        DialogFragment welfare = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("bokji");
        ListView kinds = ((AlertDialog) welfare.getDialog()).getListView();
        // Picking the second welfare kind while no device is loaded leaves the welfare name empty
        // and shows a toast instead.
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        DetailScreens.settle();
        assertEquals("a welfare kind needs a device first", "", MobileDetailActivity.getProductInfo(screen).getWelfareName());
        assertEquals("단말기를 선택해주세요!", ShadowToast.getTextOfLatestToast());

        screen.findViewById(2131299477).performClick(); // 할부개월 needs a device first
        DetailScreens.settle();
        assertEquals("단말기를 선택해주세요!", ShadowToast.getTextOfLatestToast());

        // a device loaded as the compare sheet's 불러오기 loads it: the row now waits for a plan
        screen.loadDetail(new OrderItem("1", "갤럭시 S24", "SM-S921N", "", "", 1_155_000, "삼성", 0, 256, true, "", "", "",
                "", false), null, false, ContractType.GONGSI);
        // With a device but no plan, the installment row asks for a plan, so that check now comes
        // after the device check.
        screen.findViewById(2131299477).performClick();
        DetailScreens.settle();
        assertEquals("요금제를 선택해주세요!", ShadowToast.getTextOfLatestToast());
        // The factory price comes from the loaded OrderItem, 1,155,000.
        assertEquals(1_155_000, MobileDetailActivity.getProductInfo(screen).getFactoryPrice());
    }

    @Test
    public void aPlanPickedFromTheListIsTheLinesPlanAndThePanelsShowIt() throws Exception {
        // the device loaded and the plan list's first plan picked through its row (5GX 프라임, 89,000원)
        MobileDetailActivity screen = DetailScreens.openWithPlan();

        assertEquals("5GX 프라임", MobileDetailActivity.getProductInfo(screen).getPlanName());
        assertEquals("5GX 프라임", ((TextView) screen.findViewById(R.id.md_planNameText)).getText().toString());
        assertEquals("89,000원", ((TextView) screen.findViewById(R.id.md_monthlyFeeText)).getText().toString());
        assertTrue(screen.findViewById(R.id.md_planNameText).isShown());

        screen.findViewById(2131299477).performClick(); // 할부개월 now opens its list
        DetailScreens.settle();
        ListSelectDialog months = (ListSelectDialog) screen.getSupportFragmentManager().findFragmentByTag(ListSelectDialog.class.getName());
        ListView monthList = (ListView) months.getView();
        // The last installment entry is picked so the test does not depend on which months are
        // offered; monthsOf turns its text into the expected number.
        int last = monthList.getCount() - 1;
        String entry = monthList.getItemAtPosition(last).toString();
        monthList.performItemClick(null, last, last);
        DetailScreens.settle();
        assertEquals(InstallmentMonthListener.monthsOf(entry), MobileDetailActivity.getProductInfo(screen).getInstallmentMonths());
    }
}
