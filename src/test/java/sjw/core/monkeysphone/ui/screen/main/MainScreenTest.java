/*
 * Drives MainActivity under Robolectric against BackendStub and checks what the home screen shows
 * and opens. The backend is started once for the class, and the device store is signed in as
 * member 1 with both start-up popups off before each test. Each test builds fresh activities
 * through start, which uses settle to let the backend's answers land on the main looper; waitFor
 * repeats settle until a condition holds. After each test the paid licence is stopped and the
 * version and theme entries are put back, because the backend's data outlives a single test. The
 * rest are helpers that walk view trees for texts, images, inputs, buttons or a list, and read
 * pages over HTTP.
 */
package sjw.core.monkeysphone.ui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStub;
import backend.PaidLicence;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity;
import app.mcare.settlement.ComponentFragment;
import common.DeviceIdHelper;
import crypto.Encoder;
import dataroom.DataRoomDialog;
import dialog.ImageDialogFragment;
import membership.MembershipFragment;
import payment.PaymentFragment;
import sjw.core.monkeysphone.firebase.MyFirebaseMessagingService;
import sjw.core.monkeysphone.ui.screen.appsetting.SettingActivity;
import sjw.core.monkeysphone.ui.screen.coupon.CouponActivity;
import util.ContextHelper;
import util.LoginUtil;

import static org.robolectric.Shadows.shadowOf;

