package ui.supportprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.R;
import app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity;
import app.ui.FragmentSupportPriceDetailBinding;
import backend.BackendStub;
import calendar.CalendarDialog;
import danmal.DanmalDialog;
import dialog.CompareSelectDialog;
import jallevan.JalleVanDialogTest;
import picker.CarrierPickerDialog;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;
import telecom.Carrier;

/** The support-price screen as the detail screen opens it: device picker, compare panel, prices of a date, pickers, back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1000dp")
public class SupportPriceDetailFragmentTest {
    /**
     * Set by open; every test must call open before touching controller, page or b.
     */
    private ActivityController<SupportPriceChangeActivity> controller;
    private SupportPriceDetailFragment page;
    private FragmentSupportPriceDetailBinding b;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(SupportPriceChangeActivity.class, intent).setup();
        // The cast and getBinding() assume the activity added the fragment under exactly this tag
        // during setup.
        page = (SupportPriceDetailFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SupportPriceDetail");
        b = page.getBinding();
    }

    /**
     * Idles first so the pending transaction that shows the dialog is committed before the lookup
     * by class-name tag.
     */
    private static ListView listOf(FragmentManager fm, Class<? extends DialogFragment> type) {
        ShadowLooper.idleMainLooper();
        return ((AlertDialog) ((DialogFragment) fm.findFragmentByTag(type.getName())).getDialog()).getListView();
    }

    private void pickDevice() throws InterruptedException {
        // One second of simulated time lets the screen's first loading settle before the compare
        // button is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        b.layoutCompare.btnCompareMore.performClick();
        ListView list = listOf(page.getChildFragmentManager(), DanmalDialog.class);
        JalleVanDialogTest.waitFor(() -> list.getCount() > 0);
        // Position 0 picks the first device of the seed list, which the tests expect to be "갤럭시
        // S24".
        list.performItemClick(null, 0, 0);
        JalleVanDialogTest.waitFor(() -> b.layoutCompare.tvCompareName.getText().length() > 0);
    }

    private static int iconOf(ImageView view) {
        // Compares icons by the resource id their drawable was created from, so carrier logos can
        // be checked against Carrier's resource ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void compareShowsThePickedDevice() throws Exception {
        open(new Intent());
        pickDevice();
        assertEquals("갤럭시 S24", b.layoutCompare.tvCompareName.getText().toString());
        // Picking a second time must not add thumbnails: the strip stays at 10 children.
        assertEquals(10, b.layoutCompare.llCompareThumb.getChildCount());
        pickDevice();
        assertEquals(10, b.layoutCompare.llCompareThumb.getChildCount());

        // Clicking thumbnail 1 moves the selection marker, the second child of each thumbnail,
        // from thumbnail 0 to thumbnail 1.
        b.layoutCompare.llCompareThumb.getChildAt(1).performClick();
        assertEquals(View.GONE, ((ViewGroup) b.layoutCompare.llCompareThumb.getChildAt(0)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) b.layoutCompare.llCompareThumb.getChildAt(1)).getChildAt(1).getVisibility());
        b.layoutCompare.ivCompareImg.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(page.getChildFragmentManager().findFragmentByTag(CompareSelectDialog.class.getName()));
    }

    @Test
    public void pricesOfThePickedDateComeAPageAtATime() throws Exception {
        open(new Intent());
        pickDevice();
        // Before a date is chosen, the empty-state text is the format_supportprice_none string.
        assertEquals(page.getString(R.string.format_supportprice_none), b.tvSupportPriceDetailNothing.getText().toString());

        b.clSupportPriceDetailCalendarContainer.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog calendar = (AlertDialog) ((DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag(CalendarDialog.class.getName())).getDialog();
        ((DatePicker) ((ViewGroup) calendar.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).updateDate(2026, 0, 5);
        calendar.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JalleVanDialogTest.waitFor(() -> b.rvSupportPriceDetail.getAdapter().getItemCount() > 0);
        assertEquals("2026.01.05 (월)", b.tvSupportPriceDetailDate.getText().toString());
        assertEquals(20, b.rvSupportPriceDetail.getAdapter().getItemCount());
        assertEquals("1,155,000원", b.layoutSupportPriceDetailChulgo.tvItemSupportPriceDetailChulgoBeforePrice.getText().toString());

        // Scrolling to the last loaded row (19) makes the screen load the next page, bringing the
        // adapter to all 25 rows.
        b.rvSupportPriceDetail.scrollToPosition(19);
        ShadowLooper.idleMainLooper();
        assertEquals(25, b.rvSupportPriceDetail.getAdapter().getItemCount());
    }

    @Test
    public void compareDetailOpensThePhoneOnceOnTheDetailScreen() throws Exception {
        open(new Intent());
        b.layoutCompare.btnCompareDetail.performClick();
        ShadowLooper.idleMainLooper();
        // Pressing detail with no device picked only shows this toast and starts no activity.
        assertEquals("단말기를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        pickDevice();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        b.layoutCompare.btnCompareDetail.performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MobileDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The picked device's model index and the default carrier SKT are passed to
        // MobileDetailActivity as extras.
        assertEquals("501", detail.getStringExtra("phoneModelIdx"));
        assertEquals(Carrier.SKT, detail.getSerializableExtra("telecom"));
        // A full stop-and-restart cycle must not start the detail screen again: the next started
        // activity stays null.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void carrierPickersSetTheCarriersAndResetGoesBackToSkt() throws Exception {
        open(new Intent());
        pickDevice();
        b.ivSupportPriceDetailTel.performClick();
        // The main-carrier picker lives in the activity's fragment manager, and position 1 picks
        // KT.
        listOf(controller.get().getSupportFragmentManager(), CarrierPickerDialog.class).performItemClick(null, 1, 1);
        // KT has no such device in the stand-in: it says so once, then asks for a device
        JalleVanDialogTest.waitFor(() -> "단말기를 선택해주세요".equals(ShadowToast.getTextOfLatestToast()));
        // KT has no such device, so the compare name is cleared while the main icon still switches
        // to KT's logo.
        assertEquals("단말기를 선택해주세요", ShadowToast.getTextOfLatestToast());
        assertEquals(Carrier.KT.getLogoResId(), iconOf(b.ivSupportPriceDetailTel));
        assertEquals("", b.layoutCompare.tvCompareName.getText().toString());

        b.ivSupportPriceDetailSubtel.performClick();
        // The sub-carrier picker lives in the fragment's child manager; picking Hello opens a
        // second list, in which position 1 gives KT as the sub-carrier.
        listOf(page.getChildFragmentManager(), CarrierPickerDialog.class).performItemClick(null, Carrier.Hello.ordinal(), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        // Hello becomes the main logo, and KT shows only as the badge beside it.
        assertEquals(Carrier.Hello.getLogoResId(), iconOf(b.ivSupportPriceDetailTel));
        assertEquals(View.VISIBLE, b.ivSupportPriceDetailSubtel.getVisibility());
        assertEquals(Carrier.KT.badgeRes(), iconOf(b.ivSupportPriceDetailSubtel));

        // Reset restores SKT, hides the sub-carrier badge and empties the price list.
        b.layoutCompare.btnCompareResetItem.performClick();
        assertEquals(Carrier.SKT.getLogoResId(), iconOf(b.ivSupportPriceDetailTel));
        assertEquals(View.GONE, b.ivSupportPriceDetailSubtel.getVisibility());
        assertEquals(0, b.rvSupportPriceDetail.getAdapter().getItemCount());
    }

    @Test
    public void detailScreensToolButtonOpensItAndBackAsksFirst() throws Exception {
        MobileDetailActivity detail = Robolectric.buildActivity(MobileDetailActivity.class,
                new Intent().putExtra("telecom", Carrier.SKT)).setup().get();
        ShadowLooper.idleMainLooper();
        detail.findViewById(2131296587).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupportPriceChangeActivity.class.getName(), intent.getComponent().getClassName());

        // The activity under test gets exactly the intent, and its extras, that the detail screen
        // sent.
        open(intent);
        // Back goes through the dispatcher, so the fragment's callback asks for confirmation with
        // a dialog instead of finishing at once.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        DialogFragment ask = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("app.dialog.MessageDialogFragment");
        ask.requireView().findViewById(R.id.dfd_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
    }
}
