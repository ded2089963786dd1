/*
 * Drives the consultation detail screen under Robolectric through the DetailScreens helpers and
 * checks what each choice changes: the carrier tab, the phone and plan, the disaster-alert switch,
 * notices, contract pages and layout. Each test opens a fresh screen and then clicks views. It
 * calls settle before reading views, fragments found by tag, the product info from getProductInfo,
 * or the next started activity's intent. The private helpers at the end collect the visible,
 * non-empty text views and compare their window rectangles in pairs to find overlaps.
 */
package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.monkeysphone.R;
import app.dialog.LgAlarmFragment;
import app.dialog.PrintFragment;
import app.stopdialog.StandardNoticeDialog;
import app.stopdialog.StopChangeScheduleDialog;
import notice.NoticeDialog;
import penalty.InstallmentLookupDialog;
import telecom.Carrier;
import util.ContextHelper;

/** The consultation screen's carrier tab, phone choice, 재난알림 switch, 기준일 안내, notices, contract pages and layout, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailChoicesTest {

    /**
     * Reads the carrier tab's label by casting seller info's carrierTab to a TextView, so each
     * pick can be checked by the text the tab shows.
     */
    private static String tabText(MobileDetailActivity screen) {
        return ((TextView) screen.sellerInfo.carrierTab).getText().toString();
    }

    @Test
    public void carrierTabChangesTheCarrierItsNoticesAndForms() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // The boolean chooses the list the index applies to: true for the carrier list and false
        // for the network list that follows Hello, as the Hello steps below use it.
        DetailScreens.pickCarrier(screen, true, 1); // KT
        assertEquals("KT", tabText(screen));
        assertEquals(Carrier.KT, MobileDetailActivity.getProductInfo(screen).getCarrier());
        // The notice row is child 1 of infoContainer; the KT case below expects two children
        // there. Its text is trimmed before the comparison.
        assertEquals("KT 번호이동 시 유심비 면제", ((TextView) screen.infoContainer.getChildAt(1).findViewById(R.id.md_rowText)).getText().toString().trim());

        DetailScreens.pickCarrier(screen, true, 4); // Hello, then its network
        DetailScreens.pickCarrier(screen, false, 1);
        assertEquals("Hello(KT)", tabText(screen));

        DetailScreens.pickCarrier(screen, true, 2); // LG U+: the print dialog offers its own forms
        assertEquals("LG", tabText(screen));
        // Tapping send and then settling lets the dialog's fragment transaction commit, so the
        // PrintFragment is in the manager's fragment list when it is scanned.
        screen.findViewById(R.id.sendButton).performClick();
        DetailScreens.settle();
        PrintFragment print = null;
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            // Keeps the last PrintFragment found among all shown fragments; other fragments leave
            // the variable as it was.
            print = shown instanceof PrintFragment ? (PrintFragment) shown : print;
        }
        print.getBinding().formLayout.btnFormSelect.performClick();
        DetailScreens.settle();
        // The form button puts its form into the print fragment's child manager under the tag
        // BaseFormFragment, and after the LG pick that form is an LgAlarmFragment.
        assertTrue(print.getChildFragmentManager().findFragmentByTag("BaseFormFragment") instanceof LgAlarmFragment);
    }

    @Test
    public void phoneAndPlanAreChosenOnTheScreen() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 Z 플립5", "5GX 프라임");
        assertEquals("갤럭시 Z 플립5", MobileDetailActivity.getProductInfo(screen).getModelName());
        // the member's standard plan (LOAD) does not take the phone's code
        assertEquals("SM-F731N", MobileDetailActivity.getProductInfo(screen).getModelCode());
        assertEquals(450_000, MobileDetailActivity.getProductInfo(screen).getSubsidy());
        assertEquals("5GX 프라임", MobileDetailActivity.getProductInfo(screen).getPlanName());
    }

    @Test
    public void aSecondPhoneReplacesTheFirstAndKeepsItsPlanOnlyOnTheSameNetwork() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 S24", "5GX 프라임");
        // 아이폰 15 is 5G like the first phone, so the plan stays; 갤럭시 A15 LTE changes the network, which clears it
        // (its name stayed without its row, and the screen threw)
        String[][] seconds = {{"아이폰 15", "5GX 프라임", "89,000원"}, {"갤럭시 A15 LTE", "", "0원"}};
        // Each row holds the second phone's name, the plan name expected afterwards and the
        // monthly fee text. The empty name and 0원 are the values left when the network change
        // clears the plan.
        for (String[] second : seconds) {
            DetailScreens.choosePhone(screen, second[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            DetailScreens.settle();
            assertEquals(second[0], ((TextView) screen.findViewById(R.id.md_deviceNameText)).getText().toString());
            assertEquals(second[1], MobileDetailActivity.getProductInfo(screen).getPlanName());
            assertEquals(second[2], ((TextView) screen.findViewById(R.id.md_monthlyFeeText)).getText().toString());
        }
    }

    @Test
    public void eachCarrierOffersItsOwnPhonesCardsAndJoinPages() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // tile, phones listed, the first with its support, plan, first 선할인 card, join pages
        String[][] carriers = {{"1", "3", "갤럭시 S24  1,155,000원 (지원금 450,000원)", "5G 베이직", "KT 선할인 롯데카드 (180,000원 할인)", "kt"},
                {"2", "2", "갤럭시 S24  1,155,000원 (지원금 400,000원)", "5G 프리미어 에센셜", "U+ 선할인 하나카드 (160,000원 할인)", "lgu"}};
        // Each carriers row holds the tile index, the number of phones listed, the first list
        // item, the plan to choose, the 선할인 card at list position 1 and the slug used in both join
        // page paths.
        for (String[] carrier : carriers) {
            DetailScreens.pickCarrier(screen, true, Integer.parseInt(carrier[0]));
            AlertDialog phones = DetailScreens.choosePhone(screen, "갤럭시 S24");
            // Joining the adapter count and the first item into one string lets a single
            // assertEquals check both. For KT this gives "3 갤럭시 S24  1,155,000원 (지원금 450,000원)".
            assertEquals(carrier[1] + " " + carrier[2], phones.getListView().getAdapter().getCount() + " "
                    + phones.getListView().getAdapter().getItem(0));
            phones.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            DetailScreens.settle();
            DetailScreens.choosePhoneAndPlan(screen, "갤럭시 S24", carrier[3]);
            screen.findViewById(2131299460).performClick(); // 선할인 카드
            DetailScreens.settle();
            // The card dialog is found by its class name used as its tag. It is dismissed before
            // the next carrier, so the next lookup finds the newly shown dialog.
            DialogFragment cards = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(card.CardDiscountDialog.class.getName());
            assertEquals(carrier[4], ((AlertDialog) cards.getDialog()).getListView().getAdapter().getItem(1).toString());
            cards.dismiss();
            screen.findViewById(R.id.md_cardText1).performClick(); // 가입 신청
            DetailScreens.settle();
            // getNextStartedActivity takes the queued intent off the queue, so the join and usim
            // pages are read one at a time, in the order they were started.
            String join = shadowOf(screen).getNextStartedActivity().getDataString();
            assertTrue(join.endsWith("/join/" + carrier[5] + ".html"));
            screen.findViewById(R.id.md_costText1).performClick(); // 유심 신청
            DetailScreens.settle();
            String usim = shadowOf(screen).getNextStartedActivity().getDataString();
            assertTrue(usim.endsWith("/join/" + carrier[5] + "-usim.html"));
            // both pages load from the stand-in
            assertTrue(sjw.core.monkeysphone.ui.screen.main.MainScreenTest.load(join).contains("가입 신청"));
            assertTrue(sjw.core.monkeysphone.ui.screen.main.MainScreenTest.load(usim).contains("유심 신청"));
        }
    }

    @Test
    public void disasterAlertSwitchFollowsTheModel() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 S24", "5GX 프라임");
        // The disaster-alert switch is the screen's dividerView. It must be visible once a phone
        // and a plan are chosen.
        View toggle = screen.dividerView;
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.performClick();
        DetailScreens.settle();
        DialogFragment promotion = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("jaenan_dialog");
        assertNotNull(promotion);
        // Turning the switch on does three things that are checked together: it selects the view,
        // sets the model's jaenan flag and shows the promotion dialog under the tag jaenan_dialog.
        assertTrue(toggle.isSelected() && MobileDetailActivity.getProductInfo(screen).isJaenanMode());
        promotion.dismiss();
        DetailScreens.settle();

        toggle.performClick(); // OFF: no promotion
        DetailScreens.settle();
        // The tag lookup returns null here because the first dialog was dismissed and turning the
        // switch off shows none.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("jaenan_dialog"));
        assertFalse(toggle.isSelected() || MobileDetailActivity.getProductInfo(screen).isJaenanMode());

        // The switch is turned on again so that the mode change below has a set flag to clear.
        toggle.performClick();
        DetailScreens.settle();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("jaenan_dialog")).dismiss();
        screen.findViewById(2131296607).performClick(); // 상담 mode: the switch goes, and its flag with it
        DetailScreens.settle();
        // The switch becomes INVISIBLE rather than GONE, and the model's flag is cleared along
        // with it.
        assertEquals(View.INVISIBLE, toggle.getVisibility());
        assertFalse(MobileDetailActivity.getProductInfo(screen).isJaenanMode());
    }

    @Test
    public void noticesOpenTheStandardDatesWhoseSavingReloadsThem() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        LinearLayout notices = screen.infoContainer;
        notices.performClick();
        DetailScreens.settle();
        // Tapping the notices container opens StandardNoticeDialog. Its first row opens the
        // schedule dialog inside that dialog's child fragment manager.
        StandardNoticeDialog standard = (StandardNoticeDialog) screen.getSupportFragmentManager().findFragmentByTag("StandardNoticeDialog");
        standard.getBinding().llStandardNoticeRows.getChildAt(0).performClick();
        DetailScreens.settle();
        StopChangeScheduleDialog schedule = (StopChangeScheduleDialog) standard.getChildFragmentManager()
                .findFragmentByTag(StopChangeScheduleDialog.class.getName());
        // The container is emptied before saving, so more than one child afterwards can only come
        // from the reload that the save triggers.
        notices.removeAllViews();
        schedule.getBinding().etStandardChangeScheduleDayNumber.setText("60");
        schedule.getBinding().btnStandardSave.performClick();
        DetailScreens.settle();
        assertTrue(notices.getChildCount() > 1);
    }

    @Test
    public void aCarrierWithoutNoticesShowsNoneOfTheLastOnes() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        DetailScreens.pickCarrier(screen, true, 1); // KT: its notice
        // With KT the container has two children, the second being the notice row read in the
        // first test; LG U+ and Hello(KT) leave it empty.
        assertEquals(2, screen.infoContainer.getChildCount());
        DetailScreens.pickCarrier(screen, true, 2); // LG U+: none
        assertEquals(0, screen.infoContainer.getChildCount());
        // Hello is picked after KT again and then its network at index 1, which gives Hello(KT),
        // as in the first test.
        DetailScreens.pickCarrier(screen, true, 1);
        DetailScreens.pickCarrier(screen, true, 4); // Hello(KT): none
        DetailScreens.pickCarrier(screen, false, 1);
        assertEquals(0, screen.infoContainer.getChildCount());
    }

    @Test
    public void noticeListShowsTheNoticesHtmlAsText() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        screen.arrowIcon4.performClick();
        DetailScreens.settle();
        NoticeDialog list = (NoticeDialog) screen.getSupportFragmentManager().findFragmentByTag(NoticeDialog.class.getName());
        // The dialog's standard message view shows the notice HTML rendered as plain text, with a
        // bullet in front of the line.
        TextView message = list.getDialog().findViewById(android.R.id.message);
        assertEquals("• SKT 신규가입 시 유심비 면제", message.getText().toString());
    }

    @Test
    public void contractToolAndLookupRowsOpenTheCarriersPage() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        // Expected URLs are built from ContextHelper's base URL, so they follow whatever server
        // the test context is set to.
        String server = ContextHelper.getBaseUrl(screen);
        screen.findViewById(2131296585).performClick(); // 전자청약
        // No settle is needed here because the click starts the view intent directly.
        assertEquals(server + "/contract/SKT", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.detailButton).performClick(); // 할부/위약금 조회
        DetailScreens.settle();
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof InstallmentLookupDialog) {
                ((AlertDialog) ((DialogFragment) shown).getDialog()).getListView().performItemClick(null, 1, 1);
            }
        }
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server + "/contract/KT", page.getDataString());
    }

    @Test
    public void boundTextsDoNotOverlap() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 S24", "5GX 프라임");
        View root = screen.findViewById(R.id.md_root);
        // Measures at an exact width of 1080 pixels and an unbounded height, then lays the root
        // out at the measured height, so every view has a real size and position before its
        // rectangle is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<View> texts = new ArrayList<>();
        collect(root, texts);
        // Each text is compared with every later one, which makes n(n-1)/2 checks; ten texts give
        // 45. The failure message names both views.
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                assertFalse(name(texts.get(i)) + " over " + name(texts.get(j)), Rect.intersects(rect(texts.get(i)), rect(texts.get(j))));
            }
        }
    }

    /**
     * Depth-first walk that returns at any view that is not VISIBLE, so children of invisible or
     * gone groups are skipped. It keeps text views that have non-empty text and a height above
     * zero.
     */
    private static void collect(View view, List<View> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getHeight() > 0) {
            texts.add(view);
        }
        // The instanceof check in the loop condition makes the loop run zero times for views that
        // are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        // Window coordinates put views from different parents on one frame. Rect.intersects needs
        // a positive overlap, so texts whose edges only touch do not fail.
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        // Uses the view's resource entry name when it has an id, and falls back to its text when
        // it has none.
        return view.getId() == View.NO_ID ? ((TextView) view).getText().toString() : view.getResources().getResourceEntryName(view.getId());
    }
}
