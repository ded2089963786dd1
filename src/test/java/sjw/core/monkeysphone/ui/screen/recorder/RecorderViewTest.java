package sjw.core.monkeysphone.ui.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.monkeysphone.R;
import jallevan.JalleVanDialogTest;
import sjw.core.monkeysphone.ui.screen.recorder.save.RecorderSaveActivity;
import storage.FolderPaths;

/** A recording is started and stopped, then named on the save screen, which renames its file. */
@RunWith(RobolectricTestRunner.class)
public class RecorderViewTest {

    @Test
    public void recordingIsStoppedAndSavedUnderItsTitle() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecorderView recorder = new RecorderView(activity);
        activity.setContentView(recorder);
        AtomicBoolean closed = new AtomicBoolean();
        recorder.setStopRunnable(() -> closed.set(true));

        recorder.findViewById(R.id.recordButton).performClick();
        JalleVanDialogTest.waitFor(() -> recorder.findViewById(R.id.ivRecorderLeftCircle).getAnimation() != null);
        recorder.findViewById(R.id.stopButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(closed.get());

        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecorderSaveActivity.class.getName(), save.getComponent().getClassName());
        RecorderSaveActivity screen = Robolectric.buildActivity(RecorderSaveActivity.class, save).setup().get();
        ((EditText) screen.findViewById(R.id.etRecordingTitle)).setText("상담 녹음");
        screen.findViewById(R.id.btnRecordingSave).performClick();
        assertTrue(new File(FolderPaths.recordingFolder(activity), "상담 녹음.mp3").exists());
    }
}