/** The home screen against the backend stand-in, signed in as the seed's member 1. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The Robolectric application; values written through DeviceIdHelper with it stay in place for
     * every activity started later in the same test.
     */
    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once per class, so the backend keeps its data from test to test; a test that
        // changes it must put it back, as reset and the finally block in the banner test do.
        BackendStub.start();
    }

    @Before
    public void signIn() {
        // Member index "1" makes the home screen load as the first seeded member.
        DeviceIdHelper.putString(context, "m_idx", "1");
        // "N" for both popups keeps them from opening, so any dialog a test finds comes from that
        // test's own setup; the server notice test clears the flag for itself.
        DeviceIdHelper.putString(context, "mainPopup", "N");
        DeviceIdHelper.putString(context, "serverNoticePopup", "N");
    }

    @After
    public void reset() throws Exception {
        // Puts back the version 1.0 entry, for which no update notice is shown, and the four-entry
        // snow theme that the first-start checks expect.
        PaidLicence.stop();
        BackendStub.setData("version", new JSONObject().put("latest", "1.0").put("url", ""));
        BackendStub.setData("theme", new JSONArray().put("당신의 비즈니스 파트너 샘플컴퍼니").put("SNOW").put("Y").put("NONE"));
    }

    static MainActivity start(Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible; its requests to
        // the backend are only answered during settle.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the stand-in's answers arrive and their callbacks run. */
    static void settle() throws InterruptedException {
        // 60 rounds of a 10 ms sleep plus an idle of the main looper, about 0.6 s: the sleep gives
        // the backend time to answer, and the idle runs the callbacks posted back to the main
        // thread.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the stand-in's answers and images arrive until the condition holds (about 6 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so this stops as soon as it holds; after ten
        // rounds (about 6 s) the final assert fails the test.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Only a view's own visibility is checked, so a visible TextView inside a hidden group is
        // still collected; buttons and edit texts count too, since they extend TextView.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            found.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    static String shownDialogTexts() {
        StringBuilder all = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Robolectric's list keeps every dialog ever shown, so dialogs already dismissed are
            // skipped here.
            if (dialog.isShowing()) {
                // Appends the list's toString form, so the result is bracketed and comma-joined;
                // callers only test it with contains.
                all.append(texts(dialog.getWindow().getDecorView()));
            }
        }
        return all.toString();
    }

    /**
     * Today shifted by offset days in yyyy-MM-dd; day(-1) gives yesterday, and day(2) gives the
     * day after tomorrow.
     */
    static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA).format(day.getTime());
    }

    @Test
    public void loadsTheHomeScreenFromTheStandIn() throws Exception {
        MainActivity activity = start(new Intent());
        // These expected values come from the backend's seed data: theme title, member name, two
        // notices and four banners.
        assertEquals("당신의 비즈니스 파트너 샘플컴퍼니", activity.binding.themeText.getText().toString());
        assertEquals("홍길동", activity.binding.drawerMenu.nameText.getText().toString());
        assertEquals(2, activity.binding.content.noticeList.getAdapter().getItemCount());
        assertEquals(4, activity.bannerPager.getAdapter().getItemCount());
        assertEquals("SKT 갤럭시 S24 공시지원금 상향", activity.bannerTexts[0]);
    }

    @Test
    public void serverNoticeUntilDontShowAgain() throws Exception {
        // An empty flag lets the server notice open for this test only; signIn sets it back to "N"
        // before the next one.
        DeviceIdHelper.putString(context, "serverNoticePopup", "");
        MainActivity activity = start(new Intent());
        Fragment popup = activity.getSupportFragmentManager().findFragmentByTag("SERVER_NOTICE");
        assertNotNull(popup);
        ((app.dialog.NoticePopupFragment) popup).getBinding().dontShowAgainButton.performClick();
        assertEquals("N", DeviceIdHelper.getString(context, "serverNoticePopup"));
        // Lets the dismissal finish before a second activity is started in the same test.
        ShadowLooper.idleMainLooper();
        MainActivity again = start(new Intent());
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("SERVER_NOTICE") == null);
    }

    @Test
    public void usagePeriodWarnsOnlyInItsLastFiveDays() throws Exception {
        MainActivity unpaid = start(new Intent());
        assertEquals("미인증 사용자입니다", unpaid.binding.drawerMenu.payPeriodText.getText().toString());
        assertFalse(shownDialogTexts().contains("사용기간이"));

        // Two days ahead gives "3일 남았습니다", so the count includes both today and the end day; the
        // drawer shows the end date as "~yyyy.MM.dd".
        PaidLicence.start(day(2));
        MainActivity paid = start(new Intent());
        assertEquals("~" + day(2).replace("-", "."), paid.binding.drawerMenu.payPeriodText.getText().toString());
        assertTrue(shownDialogTexts().contains("사용기간이 3일 남았습니다."));

        // Dismissed here so that the last check sees only dialogs from the third start.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        PaidLicence.start(day(-1));
        start(new Intent());
        assertFalse("an end date already past gives no days-left message", shownDialogTexts().contains("사용기간이"));
    }

    @Test
    public void seasonThemeFromTheThemeList() throws Exception {
        // With the default theme from reset, the season images and effect view show and the notice
        // text stays hidden.
        MainActivity snow = start(new Intent());
        assertEquals(View.VISIBLE, snow.binding.seasonImage.getVisibility());
        assertEquals(View.VISIBLE, snow.binding.seasonLeftImage.getVisibility());
        assertEquals(View.VISIBLE, snow.binding.effectView.getVisibility());
        assertEquals(View.GONE, snow.binding.noticeText.getVisibility());

        // With NOTICE as the second entry, the first entry is the title and the third is shown as
        // the notice text; the effect view is hidden.
        BackendStub.setData("theme", new JSONArray().put("점검 안내").put("NOTICE").put("오늘 밤 점검합니다").put("NGOTHIC"));
        MainActivity notice = start(new Intent());
        assertEquals("점검 안내", notice.binding.themeText.getText().toString());
        assertEquals(View.VISIBLE, notice.binding.noticeText.getVisibility());
        assertEquals("오늘 밤 점검합니다", notice.binding.noticeText.getText().toString());
        assertEquals(View.GONE, notice.binding.effectView.getVisibility());

        // An unknown season name is tolerated: the activity starts and only hides the season
        // image.
        BackendStub.setData("theme", new JSONArray().put("기본").put("NO_SUCH_SEASON"));
        MainActivity unknown = start(new Intent());
        assertEquals(View.GONE, unknown.binding.seasonImage.getVisibility());

        // The local "mMainEffect" flag set to "N" hides both the season image and the notice text
        // whatever the theme says; it is set back to "Y" at the end.
        DeviceIdHelper.putString(context, "mMainEffect", "N");
        BackendStub.setData("theme", new JSONArray().put("점검 안내").put("NOTICE").put("오늘 밤 점검합니다").put("NONE"));
        MainActivity off = start(new Intent());
        assertEquals(View.GONE, off.binding.seasonImage.getVisibility());
        assertEquals(View.GONE, off.binding.noticeText.getVisibility());
        DeviceIdHelper.putString(context, "mMainEffect", "Y");
    }

    @Test
    public void pushedItemShowsItsBadgeUntilRead() throws Exception {
        MainActivity activity = start(new Intent());
        assertEquals(View.GONE, activity.binding.content.libraryBadge.getRoot().getVisibility());
        // Builds the messaging service and delivers a LIBRARY push for item 12 as a start command,
        // as a received message would arrive.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "LIBRARY").putExtra("idx", "12").putExtra("regdate", "2024-12-05 10:00:00"))
                .create().startCommand(0, 1);
        settle();
        assertEquals(View.VISIBLE, activity.binding.content.libraryBadge.getRoot().getVisibility());
        // Opening the library marks the pushed item as read, which hides the badge again.
        activity.binding.content.libraryButton.performClick();
        settle();
        assertEquals("opening 자료실 reads the item", View.GONE, activity.binding.content.libraryBadge.getRoot().getVisibility());
    }

    @Test
    public void updateNoticeOnlyForANewerVersion() throws Exception {
        MainActivity current = start(new Intent());
        // The backend's latest version equals the current one, so no update notice is shown, and
        // the settings screen reports the same version.
        assertEquals("현재버전 : 1.0", current.binding.drawerMenu.currentVersionText.getText().toString());
        assertFalse(shownDialogTexts().contains("업데이트 안내"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue("버전 정보", texts(settings.getWindow().getDecorView()).contains("1.0"));

        // With a different latest version, "1.1", the next start shows the update notice.
        BackendStub.setData("version", new JSONObject().put("latest", "1.1").put("url", ""));
        start(new Intent());
        assertTrue(shownDialogTexts().contains("업데이트 안내"));
    }

    @Test
    public void bannersShowTheirImages() throws Exception {
        // A licence valid for 30 more days is in place for this test.
        PaidLicence.start(day(30));
        MainActivity activity = start(new Intent());
        // The banner pager's first child is the RecyclerView that holds its pages; the test waits
        // until the first page has its image.
        RecyclerView pages = (RecyclerView) activity.bannerPager.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        // Each ImageSwitcher must also finish loading its current image.
        for (ImageSwitcher banner : activity.bannerSwitchers) {
            waitFor(() -> ((ImageView) banner.getCurrentView()).getDrawable() != null);
        }

        activity.binding.content.bannerSwitcher3.performClick(); // 사전예약: its images in a dialog
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ImageDialogFragment.class.getSimpleName()) != null);
        List<ImageView> images = new ArrayList<>();
        // collect walks in layout order, so images.get(0) is the first image view in the dialog.
        collect(activity.getSupportFragmentManager().findFragmentByTag(ImageDialogFragment.class.getSimpleName()).getView(), images);
        waitFor(() -> images.get(0).getDrawable() != null);
    }

    @Test
    public void noticeBannerOpensItsPageOnTheStandIn() throws Exception {
        PaidLicence.start(day(30));
        MainActivity activity = start(new Intent());
        activity.binding.content.bannerSwitcher4.performClick(); // 공지사항: its LINK
        // Waits until the click has started an activity; peek leaves the intent in place for the
        // next line to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String page = shadowOf(activity).getNextStartedActivity().getDataString();
        // The link must point to the local backend on any port, with the /notice path.
        assertTrue(page, page.matches("http://127\\.0\\.0\\.1:\\d+/notice"));
        assertTrue(load(page).contains("12월 단말 지원금 변경 안내"));
    }

    @Test
    public void aBannerWithoutItsEntryIsAnsweredNotOpened() throws Exception {
        PaidLicence.start(day(30));
        Object banners = BackendStub.getData("banners");
        // Keeps only the first two banner entries, so the fourth switcher has no entry behind it
        // and must answer with a toast.
        BackendStub.setData("banners", new JSONArray().put(((JSONArray) banners).get(0)).put(((JSONArray) banners).get(1)));
        try {
            MainActivity activity = start(new Intent());
            activity.binding.content.bannerSwitcher4.performClick();
            settle();
            assertEquals("등록된 내용이 없습니다.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the full list even if an assert fails, because the backend is shared by the
            // whole class.
            BackendStub.setData("banners", banners);
        }
    }

    @Test
    public void theSettlementReturnLinkOpensItsScreenOnAColdStart() throws Exception {
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("monkeysphone://mcare/return")));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(app.mcare.settlement.ComponentFragment.class.getName()));
    }

    @Test
    public void libraryListsEveryCarriersDocumentsAndARowOpensOne() throws Exception {
        MainActivity activity = start(new Intent());
        activity.binding.content.libraryButton.performClick();
        ShadowLooper.idleMainLooper();
        // The library dialog is tagged by its full class name; its window is searched for the list
        // of rows.
        Dialog dialog = ((DataRoomDialog) activity.getSupportFragmentManager().findFragmentByTag(DataRoomDialog.class.getName())).getDialog();
        ListView rows = listIn(dialog.getWindow().getDecorView());
        // Three rows, one list across the carriers, with the KT document last.
        waitFor(() -> rows.getCount() == 3);
        assertEquals("SKT 5G 요금제 안내서", rows.getItemAtPosition(0));
        assertEquals("KT 가족결합 안내서", rows.getItemAtPosition(2));
        // Clicks position 2 with id 2; the row opens /library/21 under the app's base URL, and
        // that page is then fetched.
        rows.performItemClick(null, 2, 2);
        String document = shadowOf(activity).getNextStartedActivity().getDataString();
        assertEquals(ContextHelper.getBaseUrl(activity) + "/library/21", document);
        assertTrue(load(document).contains("KT 가족결합 안내서"));
    }

    static ListView listIn(View view) {
        // Depth-first search that stops descending at a ListView; it returns the first list found,
        // the view itself if it is one, or null.
        for (int i = 0; !(view instanceof ListView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ListView ? (ListView) view : null;
    }

    /** The page at an address, as a browser would load it. */
    public static String load(String address) throws Exception {
        // A plain HTTP GET through URL.openStream, decoded as UTF-8; try-with-resources closes the
        // stream.
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Pre-order walk, so parents come before their children in the list.
     */
    static void collect(View view, List<ImageView> images) {
        if (view instanceof ImageView) {
            images.add((ImageView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), images);
        }
    }

    @Test
    public void numberMoveOpensTheConsultationOnNumberMove() throws Exception {
        MainActivity activity = start(new Intent());
        // The started intent is replayed into a real MobileDetailActivity so the selected
        // consultation option can be checked.
        activity.binding.content.numberMoveButton.performClick();
        MobileDetailActivity detail = Robolectric.buildActivity(MobileDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        assertTrue(detail.findViewById(2131298957).isSelected()); // 번호이동
        assertFalse(detail.findViewById(2131298484).isSelected()); // 기기변경
    }

    @Test
    public void temporaryPasswordChangeChecksLengthAndMatch() throws Exception {
        // The temporary login type makes the home screen open the password change dialog tagged
        // "SimpleDialogFragment".
        MainActivity activity = start(new Intent().putExtra(LoginUtil.EXTRA_LOGIN_TYPE, LoginUtil.LOGIN_TYPE_TEMP));
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment");
        assertNotNull(dialog);

        // Three characters are too short, since the minimum is four; the next pair has the right
        // length but the two entries differ.
        enter(dialog, "abc", "abc");
        assertEquals("비밀번호는 4자리 이상으로 설정해주세요.", ShadowToast.getTextOfLatestToast());
        enter(dialog, "abcd", "abce");
        assertEquals("입력하신 비밀번호와 비밀번호 확인이 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        // A valid pair closes the dialog and stores the encoded password on member 1 in the
        // backend.
        enter(dialog, "abcd", "abcd");
        settle();
        assertEquals("비밀번호가 변경되었습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isAdded());
        assertEquals(Encoder.encode("abcd"), passwordOfMember1());
        member1().put("m_pass", Encoder.encode("1234")); // the seed's password again, for the sign-in tests
    }

    static String passwordOfMember1() throws Exception {
        return member1().getString("m_pass");
    }

    static org.json.JSONObject member1() throws Exception {
        // Reads BackendStub's private static "data" field by reflection; entry 0 of "members" is
        // member 1, and the object returned is the live one, so a put on it changes the backend.
        java.lang.reflect.Field data = BackendStub.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((org.json.JSONObject) data.get(null)).getJSONArray("members").getJSONObject(0);
    }

    static void enter(Fragment dialog, String password, String again) {
        List<EditText> inputs = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        collect((ViewGroup) dialog.getView(), inputs, buttons);
        // In tree order the first input is the password and the second its confirmation; the last
        // button is the one that submits.
        inputs.get(0).setText(password);
        inputs.get(1).setText(again);
        buttons.get(buttons.size() - 1).performClick();
        // Runs the click's effects, such as the toast, before the caller checks them.
        ShadowLooper.idleMainLooper();
    }

    static void collect(ViewGroup group, List<EditText> inputs, List<Button> buttons) {
        // Only children are examined, never the group itself; edit texts and buttons are not
        // searched further.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                inputs.add((EditText) child);
            } else if (child instanceof Button) {
                buttons.add((Button) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, inputs, buttons);
            }
        }
    }

    /** The drawer slides as it is drawn: let the frames pass. */
    static void slide(MainActivity activity) {
        // 30 frames of 50 ms, about 1.5 s of looper time; computeScroll advances the drawer's
        // slide each frame.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            activity.binding.drawerLayout.computeScroll();
        }
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        MainActivity activity = start(new Intent());
        activity.binding.menuButton.performClick();
        slide(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));
        // With the drawer open, back closes the drawer and leaves the activity running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        slide(activity);
        assertFalse("back closes the open drawer", activity.binding.drawerLayout.isDrawerOpen(Gravity.LEFT));

        activity.binding.content.couponButton.performClick();
        // getNextStartedActivity takes the intent off the queue, so each later check sees the
        // intent its own click started.
        assertEquals(CouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.content.mobileButton.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity", detail.getComponent().getClassName());
        // The mobile button passes Carrier.SKT under the "telecom" extra.
        assertEquals("the detail screen is given its carrier", telecom.Carrier.SKT, detail.getSerializableExtra("telecom"));

        activity.binding.content.taxButton.performClick();
        activity.binding.content.asRegisterButton.performClick();
        activity.binding.content.vipAuthButton.performClick();
        // One idle commits all three fragments; the payment one is tagged by its simple class
        // name, the other two by their full names.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MembershipFragment.class.getName()));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ComponentFragment.class.getName()));
        assertNotNull("VIP certification goes to the payment entry",
                activity.getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getSimpleName()));

        activity.binding.content.libraryButton.performClick();
        activity.binding.content.manualButton.performClick();
        // The manual's images come from the backend, so the test waits for its image dialog; the
        // library dialog is then already added.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ImageDialogFragment.class.getSimpleName()) != null);
        assertNotNull("자료실", activity.getSupportFragmentManager().findFragmentByTag(DataRoomDialog.class.getName()));
        assertTrue("사용 안내", shownDialogTexts().contains("사용 안내"));
        activity.binding.content.deliveryButton.performClick();
        // The outside links start view intents carrying their addresses.
        assertEquals("http://company.example/delivery", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.content.bizCheckButton.performClick();
        assertEquals("https://www.hometax.go.kr", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.binding.content.businessInfoButton.performClick();
        assertEquals("http://company.example/business", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
