/*
 * Drives two dialogs in a Hilt host activity with BackendStub running. The first is a plan card
 * whose select area opens a child print fragment that saves a capture; the second is a coupon
 * dialog whose rows can be added and whose filled values are reported on OK. Asynchronous results
 * are awaited by polling, either for a toast or, through waitForChild, for a child fragment that
 * has a view.
 */
package app.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.HiltHostActivity;
import app.core.monkeysphone.R;
import backend.BackendStub;
import model.AddonItem;
import telecom.Carrier;

/** The print dialog: a plan card captured, coupon numbers (forms are printed from the detail screen: DetailActionsTest). */
@RunWith(RobolectricTestRunner.class)
public class PrintDialogTest {
    /**
     * A field initializer, so each test gets a fresh host activity.
     */
    final HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, before any host activity talks to the backend.
        BackendStub.start();
    }

    @Test
    public void planCardOpensThePrintDialogWhichCapturesIt() throws Exception {
        AddonItem plan = new AddonItem();
        plan.setName("5G 맞춤형 A");
        plan.setVoice("무제한");
        plan.setInfo("<b>혜택</b>");
        PlanCardFragment card = PlanCardFragment.newInstance(plan, Carrier.SKT, null);
        card.show(activity.getSupportFragmentManager(), "PlanCardFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // The header is expected to drop the trailing " A" of the plan's name.
        assertEquals("5G 맞춤형", ((TextView) card.getView().findViewById(R.id.pcf_header)).getText().toString());

        card.getView().findViewById(R.id.pcf_select_area).performClick();
        // The print fragment is added to the card's child manager, so the test waits until its
        // view exists.
        PrintFragment print = waitForChild(card, "PrintFragment");
        assertEquals("요금제 카드 출력", print.getBinding().tvPrintTitle.getText().toString());
        print.getBinding().btnPrint.performClick();
        // Polls up to 50 rounds, each sleeping 20 ms and advancing the looper by 200 ms, until any
        // toast appears.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("이미지가 저장되었습니다.", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected in the app's screenShot directory.
        assertEquals(1, new java.io.File(activity.getFilesDir(), "screenShot").list().length);
    }

    @Test
    public void couponRowsAreAddedAndTheFilledOnesReported() {
        // Starts with a single prefilled number, 111.
        CouponNumberDialog dialog = new CouponNumberDialog.Builder(Carrier.KT, "할인권", new ArrayList<>(Collections.singletonList("111"))).build();
        AtomicReference<String[]> numbers = new AtomicReference<>();
        dialog.setListener((d, values) -> numbers.set(values));
        dialog.show(activity.getSupportFragmentManager(), "coupon");
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = dialog.getView().findViewById(R.id.number_container);
        // The plus button on row 0 adds row 1, which is then filled with 222.
        rows.getChildAt(0).findViewById(R.id.plus_btn).performClick();
        ((EditText) rows.getChildAt(1).findViewById(R.id.coupon_input_et)).setText("222");
        // A third row from createNumberRow(2) is left empty and is expected to be left out of the
        // report.
        rows.addView(dialog.createNumberRow(2));
        dialog.getView().findViewById(R.id.ok_btn).performClick();
        // Only the filled rows are reported, in row order.
        assertArrayEquals(new String[] {"111", "222"}, numbers.get());
    }

    @SuppressWarnings("unchecked")
    static <T> T waitForChild(androidx.fragment.app.Fragment parent, String tag) throws InterruptedException {
        // Reuses RegisterFragmentTest's polling; on timeout, the lookup below returns null or a
        // fragment without a view.
        RegisterFragmentTest.waitFor(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) parent.getChildFragmentManager().findFragmentByTag(tag);
    }
}
