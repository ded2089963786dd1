package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.R;
import card.CardDiscountDialog;
import insurance.InsuranceDialog;
import listdialog.ListSelectDialog;
import promotion.PromotionDialog;
import service.ServiceOptionDialog;
import service.ServiceSelector;
import servicecard.ServiceCardDialog;
import telecom.Carrier;

/**
 * The consultation's discount rows with a phone and a plan chosen (갤럭시 S24 1,155,000원 less 575,000원 of
 * support: 580,000원 over 24 months; 5GX 프라임 89,000원): each entry lowers the principal or the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailDiscountsTest {
    private static final String OVER_MAX = "최대 적용 가능 금액을 초과하였습니다";

    @Test
    public void amountsTypedOnTheRowsLowerThePrincipal() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        // 추가지원금: its amount comes off the principal and shows on its row
        enter(screen, 2131299508, null, "100000");
        assertEquals("480,000원", text(screen, R.id.md_balanceText));
        assertEquals("-100,000원", text(screen, 2131299508));
        enter(screen, 2131299508, null, "600000"); // more than the 580,000원 it may take
        assertEquals(OVER_MAX, ShadowToast.getTextOfLatestToast());
        typeAndConfirm(screen, "10000000000"); // past an int
        assertEquals(OVER_MAX, ShadowToast.getTextOfLatestToast());
        typeAndConfirm(screen, "0");
        assertEquals("580,000원", text(screen, R.id.md_balanceText));

        // 기타할인 (point), 추가지원 (other), 수납금 (cash): 부분 with an amount, 전액 for all that is left
        enter(screen, 2131299489, 2, "600000");
        assertEquals(OVER_MAX, ShadowToast.getTextOfLatestToast());
        typeAndConfirm(screen, "50000");
        assertEquals("-50,000원", text(screen, 2131299489));
        enter(screen, 2131298504, 2, "30000");
        assertEquals("-30,000원", text(screen, 2131298504));
        enter(screen, 2131299483, 2, "20000");
        assertEquals("20,000원", text(screen, 2131299483));
        assertEquals("480,000원", text(screen, R.id.md_balanceText));
        enter(screen, 2131299483, 1, null); // 전액선납: the cash pays the 500,000원 left
        assertEquals("500,000원", text(screen, 2131299483));
        assertEquals("nothing left to pay in installments", 0, MobileDetailActivity.getProductInfo(screen).getInstallmentMonths());
        enter(screen, 2131299483, 0, null); // 미적용
        assertEquals("0원", text(screen, 2131299483));
        assertEquals("500,000원", text(screen, R.id.md_balanceText));
        enter(screen, 2131299489, 2, "80000"); // another amount takes the place of the first
        assertEquals("-80,000원", text(screen, 2131299489));
        assertEquals("470,000원", text(screen, R.id.md_balanceText));

        // point park: up to the principal left
        enter(screen, 2131299491, null, "600000");
        assertEquals(OVER_MAX, ShadowToast.getTextOfLatestToast());
        typeAndConfirm(screen, "100000");
        assertEquals("370,000원", text(screen, R.id.md_balanceText));
        assertEquals("-100,000원", text(screen, 2131299492));
        enter(screen, 2131299491, null, "200000");
        assertEquals("270,000원", text(screen, R.id.md_balanceText));
    }

    @Test
    public void priceListRowsResetOrTakeATypedPriceAndSupport() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        enter(screen, 2131298214, 2, "1000000"); // 출고가 직접입력
        assertEquals("425,000원", text(screen, R.id.md_balanceText));
        enter(screen, 2131298215, 2, "400000"); // 공시지원금 직접입력, with its 15% extra support
        assertEquals("540,000원", text(screen, R.id.md_balanceText));
        enter(screen, 2131298214, 0, null); // 최신 출고가 적용
        assertEquals("695,000원", text(screen, R.id.md_balanceText));
        enter(screen, 2131298215, 0, null); // 최신 공시지원금 적용
        assertEquals("580,000원", text(screen, R.id.md_balanceText));
        enter(screen, 2131298214, 1, null); // 출고가 변동내역
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("FACTORY_PRICE"));

        screen.findViewById(2131296597).performClick(); // 선택약정 takes no public support
        DetailScreens.settle();
        screen.findViewById(2131298215).performClick();
        DetailScreens.settle();
        assertEquals("현재 모드에서는 설정할 수 없습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void welfareLowersTheBill() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        pick(screen, 2131299570, "bokji", 1); // 장애인: 35% of 89,000
        assertEquals("-31,150원", text(screen, R.id.md_welfareAmountText));
        assertEquals("83,520원", text(screen, R.id.md_monthlyTotalText));
        pick(screen, 2131299570, "bokji", 5); // 기초연금수급자: 50%, at most 12,100
        assertEquals("-12,100원", text(screen, R.id.md_welfareAmountText));
        assertEquals("102,570원", text(screen, R.id.md_monthlyTotalText));
        pick(screen, 2131299570, "bokji", 0);
        assertEquals("114,670원", text(screen, R.id.md_monthlyTotalText));
    }

    @Test
    public void cardsComeFromTheServerAndTheirDiscountsApply() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        screen.findViewById(2131299503).performClick(); // the after card's row before a card is chosen
        DetailScreens.settle();
        assertEquals("카드가 선택되지 않았습니다. 카드를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        pick(screen, 2131299460, CardDiscountDialog.class.getName(), 1); // 선할인: T 선할인 신한카드, 200,000원
        assertEquals("380,000원", text(screen, R.id.md_balanceText));
        pick(screen, 2131299460, CardDiscountDialog.class.getName(), 2); // T 선할인 KB국민카드, 150,000원
        assertEquals("430,000원", text(screen, R.id.md_balanceText));
        pick(screen, 2131299462, card.LightCardDialog.class.getName(), 0); // its row: 선택안함
        assertEquals("580,000원", text(screen, R.id.md_balanceText));

        pick(screen, 2131299567, CardDiscountDialog.class.getName(), 1); // 청구할인: 15,000원 a month
        assertEquals("99,670원", text(screen, R.id.md_monthlyTotalText));
        pick(screen, 2131299567, CardDiscountDialog.class.getName(), 2); // 10,000원 a month
        assertEquals("104,670원", text(screen, R.id.md_monthlyTotalText));

        // 수납카드: the carrier's storage card pays what is typed, up to the principal
        screen.findViewById(2131299502).performClick();
        DetailScreens.settle();
        typeAndConfirm(screen, "700000");
        assertEquals(OVER_MAX, ShadowToast.getTextOfLatestToast());
        typeAndConfirm(screen, "80000");
        assertEquals("500,000원", text(screen, R.id.md_balanceText));
        screen.findViewById(2131299502).performClick();
        DetailScreens.settle();
        typeAndConfirm(screen, "100000");
        assertEquals("480,000원", text(screen, R.id.md_balanceText));
    }

    @Test
    public void servicesAndServiceCardsTheServerOffersChangeTheBill() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        check(screen, R.id.md_serviceText, ServiceSelector.class.getName(), 0); // V 컬러링, 3,300원 a month
        assertEquals("117,970원", text(screen, R.id.md_monthlyTotalText));
        check(screen, R.id.md_serviceText, ServiceSelector.class.getName(), 1); // and FLO 앤 데이터, 7,900원
        assertEquals("125,870원", text(screen, R.id.md_monthlyTotalText));
        check(screen, R.id.md_serviceCardText, ServiceCardDialog.class.getName(), 0); // 제휴카드 할인, 15,000원 a month
        assertEquals("110,870원", text(screen, R.id.md_monthlyTotalText));
        check(screen, R.id.md_serviceCardText, ServiceCardDialog.class.getName(), 1); // and T 제휴카드 추가할인, 5,000원
        assertEquals("105,870원", text(screen, R.id.md_monthlyTotalText));
        check(screen, R.id.md_serviceCardText, ServiceCardDialog.class.getName(), 0); // the first unchecked again
        assertEquals("120,870원", text(screen, R.id.md_monthlyTotalText));
    }

    @Test
    public void aPromotionTheCarrierListsComesOffTheBill() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 S24", "5GX 프라임");
        pick(screen, 2131299580, PromotionDialog.class.getName(), 1); // T 신규가입 요금할인, 5,000원 a month
        assertEquals("T 신규가입 요금할인", text(screen, R.id.md_additionalNameText));
        assertEquals("-5,000원", text(screen, R.id.md_additionalAmountText));
        assertEquals("109,670원", text(screen, R.id.md_monthlyTotalText));
        pick(screen, 2131299580, PromotionDialog.class.getName(), 2); // T 5G 프로모션, 11,000원
        assertEquals("103,670원", text(screen, R.id.md_monthlyTotalText));
        pick(screen, 2131299580, PromotionDialog.class.getName(), 0); // 미적용
        assertEquals("", text(screen, R.id.md_additionalNameText));
        assertEquals("114,670원", text(screen, R.id.md_monthlyTotalText));
    }

    @Test
    public void lgCareProductsShowTheirMonthsAndDiscount() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        DetailScreens.pickCarrier(screen, true, 2); // LG U+: its 소노 products
        pick(screen, 2131298228, "소노", 1);
        assertEquals("단말기를 선택해주세요!", ShadowToast.getTextOfLatestToast());
        DetailScreens.choosePhoneAndPlan(screen, "갤럭시 S24", "5G 프리미어 에센셜");
        pick(screen, 2131298228, "소노", 1); // 소노U: 120 months at 33,000원, 360,000원 off
        assertEquals("소노U", text(screen, R.id.md_modelView));
        assertEquals("(총 -360,000원)", text(screen, 2131299536));
        assertEquals("120개월", text(screen, 2131299511));
        pick(screen, 2131298228, "소노", 2); // New 라이프: 300,000원 off
        assertEquals("(총 -300,000원)", text(screen, 2131299536));
        pick(screen, 2131298228, "소노", 0); // 선택안함
        assertEquals("", text(screen, 2131299536));

        // the compare card's 요금제 선택 refuses an LG 현역병사 plan with a 기초생활수급자 welfare discount
        pick(screen, 2131299570, "bokji", 3);
        pick(screen, 2131299539, "PLAN", 1); // LTE 현역병사 33
        assertEquals("현역병사 요금할인과 기초생활수급자 복지할인은 중복 할인이 불가능합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.md_tv_phone_age_info2));
    }

    @Test
    public void ktCareProductsShowTheirBannerAndTheirTotal() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        DetailScreens.pickCarrier(screen, true, 1); // KT: its 교원/보람 products
        DetailScreens.choosePhoneAndPlan(screen, "갤럭시 S24", "5G 베이직");
        pick(screen, 2131298228, "교원", 2); // 보람상조 120: its join banner (tinted) shows
        assertEquals(View.VISIBLE, screen.findViewById(R.id.md_arrearsText).getVisibility());
        assertEquals("(총 -360,000원)", text(screen, 2131299536));
        assertTrue(screen.findViewById(2131299536).isShown());
        pick(screen, 2131298228, "교원", 3); // 보람상조 85N: 300,000원 off
        assertEquals("(총 -300,000원)", text(screen, 2131299536));
        assertEquals("85개월", text(screen, 2131299511));
        pick(screen, 2131298228, "교원", 1); // 교원상조 85V3: no banner
        assertEquals(View.GONE, screen.findViewById(R.id.md_arrearsText).getVisibility());
    }

    @Test
    public void serviceCardsAreNoRowsOfTheInsuranceList() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        check(screen, R.id.md_serviceCardText, ServiceCardDialog.class.getName(), 0);
        check(screen, R.id.md_serviceCardText, ServiceCardDialog.class.getName(), 1);
        screen.findViewById(2131299493).performClick();
        DetailScreens.settle();
        ListAdapter rows = ((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ServiceOptionDialog.class.getName())).getDialog()).getListView().getAdapter();
        assertEquals(3, rows.getCount());
        assertEquals("선택안함|T 폰케어 파손 (월 4,900원)|T 폰케어 분실파손 (월 8,900원)",
                rows.getItem(0) + "|" + rows.getItem(1) + "|" + rows.getItem(2));
    }

    @Test
    public void insuranceOptionsAndTheComparedPlanComeFromTheServer() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPhoneAndPlan("갤럭시 S24", "5GX 프라임");
        pick(screen, 2131299493, ServiceOptionDialog.class.getName(), 1); // T 폰케어 파손, 4,900원 a month
        assertEquals("119,570원", text(screen, R.id.md_monthlyTotalText));
        pick(screen, 2131299493, ServiceOptionDialog.class.getName(), 2); // T 폰케어 분실파손, 8,900원
        assertEquals("123,570원", text(screen, R.id.md_monthlyTotalText));

        // the compare card's 요금제 선택: the carrier's plans; the one picked is compared, and the insurance chooser
        // asks whether it keeps the insurance: the answer stays on the compared plan's model
        pick(screen, 2131299539, "PLAN", 0); // 5GX 프라임
        assertEquals("5GX 프라임(89,000원)", text(screen, R.id.md_tv_phone_age_info2));
        answer(screen, 0); // 미가입
        assertEquals("", MobileDetailActivity.getActivityModel(screen).getServiceKind());
        pick(screen, 2131299539, "PLAN", 1); // LTE 데이터 선택
        assertEquals("LTE 데이터 선택(69,000원)", text(screen, R.id.md_tv_phone_age_info2));
        assertEquals("69,000원", text(screen, R.id.md_tv_service_change)); // the compared plan's fee
        answer(screen, 1); // 가입
        assertEquals("T 폰케어 분실파손", MobileDetailActivity.getActivityModel(screen).getServiceKind());
        assertEquals(1, MobileDetailActivity.getActivityModel(screen).getServiceProductIdx(false));

        pick(screen, 2131299493, ServiceOptionDialog.class.getName(), 0); // 선택안함
        assertEquals("114,670원", text(screen, R.id.md_monthlyTotalText));
    }

    /** Answers the insurance chooser, titled with the consultation's insurance: 0 미가입, 1 가입. */
    private static void answer(MobileDetailActivity screen, int position) throws Exception {
        AlertDialog chooser = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(InsuranceDialog.class.getName())).getDialog();
        assertEquals("T 폰케어 분실파손", shadowOf(chooser).getTitle().toString());
        chooser.getListView().performItemClick(chooser.getListView().getChildAt(position), position, position);
        chooser.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
    }

    /** Opens a row's checklist, toggles one row and confirms. */
    static void check(MobileDetailActivity screen, int row, String tag, int position) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the service card row lets one tap through in 600 ms
        screen.findViewById(row).performClick();
        DetailScreens.settle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(position), position, position);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
    }

    /** Taps a row; picks the list's position (null: no list) and types the amount (null: none) into the dialog that follows. */
    static void enter(MobileDetailActivity screen, int row, Integer position, String amount) throws Exception {
        screen.findViewById(row).performClick();
        DetailScreens.settle();
        if (position != null) {
            ListView list = (ListView) screen.getSupportFragmentManager().findFragmentByTag(ListSelectDialog.class.getName()).getView();
            list.performItemClick(null, position + list.getHeaderViewsCount(), position);
            DetailScreens.settle();
        }
        if (amount != null) {
            typeAndConfirm(screen, amount);
        }
    }

    /** Types the amount into the dialog on top and confirms it. */
    static void typeAndConfirm(MobileDetailActivity screen, String amount) throws Exception {
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) shown.get(shown.size() - 1)).getDialog();
        input(dialog.getWindow().getDecorView()).setText(amount);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
    }

    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pick(MobileDetailActivity screen, int row, String tag, int position) throws Exception {
        screen.findViewById(row).performClick();
        DetailScreens.settle();
        ListView list = ((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        DetailScreens.settle();
    }

    static String text(MobileDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
