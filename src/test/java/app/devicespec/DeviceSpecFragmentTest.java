/*
 * Fills a DetailModel's device spec with an OS and a design text, shows the spec fragment in a
 * bare AppCompat activity, and reads the views through the fragment's binding. It checks that the
 * markup in the design text renders as plain text with a line break, and that a section with no
 * text is GONE. It also checks that the text size matches the spec_detail_text_size dimension.
 */
package app.devicespec;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.DeviceSpecBinding;
import model.DetailModel;
import model.DeviceSpec;

/** The spec sheet shows the spec texts; an empty guide section is hidden and the others keep the detail text size. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSpecFragmentTest {

    @Test
    public void sheetIsFilledAndEmptySectionsHidden() {
        DetailModel model = new DetailModel();
        // Only the OS and the design detail are set, so every other spec field keeps the model's
        // default.
        DeviceSpec spec = model.getDeviceSpec();
        spec.setOs("Android 14");
        // The bold tags are expected to be stripped and the br tag turned into a newline, as the
        // assertion further down shows.
        spec.setDesignDetailInfo("{b}슬림{/b}<br />가벼운 무게");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Kotlin companion factory, reached from Java through Companion.
        DeviceSpecFragment page = DeviceSpecFragment.Companion.newInstance(model);
        // commitNow attaches the fragment synchronously, and the looper idle then runs any work it
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        // getBinding is not typed to this sheet, so it is cast to the spec binding.
        DeviceSpecBinding b = (DeviceSpecBinding) page.getBinding();

        assertEquals("Android 14", b.deviceSpecInfo.tvDeviceSpecOs.getText().toString());
        assertEquals("단말기 스펙안내서", b.newPrintHeader.tvNewPrintHeaderDetailTitle.getText().toString());
        assertEquals("슬림\n가벼운 무게", b.deviceSpecGuideDetail.tvDeviceSpecGuideDetailDesignContent.getText().toString());
        // No after-service text was set, so that view is expected to be GONE.
        assertEquals(View.GONE, b.deviceSpecGuideDetail.tvDeviceSpecGuideDetailAfterService.getVisibility());
        // getDimensionPixelSize gives whole pixels and getTextSize returns pixels as a float, so
        // the sizes are compared with a 0.01 tolerance.
        float size = activity.getResources().getDimensionPixelSize(app.core.monkeysphone.R.dimen.spec_detail_text_size);
        assertEquals(size, b.deviceSpecGuideDetail.tvDeviceSpecGuideDetailDesignContent.getTextSize(), 0.01f);
    }
}
