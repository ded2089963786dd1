package jallevan;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.DialogJalleVanBinding;
import backend.BackendStub;
import common.DeviceIdHelper;

/** The standard plans are picked, saved to the backend stand-in and read back when the dialog opens again. */
@RunWith(RobolectricTestRunner.class)
public class JalleVanDialogTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    /**
     * Polls the condition up to 500 times, 10 ms apart, idling the main looper each round so
     * posted callbacks run; after about 5 s it returns without failing, leaving the next assertion
     * to report the timeout.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private JalleVanDialog open(AppCompatActivity activity) throws InterruptedException {
        JalleVanDialog dialog = new JalleVanDialog();
        // The nanoTime suffix gives each opened dialog its own tag, so the second open in a test
        // does not meet the first one's tag.
        dialog.show(activity.getSupportFragmentManager(), "jallevan" + System.nanoTime());
        ShadowLooper.idleMainLooper();
        // Idling, waiting and idling again lets the dialog's first load post its results before
        // the caller reads the binding.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void pickedPlanIsSavedAndReadBack() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceIdHelper.putString(activity, "m_idx", "77");
        JalleVanDialog dialog = open(activity);
        DialogJalleVanBinding b = dialog.getBinding();
        assertEquals("기본값", b.clStandardSkt.tvJalleVan4G.getText().toString());
        assertEquals("-", b.clStandardMm.tvJalleVan5G.getText().toString());

        b.clStandardSkt.tvJalleVan4G.performClick();
        ShadowLooper.idleMainLooper();
        Fragment picker = dialog.getChildFragmentManager().findFragmentByTag("dlgListYogum");
        ListView list = (ListView) picker.getView();
        waitFor(() -> list.getCount() > 0);
        // Stays -1 if the label is missing; if it appears more than once, the last position wins.
        int lte = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals("LTE 데이터 선택")) lte = i;
        }
        list.performItemClick(null, lte, lte);
        assertEquals("LTE 데이터 선택", b.clStandardSkt.tvJalleVan4G.getText().toString());

        b.btnSave.performClick();
        waitFor(() -> "성공적으로 저장하였습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("성공적으로 저장하였습니다.", ShadowToast.getTextOfLatestToast());

        // The second dialog is a new instance, so its texts come from the reload rather than from
        // the first dialog's views.
        DialogJalleVanBinding again = open(activity).getBinding();
        waitFor(() -> again.clStandardSkt.tvJalleVan4G.getText().toString().equals("LTE 데이터 선택"));
        assertEquals("LTE 데이터 선택", again.clStandardSkt.tvJalleVan4G.getText().toString());
        assertEquals("103", again.clStandardSkt.tvJalleVan4G.getTag());
        assertEquals("기본값", again.clStandardKt.tvJalleVan4G.getText().toString());
    }
}
