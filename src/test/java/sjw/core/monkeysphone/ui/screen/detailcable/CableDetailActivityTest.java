/*
 * Robolectric tests of CableDetailActivity against a backend started once for the class, plus
 * static helpers that CableConsultHandOverTest also uses (open, plan). The helpers poll the main
 * looper, find views and dialog buttons by their exact text, and drive the product rows, slot
 * texts, order button and save and load buttons the way a user would. The tests cover the intent
 * handed to the mobile screen, the rules that refuse, promote or downgrade a combination as lines
 * change, and the sharing-discount split. They also check running totals and save-then-reload
 * round trips compared view by view. Others re-check a saved consultation against the server's
 * current product list. One test swaps that list on the backend and restores it in a finally
 * block, so later tests see the seed data again.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.core.monkeysphone.R;
import backend.BackendStub;
import bundle.PlanHeader;
import bundle.PremiumCable;
import bundle.PremiumType;
import bundle.SharedCable;
import data.CableResult;
import model.AddonItem;
import model.AddonKind;
import model.AddonOption;
import model.CableData;
import model.CableOption;
import model.CableParams;
import model.ChargeType;
import model.PlanDetail;
import model.PriceItem;
import telecom.Carrier;

/** The cable screen's jobs: ordering a slot, pricing a slot's plan, re-checking a saved consultation. */
@RunWith(RobolectricTestRunner.class)
public class CableDetailActivityTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * The screen starts with only the "telecom" extra, so it has no product, line or loaded
     * consultation; setup() drives it to the resumed state.
     */
    static CableDetailActivity open(Carrier carrier) {
        return Robolectric.buildActivity(CableDetailActivity.class,
                new Intent().putExtra("telecom", carrier)).setup().get();
    }

    static AddonItem plan(Carrier carrier, String name, int price) {
        // The given name serves as both the plan's code and its name, with kind PHONE5G and the
        // price in won.
        return new AddonItem(carrier, name, name, AddonKind.PHONE5G, price, 0);
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each sleep, so a condition that already holds returns
        // without idling the looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The final check makes a timeout fail the test instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A depth-first search for the first TextView whose whole text equals the given text; buttons
     * match too, since Button extends TextView. It returns null when nothing matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // For a view that is not a ViewGroup the loop condition is false at once, so a leaf view
        // that does not match gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Dialog shownWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The isShowing check skips dialogs that were shown earlier and have since closed; the
            // first match in the shown order wins.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    static void click(Dialog dialog, String text) {
        // A label missing from the dialog makes find return null, and this call then throws
        // NullPointerException.
        find(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void orderHandsTheSlotToTheMobileScreen() {
        CableDetailActivity activity = open(Carrier.KT);
        activity.onProductSelected(new PlanHeader("KT01", "프리미엄 가족결합", "1"));
        activity.selectedAddons[1] = plan(Carrier.KT, "5G 스페셜", 100000);
        // Fills internet row 0 so that the handed bundle carries a wired product along with the
        // line.
        activity.cableData.setInternet(0, new CableOption(CableParams.NET, "GIGA", "기가 인터넷", 33000, ""), false);

        new CableOrderClickListener(activity, 1).onClick(null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CableDetailActivity.MOBILE_DETAIL, intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("bConnect", false));
        assertEquals(Carrier.KT, intent.getSerializableExtra("telecom"));
        // Writing the bundle into a Parcel and reading it back tests the form the real hand-over
        // uses. readBundle needs CableData's class loader to rebuild the CableData and AddonItem
        // values.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getBundleExtra("bCableData"));
        parcel.setDataPosition(0);
        Bundle cable = parcel.readBundle(CableData.class.getClassLoader());
        assertEquals(1, cable.getInt("dcYogumIdx"));
        CableData data = cable.getParcelable("dcMainData");
        assertEquals("프리미엄 가족결합", data.getPlanInfo().getName());
        assertEquals("기가 인터넷", data.internetOptions()[0].getName());
        Parcelable[] plans = cable.getParcelableArray("dcYogumList");
        assertEquals("5G 스페셜", ((AddonItem) plans[1]).getName());
        // With only a GIGA internet product set, the two internet flags are true and the other two
        // are false.
        assertTrue(cable.getBoolean("dcLGYoInternet"));
        assertTrue(cable.getBoolean("dcLGYoGiga"));
        assertFalse(cable.getBoolean("dcLGYoTV"));
        assertFalse(cable.getBoolean("dcLGYoDaepyo"));
    }

    /** Opens the carrier's combination products from the order button and picks one. */
    static void pickCombination(CableDetailActivity activity, int position) throws InterruptedException {
        // With no product chosen yet, the order button opens the carrier's combination list first.
        activity.orderButton.performClick();
        // A product's reload may still show its loading dialog: wait for the list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof ListView);
        // Takes the list from the same content frame that the wait just checked.
        View content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        shadowOf((ListView) ((ViewGroup) content).getChildAt(0)).performItemClick(position);
    }

    @Test
    public void orderWithoutProductPicksOneFromTheServerFirst() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        // Row 0 is expected to be "프리미엄 가족결합", and the order then goes on with slot 0, as the
        // dcYogumIdx of 0 shows.
        pickCombination(activity, 0);

        assertEquals("프리미엄 가족결합", activity.cableData.getPlanInfo().getName());
        assertTrue(activity.cableData.getCurrentBundle() instanceof PremiumCable);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, intent.getBundleExtra("bCableData").getInt("dcYogumIdx"));
    }

    @Test
    public void singleLineProductsRefuseOtherSlots() {
        CableDetailActivity activity = open(Carrier.KT);
        activity.onProductSelected(new PlanHeader("KT09", "한가족할인", "9"));
        activity.selectedAddons[0] = plan(Carrier.KT, "5G 스페셜", 100000);
        // Slot 2 is refused under this one-line product, and a toast names the product.
        new CableOrderClickListener(activity, 2).onClick(null);
        assertEquals("한가족할인은 1회선만 결합가능합니다.", ShadowToast.getTextOfLatestToast());

        // Switching the product on the same screen checks the second refusal rule while the slot 0
        // plan stays in place.
        activity.onProductSelected(new PlanHeader("SK09", "알뜰한 결합", "8"));
        new CableOrderClickListener(activity, 0).onClick(null);
        assertEquals("알뜰한 결합은 SKT요금제와 결합할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removingALineDropsThePremiumCombination() {
        CableDetailActivity activity = open(Carrier.KT);
        activity.selectedAddons[0] = plan(Carrier.KT, "5G 스페셜", 100000);
        activity.selectedAddons[1] = plan(Carrier.KT, "5G 프리미엄", 90000);
        // The lines are set before the product, so selecting it already sees two qualifying plans
        // and yields PREMIUM_ALL.
        activity.onProductSelected(new PlanHeader("KT01", "프리미엄 가족결합", "1"));
        assertEquals(PremiumType.PREMIUM_ALL, activity.cableData.getCurrentBundle().getPremiumType());

        // A null result for slot 1 removes that line, which leaves the premium combination without
        // enough plans.
        new PriceListener(activity, 1).onResult(null);

        assertEquals("요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("총액결합할인", activity.cableData.getPlanInfo().getName());
        assertEquals(PremiumType.ALL, activity.cableData.getCurrentBundle().getPremiumType());
        assertNull(activity.selectedAddons[1]);
        // The downgrade also rewrites the product label and clears the slot.
        assertEquals("총액결합할인", activity.productText.getText().toString());
    }

    @Test
    public void aSecondPremiumPlanPromotesTheCombination() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        activity.selectedAddons[0] = plan(Carrier.KT, "5G 프리미엄", 90000);
        activity.onProductSelected(new PlanHeader("KT02", "총액결합할인", "2"));

        // An SKT plan offered on a KT screen is refused with a toast, and slot 1 stays empty.
        new PlanSelectListener(new PriceListener(activity, 1)).onSelected(plan(Carrier.SKT, "5GX 프라임", 89000));
        assertEquals("결합 할인을 적용할 수 없는 요금제입니다.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.selectedAddons[1]);

        // Tapping the slot opens the plan list, whose items read "name (price원)".
        activity.slotTexts[1].performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
        int special = 0;
        // A linear search by exact label; a label that is not present runs past the array and
        // throws.
        while (!items[special].toString().equals("5G 스페셜 (100,000원)")) {
            special++;
        }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(special);
        waitFor(() -> activity.selectedAddons[1] != null);

        // With "5G 프리미엄" in slot 0, adding "5G 스페셜" meets the condition, so the screen promotes
        // from 총액결합할인 to 프리미엄 가족결합.
        assertEquals("요금제가 조건이 충족되어 프리미엄 가족결합으로 적용됩니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("프리미엄 가족결합", activity.cableData.getPlanInfo().getName());
        assertEquals(PremiumType.PREMIUM_ALL, activity.cableData.getCurrentBundle().getPremiumType());
        assertEquals("5G 스페셜", activity.selectedAddons[1].getName());
        // Slot index 1 is shown as "2회선", followed by the plan name and its formatted price.
        assertEquals("2회선: 5G 스페셜 100,000원", activity.slotTexts[1].getText().toString());
    }

    @Test
    public void aCheaperPlanInAPremiumCombinationAsksHowToJoin() {
        CableDetailActivity activity = open(Carrier.KT);
        activity.selectedAddons[0] = plan(Carrier.KT, "5G 스페셜", 100000);
        activity.selectedAddons[1] = plan(Carrier.KT, "5G 프리미엄", 90000);
        activity.onProductSelected(new PlanHeader("KT01", "프리미엄 가족결합", "1"));

        // A cheaper plan in a premium combination opens a dialog tagged "OptionDialog" instead of
        // applying the plan at once.
        new PlanSelectListener(new PriceListener(activity, 1)).onSelected(plan(Carrier.KT, "5G 슬림", 55000));
        // Idling lets the fragment transaction commit, so findFragmentByTag can see the dialog.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OptionDialog");
        // Choosing "요금제만 변경" applies the plan; the product then falls back and the new plan is
        // kept in both places checked below.
        click(dialog.getDialog(), "요금제만 변경");

        assertEquals("요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("총액결합할인", activity.cableData.getPlanInfo().getName());
        assertEquals("5G 슬림", activity.cableData.getCurrentBundle().getAddons(2)[1].getName());
        assertEquals("5G 슬림", activity.selectedAddons[1].getName());
    }

    /** Discounts summing to 1,234 round (with 10% added) to 1,360; a split rounding to the same needs no dialog. */
    @Test
    public void sharingDiscountSplitIsResetUnlessItMatchesTheMaximum() {
        CableDetailActivity activity = open(Carrier.LG);
        AddonItem[] plans = {plan(Carrier.LG, "5G 시그니처", 130000), plan(Carrier.LG, "5G 라이트", 55000)};
        // Overriding getMobileDiscounts fixes the maximum at a single entry of 1,234, independent
        // of the plans' prices.
        SharedCable shared = new SharedCable(Carrier.LG, "U+투게더 나눔할인", plans, null, null) {
            @Override
            public int[] getMobileDiscounts() {
                return new int[]{1234};
            }
        };
        // The bundle and the product name are set directly, bypassing onProductSelected.
        activity.cableData.setCurrentBundle(shared);
        activity.cableData.getPlanInfo().setName("U+투게더 나눔할인");

        // With 10% added, 1,230 gives 1,353 and 1,240 gives 1,364; only the first is expected to
        // pass without a PaymentDialog.
        shared.setSelection(0, 1230);
        new PriceListener(activity, 2).onResult(null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PaymentDialog"));

        shared.setSelection(0, 1240);
        new PriceListener(activity, 2).onResult(null);
        ShadowLooper.idleMainLooper();
        assertEquals("적용할 수 있는 모바일 할인액이 남아있습니다.\n월 할인액을 재설정해주세요.", ShadowToast.getTextOfLatestToast());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PaymentDialog");
        assertNotNull(dialog);

        // Pressing "적용" resets the split to the full 1,234.
        click(dialog.getDialog(), "적용");
        assertEquals(1234, shared.getSelection()[0]);
        // 185,000 is 130,000 + 55,000, the sum of the two plans' prices.
        assertEquals("U+투게더 나눔할인 월 185,000원", activity.phoneText.getText().toString());
        assertEquals("5G 시그니처", activity.selectedAddons[0].getName());
    }

    /** Clicks a row of the latest list dialog once the stand-in has filled it. */
    static void pickFromList(String label) throws InterruptedException {
        // The list rows come from the backend, so the wait also requires at least one row.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > 0);
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        int row = 0;
        // Matching by prefix lets callers leave out the price suffix; a label with no match runs
        // past the list and throws.
        while (!list.getItemAtPosition(row).toString().startsWith(label)) {
            row++;
        }
        shadowOf(list).performItemClick(row);
        ShadowLooper.idleMainLooper();
    }

    static void pickProduct(CableDetailActivity activity, int row, String label) throws InterruptedException {
        // The tests use row 0 for internet, 2 for TV, 4 for phone, 6 for IoT and 7 for the card.
        activity.productRows[row].performClick();
        // Idling lets the click's list dialog be shown before pickFromList starts polling.
        ShadowLooper.idleMainLooper();
        pickFromList(label);
    }

    @Test
    public void aWiredRowTakesTodaysProductIntoTheTotal() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        // An unpicked row shows "선택" in place of a product.
        assertEquals("인터넷: 선택", activity.productRows[0].getText().toString());

        pickProduct(activity, 0, "인터넷 1G (38,500원)");
        waitFor(() -> activity.cableData.internetOptions()[0] != null);
        assertEquals("INT1G", activity.cableData.internetOptions()[0].getOptionCode());
        assertEquals("인터넷: 인터넷 1G 38,500원", activity.productRows[0].getText().toString());
        // With a single product, the total equals its price.
        assertEquals("월 38,500원", activity.phoneText.getText().toString());

        pickProduct(activity, 2, "지니 TV 에센스");
        waitFor(() -> activity.cableData.tvOptions()[0] != null);
        assertEquals("TV: 지니 TV 에센스 19,800원", activity.productRows[2].getText().toString());
        // 38,500 + 19,800 = 58,300, the two rows added together.
        assertEquals("월 58,300원", activity.phoneText.getText().toString());
    }

    /** Saves the screen's consultation under a customer name (저장). */
    static CableDetailActivity save(CableDetailActivity activity, String customer) throws InterruptedException {
        // The save button opens a dialog whose EditText has the id android.R.id.edit; the customer
        // name typed there becomes the title.
        activity.findViewById(R.id.cable_save).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) save.findViewById(android.R.id.edit)).setText(customer);
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "저장되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        return activity;
    }

    /** Picks the customer's row from 불러오기 and opens the screen it starts. */
    static CableDetailActivity reopen(CableDetailActivity activity, String customer) throws InterruptedException {
        activity.findViewById(R.id.cable_load).performClick();
        ShadowLooper.idleMainLooper();
        // Load rows begin with the customer name followed by " / ".
        pickFromList(customer + " / ");
        // Picking a row finishes this screen in favour of the one it starts.
        assertTrue(activity.isFinishing());
        Intent reopen = shadowOf(activity).getNextStartedActivity();
        // Earlier started intents without "lIdx" are skipped; if none has it,
        // getNextStartedActivity returns null and the loop throws.
        while (reopen.getStringExtra("lIdx") == null) {
            reopen = shadowOf(activity).getNextStartedActivity();
        }
        return Robolectric.buildActivity(CableDetailActivity.class, reopen).setup().get();
    }

    /** The reopened screen shows the saved rows, lines and total, and no re-check notice was raised. */
    static void assertComesBackWhole(CableDetailActivity saved, CableDetailActivity reopened) throws InterruptedException {
        // The title and total are filled only once the saved consultation has loaded, so the
        // comparisons below wait for that.
        waitFor(() -> reopened.titleView.getText().length() > 0 && !reopened.phoneText.getText().toString().isEmpty());
        for (int i = 0; i < saved.productRows.length; i++) {
            assertEquals(saved.productRows[i].getText().toString(), reopened.productRows[i].getText().toString());
        }
        for (int i = 0; i < CableDetailActivity.SLOTS; i++) {
            assertEquals(saved.slotTexts[i].getText().toString(), reopened.slotTexts[i].getText().toString());
        }
        assertEquals(saved.productText.getText().toString(), reopened.productText.getText().toString());
        assertEquals(saved.phoneText.getText().toString(), reopened.phoneText.getText().toString());
        // shownWith matches whole texts exactly, so these check that neither re-check notice is
        // showing.
        assertNull(shownWith("해당 상품은 더 이상 지원되지 않습니다."));
        assertNull(shownWith("프로모션 정보 변동 재컨설팅 요망"));
    }

    /** A card (type and rate differ), a TV on promotion, a phone and one line under 총액결합할인. */
    @Test
    public void aConsultationWithACardAPromotionAndALineComesBackUnchanged() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        pickProduct(activity, 0, "인터넷 1G");
        pickProduct(activity, 2, "지니 TV 베이직");
        pickProduct(activity, 4, "집전화");
        // Combination row 2 is 총액결합할인, as the expected total text shows.
        pickCombination(activity, 2);
        activity.slotTexts[0].performClick();
        pickFromList("5G 스페셜 (100,000원)");
        pickProduct(activity, 7, "KT 슈퍼DC카드");
        // Each pick finishes asynchronously, so this waits for all of them, including the card's
        // 10% rate and the TV's "TVP1" service code.
        waitFor(() -> activity.selectedAddons[0] != null && activity.cableData.getBenefitInfo().getDiscountRate() == 10
                && activity.cableData.internetOptions()[0] != null
                && activity.cableData.phoneOptions()[0] != null
                && "TVP1".equals(activity.cableData.tvOptions()[0].getServiceCode()));
        assertEquals("총액결합할인 월 167,100원", activity.phoneText.getText().toString());
        assertEquals("청구할인카드: KT 슈퍼DC카드", activity.productRows[7].getText().toString());

        // Saves, reopens from the load list and compares the two screens.
        assertComesBackWhole(activity, reopen(save(activity, "카드고객"), "카드고객"));
    }

    @Test
    public void aConsultationWithIotAndTwoLinesComesBackUnchanged() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        pickProduct(activity, 0, "인터넷 500M");
        pickProduct(activity, 6, "기가지니 홈IoT");
        pickCombination(activity, 0);
        // Fills slots 0 and 1 one at a time, waiting for each plan before opening the next list;
        // picked copies slot because the lambda needs an effectively final value.
        for (int slot = 0; slot < 2; slot++) {
            activity.slotTexts[slot].performClick();
            pickFromList("5G 스페셜 (100,000원)");
            int picked = slot;
            waitFor(() -> activity.selectedAddons[picked] != null);
        }
        // The IoT pick adds one fee entry, and the total is checked only after it is in.
        waitFor(() -> activity.cableData.getIotFees().size() == 1 && activity.cableData.internetOptions()[0] != null);
        assertEquals("프리미엄 가족결합 월 238,500원", activity.phoneText.getText().toString());

        assertComesBackWhole(activity, reopen(save(activity, "IoT고객"), "IoT고객"));
    }

    /** Before it is reopened, the saved internet product is withdrawn: that notice still shows, alone. */
    @Test
    public void aWithdrawnProductStillGetsItsNotice() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        pickProduct(activity, 0, "인터넷 500M");
        pickProduct(activity, 2, "지니 TV 베이직");
        waitFor(() -> activity.cableData.tvOptions()[0] != null && activity.cableData.internetOptions()[0] != null
                && "TVP1".equals(activity.cableData.tvOptions()[0].getServiceCode()));
        save(activity, "김고객");

        // Reads the seed file from the working directory; the unmodified array is kept so that
        // finally can restore it.
        JSONArray products = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getJSONArray("cableProducts");
        // Copying through toString leaves products untouched when the copy is changed.
        JSONArray today = new JSONArray(products.toString());
        // The test expects removing entry 0 to withdraw the saved internet product.
        today.remove(0);
        BackendStub.setData("cableProducts", today);
        try {
            CableDetailActivity reopened = reopen(activity, "김고객");
            String unsupported = "[인터넷 상품]\n정보 변동 재컨설팅 요망";
            // The notice holds a line break, and find compares the whole text, so the string must
            // match exactly.
            waitFor(() -> shownWith(unsupported) != null);
            // Confirming the notice lets loading continue, and the title fills once it completes.
            click(shownWith(unsupported), "확인");
            waitFor(() -> "김고객".equals(reopened.titleView.getText().toString()));
            assertNull(shownWith("프로모션 정보 변동 재컨설팅 요망"));
            assertEquals(Carrier.KT, reopened.carrier);
            // The withdrawn internet row comes back empty while the TV row keeps its saved
            // product.
            assertNull(reopened.cableData.internetOptions()[0]);
            assertEquals("TV: 지니 TV 베이직 16,500원", reopened.productRows[2].getText().toString());
        } finally {
            // Restores the full product list even if an assertion above failed.
            BackendStub.setData("cableProducts", products);
        }
    }

    /** 프리미엄 싱글결합 has no combination: its line counts in the total with the products. */
    @Test
    public void aSingleLineProductCountsItsLineInTheTotal() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        pickProduct(activity, 0, "인터넷 500M");
        // Combination row 1 is "프리미엄 싱글결합".
        pickCombination(activity, 1);
        activity.slotTexts[1].performClick();
        pickFromList("5G 스페셜 (100,000원)");
        waitFor(() -> activity.selectedAddons[1] != null && activity.cableData.internetOptions()[0] != null);
        assertEquals("2회선: 5G 스페셜 100,000원", activity.slotTexts[1].getText().toString());
        // The line's 100,000 is part of the 133,000 total together with the internet row.
        assertEquals("월 133,000원", activity.phoneText.getText().toString());
    }

    @Test
    public void skTelecomListsItsCombinationsAndProducts() throws Exception {
        CableDetailActivity activity = open(Carrier.SKT);
        // The SKT list labels its internet product with a price of 33,000, which the row and total
        // below repeat.
        pickProduct(activity, 0, "B인터넷 500M (33,000원)");
        waitFor(() -> activity.cableData.internetOptions()[0] != null);
        pickCombination(activity, 1);
        // For SKT, combination row 1 is "온가족할인"; with no line picked, the total is the internet
        // price alone.
        assertEquals("온가족할인", activity.productText.getText().toString());
        assertEquals("인터넷: B인터넷 500M 33,000원", activity.productRows[0].getText().toString());
        assertEquals("온가족할인 월 33,000원", activity.phoneText.getText().toString());
        assertComesBackWhole(activity, reopen(save(activity, "온가족고객"), "온가족고객"));
    }

    /** Without a combination, a KT 프리미엄 싱글결합 line offers a start-over for a 4G plan of 59,900-70,000 after its discount only. */
    @Test
    public void singleLineProductOffersToRebuildForA4GPlanInItsBand() throws Exception {
        String offer = "프리미엄 싱글결합 추가 할인 대상 요금제입니다.\n결합 정보를 초기화하고 다시 구성할까요?";
        CableDetailActivity activity = open(Carrier.KT);
        pickCombination(activity, 1);
        assertEquals("프리미엄 싱글결합", activity.productText.getText().toString());
        // Picking this product leaves no bundle in place.
        assertNull(activity.cableData.getCurrentBundle());

        // A 5G plan in slot 1 raises no offer.
        activity.slotTexts[1].performClick();
        pickFromList("5G 스페셜 (100,000원)");
        waitFor(() -> activity.selectedAddons[1] != null);
        assertNull(shownWith(offer));

        // At 69,000 this LTE plan lies inside the 59,900–70,000 band, so the start-over offer
        // appears.
        activity.slotTexts[0].performClick();
        pickFromList("LTE 데이터ON 톡 (69,000원)");
        waitFor(() -> shownWith(offer) != null);
        // Confirming the offer clears the product and both slots.
        click(shownWith(offer), "확인");
        assertEquals("", activity.productText.getText().toString());
        assertNull(activity.selectedAddons[0]);
        assertNull(activity.selectedAddons[1]);
    }

    static PriceItem row(String code, String detailId) {
        // The code serves as both code and name, and the price is the string "10000".
        return new PriceItem(code, code, detailId, "10000", 0, 1);
    }

    /**
     * A saved KT consultation: internet 500M and a withdrawn internet product, a TV whose
     * promotion changed since, an internet phone (NET_TELL) and two saved plans, one withdrawn.
     */
    static PlanDetail savedConsultation() {
        PriceItem[] none3 = new PriceItem[3];
        PriceItem[] none5 = new PriceItem[5];
        // Slot 1 holds code "999", a plan the re-check is expected to drop.
        AddonItem[] addons = {new AddonItem(new AddonOption("201", "5G 스페셜")),
                new AddonItem(new AddonOption("999", "폐지 요금제")), null, null, null};
        // Internet row 1 ("OLD", detail 77) is the withdrawn product, the phone row is typed
        // NET_TELL, and "TV236" is the TV whose promotion changed.
        PlanDetail detail = new PlanDetail("1", "김고객", "인터넷+TV", "일반", Carrier.KT, null, "", "", "", "", "메모",
                "", "", new PlanHeader("KT02", "총액결합할인", "2"),
                new PriceItem[]{row("INT500", "1"), row("OLD", "77"), null}, none3,
                new PriceItem[]{row("TEL", "4"), null, null}, new CableParams[]{CableParams.NET_TELL, null, null},
                none3, new CableParams[3], new PriceItem[]{row("TV236", "3"), null, null, null, null}, none5,
                new PriceItem[1], new PriceItem[0], new PriceItem[1], ChargeType.NORMAL, null, addons,
                0, "", 0, "", false, false, false, false, false, null, false);
        // The bundle is attached after construction and shares the same addons array.
        detail.setBundle(new PremiumCable(Carrier.KT, "총액결합할인", addons, null, null, null));
        return detail;
    }

    @Test
    public void savedConsultationIsCheckedAgainstTodaysProducts() throws Exception {
        CableDetailActivity activity = open(Carrier.KT);
        CableSyncTask task = new CableSyncTask(activity, savedConsultation());
        // The sync runs directly on the test thread, and its dialogs are then waited for through
        // the looper.
        task.run();

        String unsupported = "[인터넷 상품]\n정보 변동 재컨설팅 요망";
        // Both notices are open at the same time before either is answered.
        waitFor(() -> shownWith(unsupported) != null && shownWith("프로모션 정보 변동 재컨설팅 요망") != null);
        Dialog promotion = shownWith("프로모션 정보 변동 재컨설팅 요망");
        assertNotNull(find(promotion.getWindow().getDecorView(), "※[TV상품 프로모션중 일부]의 정보가 변경되었습니다.※"));
        // Even before the notices are answered, internet row 0 and the NET_TELL phone are filled
        // from today's products.
        assertEquals("인터넷 500M", activity.cableData.internetOptions()[0].getName());
        assertEquals("인터넷전화", activity.cableData.phoneOptions()[0].getName());

        // The internet notice keeps the saved values, while the promotion notice takes today's
        // values.
        click(shownWith(unsupported), "기존 저장 값 불러오기");
        click(promotion, "오늘 기준 값 불러오기");
        waitFor(() -> "김고객".equals(activity.titleView.getText().toString()));

        // The withdrawn product is not restored to row 1 even though the saved values were chosen
        // for that notice.
        assertNull(activity.cableData.internetOptions()[1]);
        assertEquals("지니 TV 베이직", activity.cableData.tvOptions()[0].getName());
        assertTrue(activity.cableData.tvOptions()[0].isChecked());
        assertEquals(1, activity.cableData.tvOptions()[0].getValue());
        assertEquals("5G 스페셜", activity.selectedAddons[0].getName());
        // The withdrawn plan in slot 1 is dropped, while the bundle and the KT-bundle flag
        // survive.
        assertNull(activity.selectedAddons[1]);
        assertTrue(activity.cableData.getCurrentBundle() instanceof PremiumCable);
        assertTrue(activity.cableData.isKtBundleApplied());
        // Counts shown dialogs with the internet notice, so a second copy of it would fail the
        // test.
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += find(dialog.getWindow().getDecorView(), unsupported) != null ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
