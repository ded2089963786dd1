/*
 * Takes the recorder through one session. With overlay drawing allowed, RecorderService.start only
 * queues a service intent; the test builds the service from that intent and takes the last view
 * added to the window manager as the floating RecorderView. Record starts an animation on the left
 * circle, which the test waits for, and stop makes the service stop itself and start
 * RecorderSaveActivity. That screen is built from the started intent and given a title; saving
 * must leave "<title>.mp3" in the recording folder.
 */
package sjw.core.monkeysphone.ui.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.core.monkeysphone.R;
import jallevan.JalleVanDialogTest;
import sjw.core.monkeysphone.ui.screen.recorder.save.RecorderSaveActivity;
import storage.FolderPaths;

/** The recorder panel floats over the screen; a recording is started and stopped, then named on the save screen. */
@RunWith(RobolectricTestRunner.class)
public class RecorderViewTest {

    @Test
    public void recordingIsStoppedAndSavedUnderItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Makes Settings.canDrawOverlays report true for the app before the service starts.
        ShadowSettings.setCanDrawOverlays(true);
        RecorderService.start(app);
        Intent start = shadowOf(app).getNextStartedService();
        RecorderService service = Robolectric.buildService(RecorderService.class, start).create().get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The newest window added is taken as the recorder panel.
        RecorderView recorder = (RecorderView) windows.getViews().get(windows.getViews().size() - 1);

        recorder.findViewById(R.id.recordButton).performClick();
        // Uses the polling helper from JalleVanDialogTest; an animation on the left circle is the
        // sign that recording has begun.
        JalleVanDialogTest.waitFor(() -> recorder.findViewById(R.id.ivRecorderLeftCircle).getAnimation() != null);
        recorder.findViewById(R.id.stopButton).performClick();
        ShadowLooper.idleMainLooper();
        // Stopping must end the service on its own, through stopSelf.
        assertTrue(shadowOf(service).isStoppedBySelf());

        Intent save = shadowOf(app).getNextStartedActivity();
        assertEquals(RecorderSaveActivity.class.getName(), save.getComponent().getClassName());
        RecorderSaveActivity screen = Robolectric.buildActivity(RecorderSaveActivity.class, save).setup().get();
        ((EditText) screen.findViewById(R.id.etRecordingTitle)).setText("상담 녹음");
        screen.findViewById(R.id.btnRecordingSave).performClick();
        // The saved file is named after the title with ".mp3" added, inside
        // FolderPaths.recordingFolder.
        assertTrue(new File(FolderPaths.recordingFolder(app), "상담 녹음.mp3").exists());
    }
}
