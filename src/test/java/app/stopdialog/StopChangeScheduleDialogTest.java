/*
 * Opens StopChangeScheduleDialog with an opening date of 1 January 2026 and a default text, then
 * checks how a day or month choice is parsed and described and what reaches the result listener.
 * The listener returns Unit.INSTANCE because it is a Kotlin function type called from Java. The
 * last test opens the schedule from a StandardNoticeDialog row. It checks that the saved value is
 * written back to that row and to DeviceIdHelper storage under a key built from the field name.
 */
package app.stopdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.StopChangeScheduleBinding;
import kotlin.Unit;
import telecom.Carrier;
import app.core.monkeysphone.HiltHostActivity;

@RunWith(RobolectricTestRunner.class)
public class StopChangeScheduleDialogTest {

    /**
     * JUnit creates a new test instance per test, so this starts null in each test and stays null
     * unless the dialog reports a value.
     */
    private final AtomicReference<String> result = new AtomicReference<>();

    private StopChangeScheduleBinding open(String defaultValue) {
        HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();
        Calendar opening = Calendar.getInstance();
        // Only the year, month and day are set; the time of day stays at now, which the day-level
        // descriptions do not show.
        opening.set(2026, Calendar.JANUARY, 1);
        StopChangeScheduleDialog dialog = StopChangeScheduleDialog.Companion.newInstance(
                "회선유지일", Carrier.SKT, ScheduleField.MOBILE_STOP, defaultValue, opening);
        dialog.setResultListener(value -> {
            result.set(value);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "schedule");
        ShadowLooper.idleMainLooper();
        return dialog.getBinding();
    }

    @Test
    public void defaultIsParsedAndANewMonthValueIsReported() {
        // The default text is parsed as the day option with 30, giving 1 January + 30 days = 31
        // January.
        StopChangeScheduleBinding b = open("D + 30일 (기본값)");
        assertTrue(b.rbStandardChangeScheduleDay.isChecked());
        assertEquals("30", b.etStandardChangeScheduleDayNumber.getText().toString());
        assertEquals("2026년 01월 31일", b.tvStandardChangeScheduleDescription.getText().toString());

        b.rbStandardChangeScheduleMonth.setChecked(true);
        // Three months from 1 January is 1 April; the description is read after an idle that
        // follows the text change.
        b.etStandardChangeScheduleMonthNumber.setText("3");
        ShadowLooper.idleMainLooper();
        assertEquals("2026년 04월 01일", b.tvStandardChangeScheduleDescription.getText().toString());
        b.btnStandardSave.performClick();
        // A changed choice is reported in the M + n form.
        assertEquals("M + 3개월", result.get());
    }

    @Test
    public void unchangedDefaultClosesWithoutResult() {
        StopChangeScheduleBinding b = open("D + 30일 (기본값)");
        // Saving the parsed default unchanged leaves result null.
        b.btnStandardSave.performClick();
        assertNull(result.get());
    }

    @Test
    public void blankInputAsksForTheValue() {
        // A null default leaves the input empty, and saving then shows a toast built from the
        // title passed to newInstance.
        StopChangeScheduleBinding b = open(null);
        b.btnStandardSave.performClick();
        assertNull(result.get());
        assertEquals("회선유지일을 입력해주세요", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeRowOpensTheScheduleAndKeepsItsResult() {
        HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();
        // Created through the factory for the MOBILE type; its first row opens the schedule
        // editor.
        StandardNoticeDialog notice = StandardNoticeDialog.factory.create(DialogType.MOBILE, "테스트점", Calendar.getInstance());
        notice.show(activity.getSupportFragmentManager(), "StandardNoticeDialog");
        ShadowLooper.idleMainLooper();
        android.view.View row = notice.getBinding().llStandardNoticeRows.getChildAt(0);
        row.performClick();
        ShadowLooper.idleMainLooper();
        // The schedule opens as a child of the notice dialog and is tagged with its class name.
        StopChangeScheduleDialog schedule = (StopChangeScheduleDialog) notice.getChildFragmentManager()
                .findFragmentByTag(StopChangeScheduleDialog.class.getName());
        schedule.getBinding().etStandardChangeScheduleDayNumber.setText("45");
        schedule.getBinding().btnStandardSave.performClick();
        // The saved text goes to the row's second line and is stored under standard_schedule_ plus
        // the field name, here MOBILE_STOP.
        assertEquals("D + 45일", ((android.widget.TextView) row.findViewById(android.R.id.text2)).getText().toString());
        assertEquals("D + 45일", common.DeviceIdHelper.getString(activity, "standard_schedule_MOBILE_STOP"));
    }
}
