/*
 * Drives the mobile detail screen under Robolectric the way a user would. Each test opens a screen
 * through DetailScreens, clicks its views and answers the dialogs they show, calling
 * DetailScreens.settle after each step so queued work is done before anything is asserted. Private
 * helpers pick the opening date, fill the customer form, sign the pad, and save or load
 * consultations through the save-and-load menu. shown gathers the texts that are compared before a
 * save and after a load. A load starts a new activity, so the reloaded screen can only hold what
 * was saved. Tests that change the backend's shared member data put it back in a finally block.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import java.util.List;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.squareup.picasso.PicassoProvider;
import listdialog.ListSelectDialog;
import notice.NoticeDialog;
import sheet.Navigator;
import signature.SignaturePadDialog;

import android.view.View;
import android.widget.TextView;

import bundle.PlanHeader;
import card.CardDiscountDialog;
import discount.DiscountItem;
import servicecard.ServiceCardDialog;
import sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity;

import app.core.monkeysphone.R;
import telecom.Carrier;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderService;

/** The detail screen's customer form, restore, cable hand-over, recorder, full screen and reset, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailFlowTest {
    /**
     * Reduces a Calendar to year, month and day so comparisons ignore the time of day; the month
     * is Calendar's zero-based one, so a March date gives 2.
     */
    private static int[] day(Calendar c) {
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void openingDateIsTodayUntilTheFormPicksAnother() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(null);
        // Arrays.toString is compared because assertEquals on two int arrays would compare
        // references, not contents.
        assertEquals(Arrays.toString(day(Calendar.getInstance())), Arrays.toString(day(screen.getCalendar())));

        Calendar later = Calendar.getInstance();
        // Five days ahead is never today, so the second assertion can only pass if the picked date
        // reached the screen.
        later.add(Calendar.DAY_OF_MONTH, 5);
        pickDate(screen, later);
        assertEquals(Arrays.toString(day(later)), Arrays.toString(day(screen.getCalendar())));
    }

    /** Picks a day in the customer form's date picker (the opening date). */
    private static void pickDate(MobileDetailActivity screen, Calendar date) throws Exception {
        screen.findViewById(R.id.txt_form_date).performClick();
        // The click has just shown the date picker, so the latest dialog is cast to it.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate only moves the picker's wheels; the positive button below is what hands the
        // date to the screen.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the screen's date callback run before callers read getCalendar.
        DetailScreens.settle();
    }

    @Test
    public void redrawsWithoutAPlanOpenNoPlanList() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        screen.findViewById(2131296598).performClick(); // a contract chip: the screen redraws
        DetailScreens.settle();
        // Every fragment the screen holds is checked, so a plan list shown by the redraw under any
        // tag fails the test.
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof plandialog.PlanListDialog);
        }
    }

    @Test
    public void resetStartsANewConsultation() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 3);
        // The date, phone and memo are changed first so the reset has something to undo on each of
        // the three fields it checks.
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
        // The microphone and overlay permissions are both granted before the click, so the button
        // takes the path where recording is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        screen.badgeImage.performClick();
        DetailScreens.settle();
        // The shadow application records started services; the first one recorded must be the
        // recorder.
        assertEquals(RecorderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void savedConsultationsComeBackWholeInAFreshScreen() throws Exception {
        // A screen with device and plan already chosen, so the price texts gathered by shown are
        // filled.
        MobileDetailActivity first = DetailScreens.openWithPlan();
        Calendar opening = Calendar.getInstance();
        opening.add(Calendar.DAY_OF_MONTH, 9);
        pickDate(first, opening);
        // The date text is kept because after the reload it must match this picked date, not
        // today's.
        String openingText = ((TextView) first.findViewById(R.id.txt_form_date)).getText().toString();
        sign(first);
        // The last argument is a row of the consultant list, whose rows are 미적용, 김상담, 이상담, 직접입력,
        // so 2 picks 이상담 and 0 picks 미적용.
        fill(first, "36개월", "김고객", "01012345678", "갤럭시 상담", 2); // 이상담
        List<String> shown = shown(first);
        // Eleven texts in shown's order; the fourth, 36개월, comes from the model's installment
        // months rather than from a view.
        assertEquals(Arrays.asList("갤럭시 S24", "-575,000원", "580,000원", "36개월", "17,610원", "89,000원", "106,610원", "김고객",
                "01012345678", "갤럭시 상담", "이상담"), shown);
        save(first, "화면 저장 상담");
        // a second consultation: the selective contract, 12 months, another customer and no consultant
        first.findViewById(2131296597).performClick();
        DetailScreens.settle();
        fill(first, "12개월", "박고객", "01055556666", "선택약정 상담", 0); // 미적용
        // Captured before the save so the third screen can be compared with it.
        List<String> shown2 = shown(first);
        save(first, "두번째 상담");

        // load matches rows by prefix, so including the plan name also checks that the row text
        // carries it.
        MobileDetailActivity second = load(first, "화면 저장 상담 / 5GX 프라임 ("); // its row names its plan
        assertEquals(shown, shown(second));
        // the screen opens on the saved carrier (with none its first data load threw)
        assertEquals(Carrier.SKT, second.sellerInfo.carrierTab.getTag());
        // the opening date picked before saving, not today
        assertEquals(openingText, ((TextView) second.findViewById(R.id.txt_form_date)).getText().toString());
        // the signature comes back from the path saved with the consultation (fetched on a worker)
        ImageView signature = second.findViewById(R.id.img_form_customer_photo);
        // The signature arrives from a worker, so the loop settles up to 50 times and stops as
        // soon as a drawable is set; the assertion below fails if none arrived.
        for (int i = 0; i < 50 && signature.getDrawable() == null; i++) {
            DetailScreens.settle();
        }
        assertNotNull(signature.getDrawable());
        // The image view's tag holds the saved signature file's path.
        assertTrue(signature.getTag().toString().endsWith("sign.png"));
        // Loading from an already reloaded screen shows that the menu works on a screen that was
        // itself opened by a load.
        MobileDetailActivity third = load(second, "두번째 상담");
        assertEquals(shown2, shown(third));
        // The second consultation had consultant row 0 and no services picked, and its loaded
        // model must list none.
        assertTrue("saved without services", MobileDetailActivity.getProductInfo(third).getServiceList().isEmpty());
    }

    @Test
    public void discountsSavedWithAConsultationComeBackWithItsPrincipalAndBill() throws Exception {
        MobileDetailActivity first = DetailScreens.openWithPlan();
        DetailDiscountsTest.enter(first, 2131299483, 2, "20000"); // 수납금
        DetailDiscountsTest.pick(first, 2131299460, CardDiscountDialog.class.getName(), 1); // 선할인: 200,000원
        DetailDiscountsTest.pick(first, 2131299567, CardDiscountDialog.class.getName(), 1); // 청구할인: 15,000원 a month
        first.findViewById(2131299502).performClick(); // 수납카드
        DetailScreens.settle();
        DetailDiscountsTest.typeAndConfirm(first, "80000");
        DetailDiscountsTest.check(first, R.id.md_serviceCardText, ServiceCardDialog.class.getName(), 0); // 15,000원 a month
        // a discount of the plan with a value (nothing lists them yet): saved by its code, it is no service
        DiscountItem family = new DiscountItem("D1", "가족할인", DiscountItem.ApplyType.NONE, Arrays.asList("0", "5000"));
        // The value 5000 is one of the item's two offered values, "0" and "5000".
        family.setValue(5000);
        // The item goes straight into the model's discount list, since no row on the screen offers
        // it.
        MobileDetailActivity.getProductInfo(first).getDiscountItems().add(family);
        // The first seven texts are the prices. Adding to this sublist view also inserts into its
        // backing list, which is not used again.
        List<String> shown = shown(first).subList(0, 7);
        shown.add(DetailDiscountsTest.text(first, 2131299483));
        // 580,000원 less the 수납금, the light card and the storage card; 89,000원 and the installment less both cards
        assertEquals(Arrays.asList("갤럭시 S24", "-575,000원", "280,000원", "24개월", "12,390원", "89,000원", "71,390원", "20,000원"),
                shown);
        save(first, "할인 상담");

        MobileDetailActivity loaded = load(first, "할인 상담");
        // The same eight texts must come back on the loaded screen.
        List<String> back = shown(loaded).subList(0, 7);
        back.add(DetailDiscountsTest.text(loaded, 2131299483));
        assertEquals(shown, back);
        // Card and storage discounts must not be restored as services.
        assertTrue(MobileDetailActivity.getProductInfo(loaded).getServiceList().isEmpty());

        // an LG U+ consultation (its carrier picked on the screen) with its 제휴상품
        MobileDetailActivity lg = DetailScreens.open(Carrier.SKT);
        DetailScreens.pickCarrier(lg, true, 2);
        DetailScreens.choosePhoneAndPlan(lg, "갤럭시 S24", "5G 프리미어 에센셜");
        DetailDiscountsTest.pick(lg, 2131298228, "소노", 1); // 소노U
        save(lg, "LG 상담");
        // The loaded screen's text for this row must show the total of the 소노U pick made before
        // saving.
        assertEquals("(총 -360,000원)", DetailDiscountsTest.text(load(lg, "LG 상담 / 5G 프리미어 에센셜 ("), 2131299536));
    }

    /** Picks the installment months, types the customer and the memo and picks the consultant (row of the member's list). */
    private static void fill(MobileDetailActivity screen, String months, String name, String phone, String memo, int consultant) throws Exception {
        // Picks the entry whose text equals months exactly; pick fails if the list does not offer
        // it.
        DetailPlanJobsTest.pick(screen, 2131299477, months); // 할부개월
        screen.nameInput.setText(name);
        screen.phoneInput.setText(phone);
        screen.addressInput.setText(memo);
        // The consultant row opens a ListSelectDialog tagged with its simple class name, and its
        // view is the list itself.
        screen.findViewById(R.id.txt_form_contact).performClick();
        DetailScreens.settle();
        ((ListView) screen.getSupportFragmentManager().findFragmentByTag(ListSelectDialog.class.getSimpleName()).getView())
                .performItemClick(null, consultant, consultant);
    }

    /**
     * What the screen shows of the consultation: the device, its support, price left, installment months and payment, the
     * plan's fee and the monthly total (the first seven), then the customer's name and phone, the memo and the consultant.
     */
    static List<String> shown(MobileDetailActivity screen) {
        // An id of 0 in the list below marks the installment months, which are read from the model
        // and suffixed with 개월 instead of being read from a view.
        List<String> texts = new java.util.ArrayList<>();
        for (int id : new int[] {R.id.md_deviceNameText, 2131299491, R.id.md_balanceText, 0, 2131299493, R.id.md_monthlyFeeText,
                R.id.md_monthlyTotalText, R.id.edit_form_name, R.id.edit_form_phone_number, R.id.md_addressInput, R.id.txt_form_contact}) {
            texts.add(id == 0 ? MobileDetailActivity.getProductInfo(screen).getInstallmentMonths() + "개월"
                    : ((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Saves the consultation under the title through 저장&불러오기 → 저장하기 (titles of their own: the member's list is shared). */
    private static void save(MobileDetailActivity screen, String title) throws Exception {
        // Menu entry 0 of the save button shows a dialog whose EditText takes the title; the
        // positive button saves under it.
        AlertDialog save = (AlertDialog) DetailActionsTest.menu(screen, R.id.btnSave, 0, "SelectorDialog").getDialog();
        ((EditText) save.findViewById(android.R.id.edit)).setText(title);
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
    }

    /** Loads the consultation whose row starts so (its title...) through 저장&불러오기 → 불러오기: the fresh screen it opens, settled. */
    private static MobileDetailActivity load(MobileDetailActivity screen, String title) throws Exception {
        // Menu entry 2 opens the list of saved consultations.
        ListView rows = ((AlertDialog) DetailActionsTest.menu(screen, R.id.btnSave, 2, "LoadListDialog").getDialog()).getListView();
        int row = 0;
        // Walks the rows until one starts with the title; with no match, getItem runs past the
        // adapter's end and the test fails there.
        while (!rows.getAdapter().getItem(row).toString().startsWith(title)) {
            row++;
        }
        shadowOf(rows).performItemClick(row);
        // The click only records an intent to start a new screen, so the test builds that screen
        // itself from the recorded intent.
        MobileDetailActivity loaded = Robolectric.buildActivity(MobileDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        DetailScreens.settle();
        // Settling a second time also runs work queued while the first settle was running, before
        // the caller reads the loaded screen.
        DetailScreens.settle();
        return loaded;
    }

    /** Signs on the customer form's signature pad and saves the drawing: the form keeps its file's path. */
    private static void sign(MobileDetailActivity screen) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // Robolectric installs no manifest provider
        // The signature image opens the pad when clicked, and after saving it keeps the drawing's
        // file path as its tag.
        ImageView signature = screen.findViewById(R.id.img_form_customer_photo);
        signature.performClick();
        DetailScreens.settle();
        ViewGroup pad = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag(SignaturePadDialog.class.getSimpleName()).getView();
        long now = SystemClock.uptimeMillis();
        // A press at (10,10) and a move to (90,60) on the pad's third child draw one stroke, so
        // there is a drawing to save.
        pad.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.getChildAt(2).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 90, 60, 0));
        ((ViewGroup) pad.getChildAt(3)).getChildAt(1).performClick(); // 저장
        DetailScreens.settle();
        // The tag must name a file that now exists on disk.
        assertTrue(new java.io.File(signature.getTag().toString()).isFile());
    }

    @Test
    public void consultantIsTheMembersFirstContactUntilAnotherIsPickedAndThePhoneIsFormatted() throws Exception {
        // Storing a member name makes the screen treat the user as signed in, which fills the
        // consultant from the member's contacts.
        common.DeviceIdHelper.putString(RuntimeEnvironment.getApplication(), "mName", "홍길동"); // signed in
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        TextView consultant = screen.findViewById(R.id.txt_form_contact);
        // With no pick made, the member's first contact is the consultant and their number is the
        // seller phone.
        assertEquals("김상담", consultant.getText().toString());
        assertEquals("010-1111-2222", screen.sellerInfo.getPhone());
        consultant.performClick();
        DetailScreens.settle();
        ListView contacts = (ListView) screen.getSupportFragmentManager().findFragmentByTag(ListSelectDialog.class.getSimpleName()).getView();
        contacts.performItemClick(null, 2, 2); // 미적용, 김상담, 이상담, 직접입력
        assertEquals("이상담", consultant.getText().toString());
        assertEquals("010-3333-4444", screen.sellerInfo.getPhone());

        // Phone formatting happens when focus leaves the field, hence the focus moves around
        // setText: 01098765432 becomes 010-9876-5432, split 3-4-4.
        screen.phoneInput.requestFocus();
        screen.phoneInput.setText("01098765432");
        screen.nameInput.requestFocus();
        assertEquals("010-9876-5432", screen.phoneInput.getText().toString());
    }

    @Test
    public void aConsultantListedAfterAnEmptyNameGetsTheirOwnPhone() throws Exception {
        backend.BackendStub.start();
        org.json.JSONObject member = ((org.json.JSONArray) backend.BackendStub.getData("members")).getJSONObject(0);
        // The original names and phones are kept so the finally block can restore the shared
        // backend data.
        Object names = member.get("names"), phones = member.get("phones");
        // The empty second name is left out of the list, so row 2 is 이상담, while its phone is the
        // third entry; the assertion checks that the phone follows the name, not the row.
        member.put("names", new org.json.JSONArray().put("김상담").put("").put("이상담"));
        member.put("phones", new org.json.JSONArray().put("010-1111-2222").put("010-0000-0000").put("010-3333-4444"));
        try {
            MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
            screen.findViewById(R.id.txt_form_contact).performClick();
            DetailScreens.settle();
            ListView contacts = (ListView) screen.getSupportFragmentManager().findFragmentByTag(ListSelectDialog.class.getSimpleName()).getView();
            contacts.performItemClick(null, 2, 2); // 미적용, 김상담, 이상담, 직접입력
            assertEquals("010-3333-4444", screen.sellerInfo.getPhone());
        } finally {
            member.put("names", names).put("phones", phones);
        }
    }

    @Test
    public void carriersNoticesFillTheNoticeRowsAndItsListOpensFromTheIcon() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // The notice's HTML is kept as the tag of the info container's second child.
        assertEquals("<p>SKT 신규가입 시 유심비 면제</p>", screen.infoContainer.getChildAt(1).getTag()); // after the hidden exchange block
        screen.arrowIcon4.performClick(); // 유의사항
        DetailScreens.settle();
        NoticeDialog notices = (NoticeDialog) screen.getSupportFragmentManager().findFragmentByTag(NoticeDialog.class.getName());
        // The notice dialog receives the carrier's notices as a string-list argument named
        // notices.
        assertEquals("[<p>SKT 신규가입 시 유심비 면제</p>]", notices.requireArguments().getStringArrayList("notices").toString());

        screen.mobileListIcon.performClick();
        DetailScreens.settle();
        // The mobile list icon shows a list sheet tagged MOBILE, whose first row joins a title and
        // a line of text with a newline.
        Navigator.ListSheet list = (Navigator.ListSheet) screen.getSupportFragmentManager().findFragmentByTag("MOBILE");
        ListView rows = ((android.app.AlertDialog) list.getDialog()).getListView();
        assertEquals("이달의 개통 혜택\n신규 가입 시 유심 무료", rows.getItemAtPosition(0).toString());
    }

    @Test
    public void aPhoneLinkedFromTheSupportPriceScreenShowsItsName() throws Exception {
        DetailScreens.open(Carrier.SKT);
        MobileDetailActivity.IntentBuilder link = new MobileDetailActivity.IntentBuilder(Carrier.SKT, null);
        link.setPhoneModelIdx("501");
        link.setActivity("ActCompareSpec");
        // The screen is opened with only a phone model index and the calling screen's name, as the
        // support price screen opens it.
        MobileDetailActivity screen = Robolectric.buildActivity(MobileDetailActivity.class, link.toIntent(RuntimeEnvironment.getApplication())).setup().get();
        DetailScreens.settle();
        assertEquals("갤럭시 S24", ((TextView) screen.findViewById(R.id.md_deviceNameText)).getText().toString());
    }

    @Test
    public void cableConsultationHandedInGoesBackThroughTheCableLink() throws Exception {
        DetailScreens.open(null);
        // The cable screen is opened for KT through its telecom extra.
        CableDetailActivity cable = Robolectric.buildActivity(CableDetailActivity.class, new Intent().putExtra("telecom", Carrier.KT)).setup().get();
        cable.onProductSelected(new PlanHeader("KT01", "프리미엄 가족결합", "1"));
        ((ViewGroup) ((ViewGroup) cable.findViewById(R.id.cable_slots)).getChildAt(0)).getChildAt(1).performClick();
        Intent toMobile = shadowOf(cable).getNextStartedActivity();
        MobileDetailActivity screen = Robolectric.buildActivity(MobileDetailActivity.class, toMobile).setup().get();
        DetailScreens.settle();
        // The mobile screen opened from the hand-over takes the cable consultation's carrier.
        assertEquals(Carrier.KT, screen.sellerInfo.carrierTab.getTag());

        // The call icon returns to the cable screen, and the reopened cable screen must still show
        // the chosen product.
        screen.callIcon.performClick();
        Intent toCable = shadowOf(screen).getNextStartedActivity();
        CableDetailActivity reopened = Robolectric.buildActivity(CableDetailActivity.class, toCable).setup().get();
        assertEquals("프리미엄 가족결합", ((TextView) reopened.findViewById(R.id.cable_product)).getText().toString());
    }

    @Test
    public void fullScreenHidesTheToolsAndPanels() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // The plan panel starts out visible, so the GONE assertions show that the full-screen
        // click hid it.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.md_planContainer).getVisibility());
        screen.closeImage.performClick();
        DetailScreens.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.md_planContainer).getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
