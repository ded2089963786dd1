/*
 * Shows RecorderPlayerPopup for a small file registered with Robolectric's ShadowMediaPlayer. It
 * then clicks through pause, play, stop and close while checking which of the three buttons are
 * visible. The registered media info gives the player a 65 second duration, which the popup shows
 * as 01:05. assertShown takes the expected visibility of play, pause and stop in that order.
 */
package app.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.core.monkeysphone.R;
import model.Recording;

/** A recording plays at once; pause, play and stop swap the buttons; close releases the player. */
@RunWith(RobolectricTestRunner.class)
public class RecorderPlayerPopupTest {

    @Test
    public void playPauseStopAndClose() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File file = new File(activity.getFilesDir(), "상담.mp3");
        // The file only has to exist; the player's behaviour comes from the info registered with
        // ShadowMediaPlayer, not from these bytes.
        Files.write(file.toPath(), new byte[16]);
        Uri uri = Uri.fromFile(file);
        // MediaInfo(65000, 10) is a 65,000 ms duration and a 10 ms preparation delay; the data
        // source must match the Uri handed to the popup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri), new ShadowMediaPlayer.MediaInfo(65000, 10));
        RecorderPlayerPopup popup = new RecorderPlayerPopup(activity, file, new Recording(file.getName(), uri));
        AtomicBoolean closed = new AtomicBoolean();
        popup.setOnDismissListener(() -> closed.set(true));
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Advancing a second covers the preparation delay, and playback is expected to have
        // started, as the first assertShown checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View view = popup.getContentView();
        assertEquals("01:05", ((android.widget.TextView) view.findViewById(R.id.durationTime)).getText().toString());
        assertShown(view, false, true, true);

        view.findViewById(R.id.btnPlayerPause).performClick();
        assertShown(view, true, false, true);
        view.findViewById(R.id.btnPlayerPlay).performClick();
        assertShown(view, false, true, true);
        view.findViewById(R.id.btnStop).performClick();
        assertShown(view, true, false, false);

        // Close is expected to dismiss the popup, which fires the dismiss listener set above.
        view.findViewById(R.id.ivRecorderClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed.get());
    }

    /**
     * Each flag is compared with VISIBLE, so GONE and INVISIBLE both count as hidden.
     */
    static void assertShown(View view, boolean play, boolean pause, boolean stop) {
        assertEquals(play, view.findViewById(R.id.btnPlayerPlay).getVisibility() == View.VISIBLE);
        assertEquals(pause, view.findViewById(R.id.btnPlayerPause).getVisibility() == View.VISIBLE);
        assertEquals(stop, view.findViewById(R.id.btnStop).getVisibility() == View.VISIBLE);
    }
}
