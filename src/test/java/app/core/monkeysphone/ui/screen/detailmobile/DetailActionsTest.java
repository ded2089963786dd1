/*
 * Drives MobileDetailActivity under Robolectric. Each test opens the screen through DetailScreens,
 * clicks its buttons, menu rows or list rows, and runs the queued work with DetailScreens.settle.
 * It then checks the dialog, toast, started intent, saved list or stored backend data that
 * follows. The helpers find a dialog by its class's simple name among the fragment manager's
 * fragments, read a list's adapter items as lines of text and search view trees depth first. menu
 * is package-private, while the other helpers are private.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.R;
import app.devicespec.DeviceSpecFragment;
import app.dialog.BillingScreen;
import app.dialog.PrintFragment;
import app.join.form.ConsentDialog;
import app.join.form.JoinDialogFragment;
import app.ui.DeviceSpecBinding;
import backend.BackendStub;
import common.DeviceIdHelper;
import consult.ConsultDialog;
import signature.SignaturePadDialog;
import plandialog.PlanListDialog;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import telecom.Carrier;
import util.ContextHelper;

/** The detail screen's action buttons (favorites, save/load, print and the join wizard after it, M-Care+, lookups, comparison, guide, data room), through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {

    @Test
    public void eachActionButtonOpensItsDialog() throws Exception {
        // Opened for SKT with no device or plan chosen, which is why the last two buttons only
        // toast.
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // The add and save buttons open the same menu sheet class, each with three rows; menu
        // later picks rows 0 to 2 of it.
        assertEquals(3, ((ViewGroup) click(screen, R.id.btnAdd, "BillingScreen").getView()).getChildCount());
        assertEquals(3, ((ViewGroup) click(screen, R.id.btnSave, "BillingScreen").getView()).getChildCount());
        click(screen, R.id.sendButton, "PrintFragment");
        click(screen, R.id.detailButton, "InstallmentLookupDialog");
        click(screen, R.id.guideButton, "ServiceGuideDialog");
        click(screen, R.id.resultButton, "DataRoomDialog");
        // the comparison and the expected penalty need a device and a plan first
        for (int id : new int[]{R.id.discountButton, R.id.installmentButton}) {
            // Cleared so the assertion below reads this button's toast and not the previous one's.
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            DetailScreens.settle();
            assertEquals("구입모델과 요금제를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void dataRoomListsTheScreenCarriersDocuments() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // dataRoom reopens the dialog each time, so every carrier change below is read from a
        // fresh list.
        ListView skt = dataRoom(screen);
        assertEquals(Arrays.asList("SKT 5G 요금제 안내서", "SKT 번호이동 구비서류"), Arrays.asList(skt.getItemAtPosition(0), skt.getItemAtPosition(1)));
        assertEquals(2, skt.getCount());
        // Row 1 starts a view intent: the screen puts its base URL in front of the document's
        // path, so the data must equal getBaseUrl plus "/library/13".
        skt.performItemClick(null, 1, 1);
        assertEquals(ContextHelper.getBaseUrl(screen) + "/library/13", shadowOf(screen).getNextStartedActivity().getDataString());

        DetailScreens.pickCarrier(screen, true, 1); // KT
        ListView kt = dataRoom(screen);
        assertEquals(1, kt.getCount());
        assertEquals("KT 가족결합 안내서", kt.getItemAtPosition(0));
        DetailScreens.pickCarrier(screen, true, 2); // LG U+: none
        ListView lg = dataRoom(screen);
        assertEquals(0, lg.getCount());
        // An empty list shows its empty view, a TextView holding the no-documents text.
        assertEquals("등록된 자료가 없습니다.", ((TextView) lg.getEmptyView()).getText().toString());
    }

    /** The rows of the data room (자료실) as the screen's button opens it. */
    private static ListView dataRoom(MobileDetailActivity screen) throws Exception {
        // Takes the first ListView found in the dialog window's view tree, since the dialog has no
        // id to look it up by.
        return (ListView) find(click(screen, R.id.resultButton, "DataRoomDialog").getDialog().getWindow().getDecorView(), ListView.class, null);
    }

    @Test
    public void deviceComparisonComparesAndLoadsPhonesUnderTheMembersStandardPlan() throws Exception {
        // The screen starts with a phone and a plan, so the sheet's title can name the standard
        // plan.
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 S24", "5GX 프라임");
        // Each row gives the phone to compare, its expected compareCode and a line that must
        // appear among the spec comparison rows.
        for (String[] other : new String[][] {{"아이폰 15", "A3090", "OS  Android 14  |  iOS 17"},
                {"갤럭시 A15 LTE", "SM-A155N", "배터리  4000mAh  |  5000mAh"}}) {
            AlertDialog sheet = DetailScreens.choosePhone(screen, other[0]);
            assertEquals("단말기 비교 (기준 요금제 5GX 프라임)", shadowOf(sheet).getTitle().toString());
            sheet.getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // 스펙 비교
            DetailScreens.settle();
            // The spec comparison intent carries the screen's own model code as modelCode and the
            // chosen phone's as compareCode.
            Intent spec = shadowOf(screen).getNextStartedActivity();
            assertEquals("SM-S921N", spec.getStringExtra("modelCode"));
            assertEquals(other[1], spec.getStringExtra("compareCode"));
            // both phones' spec sheets, side by side
            ActCompareSpec compare = Robolectric.buildActivity(ActCompareSpec.class, spec).setup().get();
            // Settled after setup so the comparison screen has filled its rows before they are
            // read.
            DetailScreens.settle();
            String rows = ((TextView) compare.findViewById(R.id.compare_rows)).getText().toString();
            assertTrue(rows, rows.contains(other[2]));
        }

        DetailScreens.choosePhone(screen, "아이폰 15").getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 불러오기
        DetailScreens.settle();
        // Loading replaces the screen's device with the chosen phone.
        assertEquals("아이폰 15", MobileDetailActivity.getProductInfo(screen).getModelName());
    }

    @Test
    public void savedConsultationIsOverwrittenThroughTheMenu() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // Row 0 of the save menu opens a SelectorDialog whose edit field takes the consultation's
        // title.
        AlertDialog save = (AlertDialog) menu(screen, R.id.btnSave, 0, "SelectorDialog").getDialog();
        ((EditText) save.findViewById(android.R.id.edit)).setText("덮어쓸 상담");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());

        // other tests of the run may have saved consultations in the stand-in too: find ours by its title
        DialogFragment overwrite = menu(screen, R.id.btnSave, 1, "ModeDialog");
        // One title per line of the overwrite list; the saved title is followed by " (" and more
        // text.
        String[] titles = rows(overwrite).split("\\n");
        int row = 0;
        // If no title matched, row would run past the array and the test would fail with an
        // exception.
        while (!titles[row].startsWith("덮어쓸 상담 (")) {
            row++;
        }
        ShadowToast.reset();
        ListView list = ((AlertDialog) overwrite.getDialog()).getListView();
        // The row is clicked by position, both as its child view and as its id.
        list.performItemClick(list.getChildAt(row), row, row);
        DetailScreens.settle();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        // saved over, not beside: the load list still holds the one consultation of that title
        assertEquals(1, rows(menu(screen, R.id.btnSave, 2, "LoadListDialog")).split("덮어쓸 상담 / ", -1).length - 1);
    }

    @Test
    public void favoritesMenuSavesOnlyAChosenPhoneAndPlanAndListsTheFavorites() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // Row 0 of the favourites menu opens a form with one EditText for the title and a confirm
        // button.
        DialogFragment form = menu(screen, R.id.btnAdd, 0, "SimpleDialogFragment");
        ((EditText) find(form.getView(), EditText.class, null)).setText("단골 조건");
        find(form.getView(), Button.class, "확인").performClick();
        DetailScreens.settle();
        // no order to save before a device and a plan are chosen: the title form stays open
        assertEquals("구입모델과 요금제를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        // The form is still added to the fragment manager, so a failed save does not close it.
        assertTrue(form.isAdded());

        // rows joins nothing when an adapter has no items, so both lists must read as an empty
        // string.
        assertEquals("", rows(menu(screen, R.id.btnAdd, 2, "FavoriteListDialog")));
        assertEquals("", rows(menu(screen, R.id.btnAdd, 1, "PrintDialog")));
    }

    @Test
    public void aFavouriteWithADeviceAndAPlanComesBackWithThem() throws Exception {
        // openWithPlan gives the screen a device and a plan, so this save passes the check the
        // test above runs into.
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        // a member of its own: the favourites of member 1 stay empty for the test above
        DeviceIdHelper.putString(screen, "m_idx", "5");
        DetailPlanJobsTest.pick(screen, 2131299477, "36개월"); // 할부개월
        // The first seven shown values are recorded before saving, to compare with the screen the
        // favourite reopens.
        List<String> prices = DetailFlowTest.shown(screen).subList(0, 7);
        DialogFragment form = menu(screen, R.id.btnAdd, 0, "SimpleDialogFragment");
        ((EditText) find(form.getView(), EditText.class, null)).setText("S24 프라임");
        find(form.getView(), Button.class, "확인").performClick();
        DetailScreens.settle();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());

        DialogFragment favourites = menu(screen, R.id.btnAdd, 2, "FavoriteListDialog");
        // The favourite's position in the list, found by its exact line.
        int row = Arrays.asList(rows(favourites).split("\\n")).indexOf("S24 프라임");
        ListView list = ((AlertDialog) favourites.getDialog()).getListView();
        list.performItemClick(list.getChildAt(row), row, row);
        // Choosing a favourite starts a new detail screen; the test builds it from the started
        // intent and checks what it loads.
        MobileDetailActivity again = Robolectric.buildActivity(MobileDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        DetailScreens.settle();
        DetailScreens.settle();
        assertEquals("갤럭시 S24", MobileDetailActivity.getProductInfo(again).getModelName());
        assertEquals("5GX 프라임", MobileDetailActivity.getProductInfo(again).getPlanName());
        // with its price, support, installment and total as they were
        assertEquals(prices, DetailFlowTest.shown(again).subList(0, 7));
    }

    @Test
    public void planComparisonShowsThePlanAndTheContractItIsHanded() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        screen.findViewById(2131299587).performClick(); // 요금제
        DetailScreens.settle();
        ListView plans = (ListView) screen.getSupportFragmentManager().findFragmentByTag(PlanListDialog.class.getName()).getView();
        plans.performItemClick(null, 0, 0); // 요금제 비교
        ActCompareYogum compare = Robolectric.buildActivity(ActCompareYogum.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("요금제 비교", ((TextView) compare.findViewById(R.id.compare_title)).getText().toString());
        // The rows are joined with newlines: carrier, plan code, discount type and model code,
        // each after its label.
        assertEquals("통신사  SKT\n요금제  101\n할인  공시지원금\n단말기  SM-S921N",
                ((TextView) compare.findViewById(R.id.compare_rows)).getText().toString());
    }

    @Test
    public void planCompareRowAppliesTheComparedPlanWholeAndNothingWithoutOne() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        List<String> shown = DetailFlowTest.shown(screen);
        screen.findViewById(2131299513).performClick(); // the plan-compare row, nothing compared yet
        DetailScreens.settle();
        // With nothing compared yet, the row changes none of the shown values.
        assertEquals(shown, DetailFlowTest.shown(screen));

        // LTE 데이터 선택 compared and applied: the save names it (it sent the plan the screen had before)
        DetailDiscountsTest.pick(screen, 2131299539, "PLAN", 1);
        screen.findViewById(2131299513).performClick();
        DetailScreens.settle();
        AlertDialog save = (AlertDialog) menu(screen, R.id.btnSave, 0, "SelectorDialog").getDialog();
        ((EditText) save.findViewById(android.R.id.edit)).setText("비교 적용 상담");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
        // A load-list line reads as title, " / ", then plan name and " (".
        assertTrue(rows(menu(screen, R.id.btnSave, 2, "LoadListDialog")).contains("비교 적용 상담 / LTE 데이터 선택 ("));
        // a carrier change drops the compared plan with the plan: the row applies none of SKT's on KT (the screen threw)
        DetailDiscountsTest.pick(screen, 2131299539, "PLAN", 0);
        DetailScreens.pickCarrier(screen, true, 1);
        screen.findViewById(2131299513).performClick();
        DetailScreens.settle();
        // After the carrier change, the screen's plan name is empty.
        assertEquals("", MobileDetailActivity.getProductInfo(screen).getPlanName());
    }

    @Test
    public void printAndShareCarryTheChosenDeviceAndPlanAndPrintTheChosenForms() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        PrintFragment print = (PrintFragment) click(screen, R.id.sendButton, "PrintFragment");
        // The print dialog's model holds the screen's plan.
        assertEquals("5GX 프라임", print.getNewPrintDialog().getModel().getPlanName());
        // the phone's spec-sheet page, counted, and the registered form chosen beforehand
        DeviceSpecBinding spec = (DeviceSpecBinding) ((DeviceSpecFragment) print.getChildFragmentManager().findFragmentByTag("DeviceSpecFragment")).getBinding();
        assertEquals("갤럭시 S24", spec.tvDeviceSpecModelName.getText().toString());
        // The spec page header counts pages as "current / total".
        assertEquals("1 / 1", spec.newPrintHeader.tvNewPrintHeaderCount.getText().toString());
        TextView chosen = print.getBinding().formLayout.tvFormList;
        assertEquals("사전 양식지 1부", chosen.getText().toString());

        // 서식지 선택 offers the carrier's forms from the stand-in: one more is ticked
        print.getBinding().formLayout.btnFormSelect.performClick();
        DetailScreens.settle();
        // Form selection is a child fragment of the print dialog, found by its tag.
        View forms = print.getChildFragmentManager().findFragmentByTag("BaseFormFragment").getView();
        ((CheckBox) find(forms, CheckBox.class, "SKT 가입신청서")).setChecked(true);
        find(forms, TextView.class, "확인").performClick();
        // Each chosen form adds a line of its name and copy count below the forms chosen before.
        assertEquals("사전 양식지 1부\nSKT 가입신청서 1부", chosen.getText().toString());

        // 출력 asks, registers the PC-print account once and prints once the server time is in
        print.getBinding().btnPrint.performClick();
        DetailScreens.settle();
        // Confirming the message dialog leads to the registration form, found next by its tag.
        print.getChildFragmentManager().findFragmentByTag("MessageDialogFragment").getView().findViewById(R.id.dfd_confirm).performClick();
        DetailScreens.settle();
        View register = print.getChildFragmentManager().findFragmentByTag("RegisterFragment").getView();
        ((EditText) register.findViewById(R.id.id_input)).setText("print01");
        ((EditText) register.findViewById(R.id.password_input)).setText("pw");
        register.findViewById(R.id.submit_button).performClick();
        DetailScreens.settle();
        DetailScreens.settle();
        // The request toast shows only after registration and printing have both run.
        assertEquals("출력을 요청했습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingThePrintDialogOpensTheJoinWizardWhoseJoinTheStandInStores() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        ((PrintFragment) click(screen, R.id.sendButton, "PrintFragment")).getBinding().btnPrintClose.performClick();
        DetailScreens.settle();
        JoinDialogFragment join = (JoinDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(JoinDialogFragment.class.getName());
        // The wizard's pages; the current item shows which step was reached.
        ViewPager2 pager = join.getBinding().vpCareContainer;
        // phone page: a number too short is refused, the customer's is certified
        EditText phone = page(pager, 0).findViewById(R.id.et_phone_number);
        phone.setText("010-1234");
        // A number this short is refused with a toast.
        tap(page(pager, 0), R.id.action_next);
        assertEquals("휴대폰 번호를 확인해주세요.", ShadowToast.getTextOfLatestToast());
        phone.setText("010-1234-5678");
        tap(page(pager, 0), R.id.action_next);
        // The pager reached page 1 only after a full number.
        assertEquals(1, pager.getCurrentItem());

        // device page: the serial, then the device photo and the contract picked from the gallery
        ((EditText) page(pager, 1).findViewById(R.id.et_serial_number)).setText("R3CX1234");
        for (int button : new int[] {R.id.btn_attach_device_photo, R.id.btn_attach_contract}) {
            tap(page(pager, 1), button);
            // Row 1 of the attach chooser starts an activity for a result. The test answers with
            // RESULT_OK and a content URI built from the button's id, so the two attachments get
            // different URIs.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/" + button)));
        }
        tap(page(pager, 1), R.id.action_next);
        // The pager reached page 2 after the serial and both attachments.
        assertEquals(2, pager.getCurrentItem());

        // terms page: one consent read and agreed, the others at once, the signature, then the join
        tap(page(pager, 2), R.id.iv_personal_info_consent_term);
        screen.getSupportFragmentManager().findFragmentByTag(ConsentDialog.class.getName()).getView().findViewById(R.id.btn_consent_agree).performClick();
        tap(page(pager, 2), R.id.iv_all_required_consent_toggle_b);
        tap(page(pager, 2), R.id.btn_sign);
        ViewGroup pad = (ViewGroup) join.getChildFragmentManager().findFragmentByTag(SignaturePadDialog.class.getName()).getView();
        // A touch at (10, 10) on the pad's third child gives it input before saving.
        pad.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        find(pad, TextView.class, "저장").performClick();
        tap(page(pager, 2), R.id.action_next);
        assertEquals(3, pager.getCurrentItem());
        JSONArray joins = (JSONArray) BackendStub.getData("joins");
        // The last entry of joins is the one this wizard just stored.
        JSONObject stored = joins.getJSONObject(joins.length() - 1);
        // The phone is stored as digits only: "010-1234-5678" becomes "01012345678".
        assertEquals("01012345678 갤럭시 S24 R3CX1234", stored.getString("phone") + " " + stored.getString("model") + " " + stored.getString("serial"));
    }

    @Test
    public void mCarePlusButtonAndTheJoinRowsOpenTheirJobs() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        screen.findViewById(R.id.md_mcare_plus_button).performClick();
        // The M-Care+ button opens ConsultDialog, whose entered name must come back to the
        // screen's name field.
        DetailScreens.settle();
        AlertDialog consult = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConsultDialog.class.getName())).getDialog();
        ((EditText) find(consult.getWindow().getDecorView(), EditText.class, null)).setText("김고객");
        consult.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
        assertEquals("김고객", ((TextView) screen.findViewById(R.id.edit_form_name)).getText().toString());
        // the join and USIM rows open the carrier's application pages
        screen.findViewById(R.id.md_cardText1).performClick();
        DetailScreens.settle();
        // The join and USIM rows open pages whose addresses end with the carrier's join paths.
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("/join/skt.html"));
        screen.findViewById(R.id.md_costText1).performClick();
        DetailScreens.settle();
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("/join/skt-usim.html"));
    }

    /** The wizard's page at this position. */
    private static View page(ViewPager2 pager, int position) {
        // ViewPager2's first child is its RecyclerView. findViewHolderForAdapterPosition returns
        // null for a page not laid out, so only bound pages can be read.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of a wizard page (its buttons ignore taps within 600 ms of the last) and lets the answers arrive. */
    private static void tap(View page, int id) throws InterruptedException {
        // Moving the main looper's clock one second passes the 600 ms window, so the tap is not
        // ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(id).performClick();
        DetailScreens.settle();
    }

    /** Clicks the button and returns the dialog it shows (named by class), closing the others. */
    private static DialogFragment click(MobileDetailActivity screen, int id, String dialog) throws Exception {
        // Every open dialog is dismissed first, so a dialog left open by an earlier step cannot be
        // returned under the same name.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
        DetailScreens.settle();
        screen.findViewById(id).performClick();
        DetailScreens.settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment whose simple class name matches is returned.
            if (f.getClass().getSimpleName().equals(dialog)) {
                return (DialogFragment) f;
            }
        }
        // The error names the button by its resource entry name.
        throw new AssertionError(dialog + " not shown by " + screen.getResources().getResourceEntryName(id));
    }

    /** Picks a row of the button's menu (BillingScreen) and returns the dialog it opens. */
    static DialogFragment menu(MobileDetailActivity screen, int button, int row, String dialog) throws Exception {
        ((ViewGroup) click(screen, button, "BillingScreen").getView()).getChildAt(row).performClick();
        DetailScreens.settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment whose simple class name matches is returned, as in click.
            if (f.getClass().getSimpleName().equals(dialog)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError(dialog + " not opened by menu row " + row);
    }

    private static String rows(DialogFragment list) {
        // Reads adapter items, not row views, so rows not laid out are counted too. Items are
        // joined by newlines with none at the end, and an empty adapter gives "".
        ListAdapter adapter = ((AlertDialog) list.getDialog()).getListView().getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            text.append(i == 0 ? "" : "\n").append(adapter.getItem(i));
        }
        return text.toString();
    }

    private static View find(View view, Class<?> type, String text) {
        // The text is compared only when one is given, and then the view is cast to TextView, so
        // any type searched by text must be a TextView. Children are searched depth first, in
        // order, and the first match wins.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        // Only a ViewGroup is searched further; any other view ends the search of that branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matches, which callers do not check before use.
        return null;
    }
}
