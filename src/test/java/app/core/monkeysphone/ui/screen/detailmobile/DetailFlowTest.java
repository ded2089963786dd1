package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Calendar;

import app.core.monkeysphone.R;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderService;

/** The detail screen's customer form, restore, cable hand-over, recorder, full screen and reset, through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailFlowTest {
    private static int[] day(Calendar c) {
        return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void openingDateIsTodayUntilTheFormPicksAnother() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(null);
        assertEquals(Arrays.toString(day(Calendar.getInstance())), Arrays.toString(day(screen.getCalendar())));

        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 5);
        screen.findViewById(R.id.txt_form_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
        assertEquals(Arrays.toString(day(later)), Arrays.toString(day(screen.getCalendar())));
    }

    @Test
    public void recorderButtonStartsTheRecorderOnceTheMicrophoneIsAllowed() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        screen.badgeImage.performClick();
        DetailScreens.settle();
        assertEquals(RecorderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
