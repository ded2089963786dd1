/*
 * Opens JoinDialogFragment in a Hilt host activity with a fixed device, price, carrier and care
 * product, then inspects its ViewPager2 pages and its view model. The @Before step shows the
 * dialog and advances the main looper clock by a second so the pages accept taps. pager is read
 * from the dialog's binding and shared by page and the tests. page reaches into ViewPager2's inner
 * RecyclerView, so a page must be bound before it is read. Backend data arrives asynchronously,
 * and waitFor polls for it between looper idles.
 */
package app.join.form;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.core.monkeysphone.R;
import backend.BackendStub;
import insurance.SelectionListener;
import model.AddonKind;
import telecom.Carrier;
import app.core.monkeysphone.HiltHostActivity;

/** The M-Care+ join wizard as MobileDetailActivity opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JoinWizardTest {
    /**
     * Set afresh in open before each test, together with pager.
     */
    JoinDialogFragment dialog;
    ViewPager2 pager;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Before
    public void open() {
        HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();
        SelectionListener care = new SelectionListener();
        care.setName("MCare+ 프리미엄");
        dialog = JoinDialogFragment.newInstance("SM-S921N", "7", "갤럭시 S24", 1, 1155000, AddonKind.PHONE5G, "삼성", Carrier.SKT, care, "");
        dialog.show(activity.getSupportFragmentManager(), JoinDialogFragment.class.getName());
        // The pages ignore taps within 600 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager = dialog.getBinding().vpCareContainer;
    }

    /**
     * Checks the condition first, then sleeps 20 ms and idles the main looper, for at most 250
     * rounds (about five seconds); on timeout it returns without failing, so the caller's
     * assertions report the problem.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View page(int position) {
        // ViewPager2's first child is its RecyclerView; findViewHolderForAdapterPosition returns
        // null for a page that is not bound, and itemView then throws NullPointerException.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /**
     * Casts to TextView, so id must name a TextView or a subclass on that page.
     */
    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesAreInTheAdapterViewTypeOrder() {
        RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) pager.getAdapter();
        // Four pages, and each position's view type is the layout resource id of that page.
        assertEquals(4, adapter.getItemCount());
        assertEquals(R.layout.item_join_phone, adapter.getItemViewType(0));
        assertEquals(R.layout.item_join_danmal_info, adapter.getItemViewType(1));
        assertEquals(R.layout.item_join_terms, adapter.getItemViewType(2));
        assertEquals(R.layout.item_join_document_cta, adapter.getItemViewType(3));
    }

    @Test
    public void certifiedCustomerIsBoundToTheRightFields() throws Exception {
        // Waits until the view model's plan details hold the colour, so the loaded device data is
        // in place before the phone step.
        waitFor(() -> "마블 그레이".equals(dialog.getViewModel().getUiState().getValue().getPlanDetails()));
        ((EditText) page(0).findViewById(R.id.et_phone_number)).setText("010-1234-5678");
        // Entering the number and pressing next should move the pager to page 1 and fill the
        // customer fields checked below.
        page(0).findViewById(R.id.action_next).performClick();
        waitFor(() -> pager.getCurrentItem() == 1);
        // One more idle after the page change, before the page views are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        assertEquals("갤럭시 S24", text(page(1), R.id.tv_title_danmal));
        assertEquals("마블 그레이", text(page(1), R.id.tvCardColorTitle));
        // Page 2 is read while page 1 is current, so its holder must already be bound.
        View terms = page(2);
        assertEquals("홍길동", text(terms, R.id.tv_customer_name));
        assertEquals("남", text(terms, R.id.tv_customer_gender));
        assertEquals("1990.01.02", text(terms, R.id.tv_customer_birth));
        assertEquals("010-1234-5678", text(terms, R.id.tv_customer_phone));
        assertEquals("hong@example.com", text(terms, R.id.tv_customer_email));
        assertEquals("MCare+ 프리미엄", text(terms, R.id.tv_customer_product));
        assertEquals("9,900원", text(terms, R.id.tv_customer_premium));
        assertEquals("갤럭시 S24", text(terms, R.id.tv_customer_model));
        assertEquals("마블 그레이", text(terms, R.id.tv_customer_color));
    }

    @Test
    public void consentToggleFollowsTheViewModel() throws Exception {
        // Jumps without smooth scrolling, so a single idle is enough for page 2 to be bound and
        // current.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View toggle = page(2).findViewById(R.id.iv_personal_info_consent_toggle);
        // One click is expected both to update the view model's state and, through it, the
        // toggle's selected state.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, dialog.getViewModel().getUiState().getValue().getPersonalInfoAgreed());
        // Looked up again instead of reusing toggle, so a page rebound after the state change is
        // also covered.
        assertEquals(true, page(2).findViewById(R.id.iv_personal_info_consent_toggle).isSelected());
    }
}
