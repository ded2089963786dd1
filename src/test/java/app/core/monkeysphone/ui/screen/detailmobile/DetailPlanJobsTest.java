/*
 * Checks the detail screen's jobs that need both a device and a plan: contract period and
 * selective contract rows, the two-type comparison, the cancellation penalty, join types, and
 * screens opened with a linked plan. Each test starts from DetailScreens.openWithPlan or from an
 * intent built with IntentBuilder, clicks rows and answers their dialogs through pick, then reads
 * the model and the views. The pick helper is also used by other detail tests.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.R;
import backend.BackendStub;
import common.DeviceIdHelper;
import common.StringUtil;
import listdialog.ListSelectDialog;
import model.ChangeType;
import model.ContractType;
import model.DetailModel;
import telecom.Carrier;

/** The detail screen's jobs that need a device and a plan, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailPlanJobsTest {

    private static DetailModel model(MobileDetailActivity screen) {
        return MobileDetailActivity.getProductInfo(screen);
    }

    /** Clicks the row and picks the entry that reads {@code entry} in the list it opens. */
    static void pick(MobileDetailActivity screen, int row, String entry) throws Exception {
        // Each row opens a ListSelectDialog tagged with its full class name; the settle lets it
        // appear before it is looked up.
        screen.findViewById(row).performClick();
        DetailScreens.settle();
        ListView list = (ListView) screen.getSupportFragmentManager().findFragmentByTag(ListSelectDialog.class.getName()).getView();
        // Entries must match exactly, so "12개월" does not pick "12개월(추가 12개월 사전예약)".
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(entry)) {
                list.performItemClick(null, i, i);
                DetailScreens.settle();
                return;
            }
        }
        // Reached only when no entry matches, which names the missing entry in the failure.
        throw new AssertionError(entry + " is not offered");
    }

    private static DialogFragment dialog(MobileDetailActivity screen, Class<?> type) {
        // Dialogs in these tests are tagged with their class's full name.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void theContractPeriodRowSetsTheContractsMonths() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        pick(screen, 2131299595, "36개월");
        // The contract period row sets the discount months: 36개월 gives 36 and 무약정 gives 0, and the
        // row's text follows.
        assertEquals(36, model(screen).getDiscountMonths());
        assertEquals("36개월", ((TextView) screen.findViewById(2131299459)).getText().toString());
        pick(screen, 2131299595, "무약정");
        assertEquals(0, model(screen).getDiscountMonths());
        assertEquals("무약정", ((TextView) screen.findViewById(2131299459)).getText().toString());
        // the installment has its own row (할부개월): the contract period leaves it
        assertEquals(24, model(screen).getInstallmentMonths());
    }

    @Test
    public void theSelectiveContractRowTakesTwelveOrNoContractOnlyWithChoice() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        screen.findViewById(2131298226).performClick(); // with the public subsidy taken the row refuses
        DetailScreens.settle();
        assertEquals("공시지원금과 동시할인이 불가능합니다.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(2131296597).performClick(); // 선택약정 chip
        DetailScreens.settle();
        assertEquals(ContractType.CHOICE, model(screen).getContractType());
        // The row accepts picks only after the selective contract chip is chosen.
        pick(screen, 2131298226, "12개월");
        assertEquals(12, model(screen).getContractMonths());
        assertEquals("12개월", ((TextView) screen.findViewById(R.id.md_dateText)).getText().toString());
        pick(screen, 2131298226, "12개월(추가 12개월 사전예약)");
        // The pre-booked extra year shows as 12+12 in the row's text.
        assertEquals("12+12개월", ((TextView) screen.findViewById(R.id.md_dateText)).getText().toString());
        pick(screen, 2131298226, "무약정");
        assertEquals(0, model(screen).getContractMonths());
        assertEquals("무약정", ((TextView) screen.findViewById(R.id.md_dateText)).getText().toString());
        screen.findViewById(2131299489).performClick(); // 기타할인: no extra support without a contract
        DetailScreens.settle();
        assertEquals("선택약정 무약정을 선택한 경우, 추가지원은 제공되지 않습니다.", ShadowToast.getTextOfLatestToast());
        // None of these contract picks changed the 24 installment months.
        assertEquals(24, model(screen).getInstallmentMonths());
    }

    @Test
    public void theComparisonShowsBothTypesAndThePickedOneTakes() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        screen.findViewById(2131296597).performClick();
        DetailScreens.settle();
        pick(screen, 2131298226, "무약정");
        screen.findViewById(R.id.discountButton).performClick();
        DetailScreens.settle();
        ListView rows = ((AlertDialog) dialog(screen, compare.ContractTypeDialog.class).getDialog()).getListView();
        // The comparison always offers exactly two rows, public subsidy first and selective
        // contract second, each with its monthly amount.
        assertEquals(2, rows.getCount());
        assertTrue(rows.getItemAtPosition(0).toString().startsWith("공시지원금  월 "));
        assertTrue(rows.getItemAtPosition(1).toString().startsWith("선택약정  월 "));
        // Taking the second row switches the contract type even though 무약정 was picked before.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        DetailScreens.settle();
        // a selective contract taken with no months gets the default 24
        assertEquals(ContractType.CHOICE, model(screen).getContractType());
        assertEquals(24, model(screen).getContractMonths());
    }

    @Test
    public void theExpectedPenaltyListsWhatCancellingCostsAndTheInstallmentLookupOpens() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        screen.findViewById(2131296597).performClick();
        DetailScreens.settle();
        screen.findViewById(R.id.installmentButton).performClick();
        DetailScreens.settle();
        TextView message = dialog(screen, penalty.InstallmentDialog.class).getDialog().findViewById(android.R.id.message);
        // a 24-month selective contract returns the plan discount received so far, each six months
        int monthly = model(screen).getSelectDiscount(true);
        assertTrue(monthly > 0);
        // Each line is months used times the monthly discount; if that were 22,250, the first line
        // would read 133,500원.
        assertEquals("6개월 사용 후 해지: " + StringUtil.formatNumber(6 * monthly) + "원\n12개월 사용 후 해지: "
                + StringUtil.formatNumber(12 * monthly) + "원\n18개월 사용 후 해지: " + StringUtil.formatNumber(18 * monthly) + "원",
                message.getText().toString());
        screen.findViewById(R.id.detailButton).performClick();
        DetailScreens.settle();
        // The detail button opens the installment lookup dialog under its class name tag.
        assertNotNull(dialog(screen, penalty.InstallmentLookupDialog.class));
    }

    @Test
    public void theJoinTypeRowsSetTheJoinTypeAndSelectTheirTab() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        screen.findViewById(2131298957).performClick(); // 번호이동
        DetailScreens.settle();
        // 번호이동 sets the join type to MNP, and only the clicked tab is selected.
        assertEquals(ChangeType.MNP, model(screen).getJoinType());
        assertTrue(screen.findViewById(2131298957).isSelected());
        assertFalse(screen.findViewById(2131298484).isSelected());
        screen.findViewById(2131298973).performClick(); // 신규
        DetailScreens.settle();
        assertEquals(ChangeType.NEW, model(screen).getJoinType());
        assertTrue(screen.findViewById(2131298973).isSelected());
        assertFalse(screen.findViewById(2131298957).isSelected());
    }

    @Test
    public void openedWithAPlanIndexThePlanLoadsAsAListPick() throws Exception {
        BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        // A stored member index is set before the screen starts, alongside the backend start
        // above.
        DeviceIdHelper.putString(context, "m_idx", "1");
        MobileDetailActivity.IntentBuilder intent = new MobileDetailActivity.IntentBuilder(Carrier.SKT, null);
        intent.setPhoneModelIdx("501");
        intent.setYogumIdx("101");
        intent.setActivity("ActCompareSpec");
        // The linked consultation carries its contract type, months, point discount and sign-up
        // type; the assertions below check each of them.
        intent.setDiscountModeType(ContractType.CHOICE);
        intent.setYakjungMonth(12);
        intent.setPointDiscount(30_000);
        intent.setSignupType("MOVE");
        MobileDetailActivity screen = Robolectric.buildActivity(MobileDetailActivity.class, intent.toIntent(context)).setup().get();
        DetailScreens.settle();
        assertEquals("갤럭시 S24", model(screen).getModelName());
        assertEquals("5GX 프라임", model(screen).getPlanName());
        assertEquals("101", model(screen).getPlanCode());
        assertEquals("5GX 프라임", ((TextView) screen.findViewById(R.id.md_planNameText)).getText().toString());
        // and the linked consultation's contract and discounts: 선택약정 takes 25% off the fee
        assertEquals(ContractType.CHOICE, model(screen).getContractType());
        // 89,000 less 25% is 89,000 × 0.75 = 66,750.
        assertEquals("66,750원", ((TextView) screen.findViewById(R.id.md_monthlyFeeText)).getText().toString());
        assertEquals(12, model(screen).getContractMonths());
        assertEquals(30_000, model(screen).getPointDiscount());
        // The sign-up type MOVE selects the 번호이동 tab.
        assertTrue(screen.findViewById(2131298957).isSelected()); // 번호이동
    }

    @Test
    public void openedFromSupportPricesAPhoneModelErrorAnswerLeavesTheScreenWithoutAPhone() throws Exception {
        BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdHelper.putString(context, "m_idx", "1");
        // The phone model data is kept so the finally block can restore it for later tests.
        Object phones = BackendStub.getData("phoneModels");
        BackendStub.setData("phoneModels", "none"); // the stand-in answers PHONE_MODEL with HTTP 400
        try {
            MobileDetailActivity.IntentBuilder intent = new MobileDetailActivity.IntentBuilder(Carrier.SKT, null);
            intent.setPhoneModelIdx("501");
            intent.setActivity("ActCompareSpec");
            MobileDetailActivity screen = Robolectric.buildActivity(MobileDetailActivity.class, intent.toIntent(context)).setup().get();
            DetailScreens.settle();
            // A failed phone model answer leaves the screen open, with no phone in the model and
            // an empty device name.
            assertFalse(screen.isFinishing());
            assertEquals("", model(screen).getPhone());
            assertEquals("", ((TextView) screen.findViewById(R.id.md_deviceNameText)).getText().toString());
        } finally {
            BackendStub.setData("phoneModels", phones);
        }
    }
}
