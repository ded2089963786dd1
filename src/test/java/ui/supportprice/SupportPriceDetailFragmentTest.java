package ui.supportprice;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.FragmentSupportPriceDetailBinding;
import backend.BackendStub;
import danmal.DanmalDialog;
import jallevan.JalleVanDialogTest;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;

/** Picking a device fills the compare panel; picking again replaces its colour thumbs instead of adding more. */
@RunWith(RobolectricTestRunner.class)
public class SupportPriceDetailFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private void pickDevice(SupportPriceDetailFragment page, FragmentSupportPriceDetailBinding b) throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        b.layoutCompare.btnCompareMore.performClick();
        ShadowLooper.idleMainLooper();
        DanmalDialog picker = (DanmalDialog) page.getChildFragmentManager().findFragmentByTag(DanmalDialog.class.getName());
        ListView list = ((AlertDialog) picker.getDialog()).getListView();
        JalleVanDialogTest.waitFor(() -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        JalleVanDialogTest.waitFor(() -> b.layoutCompare.tvCompareName.getText().length() > 0);
    }

    @Test
    public void compareShowsThePickedDevice() throws Exception {
        SupportPriceChangeActivity activity = Robolectric.buildActivity(SupportPriceChangeActivity.class).setup().get();
        SupportPriceDetailFragment page = (SupportPriceDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("SupportPriceDetail");
        FragmentSupportPriceDetailBinding b = page.getBinding();

        pickDevice(page, b);
        assertEquals("갤럭시 S24", b.layoutCompare.tvCompareName.getText().toString());
        assertEquals(10, b.layoutCompare.llCompareThumb.getChildCount());
        pickDevice(page, b);
        assertEquals(10, b.layoutCompare.llCompareThumb.getChildCount());
    }
}
