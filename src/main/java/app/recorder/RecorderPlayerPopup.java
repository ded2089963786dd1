/*
 * Shows a popup audio player for one recording, loading either a Recording's URI or a File path
 * depending on RecorderMode. The constructor inflates the view binding, sets the title, wires the
 * controls and starts asynchronous preparation. onPrepared then starts playback and the progress
 * ticker. The state field, set by the control and player callbacks, decides whether the
 * once-a-second ticker reposts itself and whether a finished seek-bar drag resumes playback. A
 * player that fails to prepare or reports an error is released and nulled, so the next Play click
 * builds a new one.
 */
package app.recorder;

import model.Recording;

import extensions.ClickExtensionsKt;

import kotlin.Unit;

import util.RecorderMode;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.ui.RecorderPopupBinding;

public final class RecorderPlayerPopup extends PopupWindow {
   private final Context context;
   private final File file;
   private final Recording recording;
   /**
    * Assigned in inflateContentView during construction, before any other member reads it.
    */
   private RecorderPopupBinding binding;
   /**
    * Null before createPlayer, after a failed prepare, after an error and after dismissal, so
    * every use checks for null first.
    */
   private MediaPlayer player;
   private PlayState state;
   /**
    * Created once so the same instance can be cancelled with removeCallbacks; a new lambda per
    * post could not be removed.
    */
   private final Runnable progressUpdater;

   public RecorderPlayerPopup(Context context, File file, Recording recording) {
      super(context);
      this.context = context;
      this.file = file;
      this.recording = recording;
      this.state = PlayState.STOP;
      this.progressUpdater = () -> onProgressTick(this);
      this.setContentView(this.inflateContentView(context));
      // -1 and -2 are the layout match-parent and wrap-content values, giving full width and a
      // height that fits the content.
      this.setWidth(-1);
      this.setHeight(-2);
      // Transparent colour, so only the inflated layout shows.
      this.setBackgroundDrawable(new ColorDrawable(0));

      TextView titleView = this.binding.titleView;
      String name = null;
      String fileName = "";
      // The title source follows the same mode switch that startPlayback uses to pick the data
      // source; a missing name leaves an empty title.
      if (RecorderMode.isRecordingMode()) {
         if (recording != null) {
            name = recording.getTitle();
         }

         if (name != null && name.lastIndexOf(".") >= 0) {
            // Result is discarded; the full name is shown as the title.
            name.substring(0, name.lastIndexOf("."));
         }

         if (name != null) {
            fileName = name;
         }
      } else {
         if (file != null) {
            name = file.getName();
         }

         if (name != null && name.lastIndexOf(".") >= 0) {
            // Result is discarded; the full name is shown as the title.
            name.substring(0, name.lastIndexOf("."));
         }

         if (name != null) {
            fileName = name;
         }
      }

      titleView.setText(fileName);
      titleView.setSelected(true);
      this.setupCloseButton();
      this.setupListeners();
      // Preparation is asynchronous, so audio actually starts later, in onPrepared.
      this.startPlayback();
   }

   private final void setupCloseButton() {
      ImageView closeButton = this.binding.ivRecorderClose;
      // Enlarges the close icon's touch area by a dimension resource.
      ClickExtensionsKt.expandTouchArea(closeButton, this.context.getResources().getDimensionPixelSize(2131165282));
   }

   /**
    * Runs only after createPlayer. If setDataSource or prepareAsync throws, the player is released
    * and nulled and a toast is shown, leaving the popup idle.
    */
   private final void prepareUri(Recording recording) {
      try {
         MediaPlayer it = this.player;
         if (it != null) {
            it.setDataSource(this.context, recording.getUri());
            it.prepareAsync();
         }
      } catch (Exception e) {
         MediaPlayer it = this.player;
         if (it != null) {
            it.release();
         }

         this.player = null;
         e.printStackTrace();
         Toast.makeText(this.context, "\ud30c\uc77c \uc77d\uae30\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.", 0).show();
      }

   }

   /**
    * Same flow as prepareUri, but reads a filesystem path.
    */
   private final void prepareFile(File file) {
      try {
         MediaPlayer it = this.player;
         if (it != null) {
            it.setDataSource(file.getAbsolutePath());
            it.prepareAsync();
         }
      } catch (Exception e) {
         MediaPlayer it = this.player;
         if (it != null) {
            it.release();
         }

         this.player = null;
         e.printStackTrace();
         Toast.makeText(this.context, "\ud30c\uc77c \uc77d\uae30\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.", 0).show();
      }

   }

   /**
    * Stops, resets and releases the player before running the caller's listener. Player exceptions
    * are printed and swallowed so the listener still runs.
    */
   private static final void releaseAndDismiss(RecorderPlayerPopup popup, PopupWindow.OnDismissListener listener) {
      try {
         MediaPlayer it = popup.player;
         if (it != null && it.isPlaying()) {
            it.stop();
         }

         it = popup.player;
         if (it != null) {
            it.reset();
         }

         it = popup.player;
         if (it != null) {
            it.release();
         }

         popup.player = null;
      } catch (Exception e) {
         e.printStackTrace();
      }

      listener.onDismiss();
   }

   /**
    * Writes the position to the seek bar as a percentage and shows elapsed mm:ss. For example,
    * 75000 ms of 300000 ms gives progress 25 and text 01:15 (75 s % 60 = 15). Any pending tick is
    * removed first, so repeated calls never leave more than one queued update.
    */
   private final void updateProgress() {
      MediaPlayer it = this.player;
      if (it == null) {
         return;
      }

      long positionMs = it.getCurrentPosition();
      float progressFraction = (float) it.getCurrentPosition() / it.getDuration();
      this.binding.seekBar.setProgress((int) (progressFraction * 100));
      TextView elapsedTime = this.binding.elapsedTime;
      String text = String.format("%02d:%02d",
            TimeUnit.MINUTES.convert(positionMs, TimeUnit.MILLISECONDS), positionMs / 1000 % 60);
      elapsedTime.setText(text);
      this.getContentView().removeCallbacks(this.progressUpdater);
      // Keep refreshing once a second while playing
      if (this.state == PlayState.PLAYING) {
         this.getContentView().postDelayed(this.progressUpdater, 1000L);
      }
   }

   /**
    * A tick already queued when state leaves PLAYING does nothing.
    */
   private static final void onProgressTick(RecorderPlayerPopup popup) {
      if (popup.state == PlayState.PLAYING) {
         popup.updateProgress();
      }

   }

   /**
    * Content type 2 and usage 1 are the music and media AudioAttributes values; wake mode 1 is a
    * partial wake lock, keeping the CPU running during playback.
    */
   private final void createPlayer() {
      MediaPlayer mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build());
      mediaPlayer.setWakeMode(this.context, 1);
      this.player = mediaPlayer;
   }

   private final ConstraintLayout inflateContentView(Context context) {
      RecorderPopupBinding inflated = RecorderPopupBinding.inflate(LayoutInflater.from(context));
      this.binding = inflated;
      return inflated.getRoot();
   }

   /**
    * Rewind and forward share one listener that tells them apart by the clicked view; the close
    * icon uses the single-click extension.
    */
   private final void setupListeners() {
      RecorderPopupBinding binding = this.binding;
      binding.btnPlayerPlay.setOnClickListener(view -> onPlayClick(this, binding, view));
      binding.btnPlayerPause.setOnClickListener(view -> onPauseClick(this, binding, view));
      binding.btnStop.setOnClickListener(view -> onStopClick(this, binding, view));
      ImageView closeButton = binding.ivRecorderClose;
      ClickExtensionsKt.setOnSingleClickListener(closeButton, view -> onCloseClick(this, (View) view));
      View.OnClickListener seekListener = view -> onSeekClick(this, binding, view);
      binding.btnRewind.setOnClickListener(seekListener);
      binding.btnForward.setOnClickListener(seekListener);
      binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override
         public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            MediaPlayer it = RecorderPlayerPopup.this.player;
            if (it != null) {
               // Only user drags seek, and only once playback has moved off position 0. Progress
               // is a percentage, so 40 on a 300000 ms track seeks to 120000 ms.
               if (fromUser && it.getCurrentPosition() != 0) {
                  it.seekTo((int) (progress * 0.01 * it.getDuration()));
                  RecorderPlayerPopup.this.updateProgress();
               }
            }

         }

         @Override
         public void onStartTrackingTouch(SeekBar seekBar) {
            MediaPlayer it = RecorderPlayerPopup.this.player;
            if (it != null) {
               // Pauses without changing state, so onStopTrackingTouch resumes only if state is
               // still PLAYING.
               it.pause();
            }

         }

         @Override
         public void onStopTrackingTouch(SeekBar seekBar) {
            MediaPlayer it = RecorderPlayerPopup.this.player;
            if (it != null) {
               if (!it.isPlaying() && RecorderPlayerPopup.this.state == PlayState.PLAYING) {
                  it.start();
               }
            }

         }
      });
   }

   /**
    * Jumps 5000 ms back or forward, and only while the player is actually playing; clicks while
    * paused or stopped are ignored.
    */
   private static final void onSeekClick(RecorderPlayerPopup popup, RecorderPopupBinding binding, View view) {
      MediaPlayer it = popup.player;
      if (it != null && it.isPlaying()) {
         if (view.equals(binding.btnRewind)) {
            it.seekTo(it.getCurrentPosition() - 5000);
         } else {
            it.seekTo(it.getCurrentPosition() + 5000);
         }
      }

   }

   /**
    * A null player means none was built or it was released after a failure, so playback restarts
    * from preparation. Otherwise the existing player resumes and updateProgress restarts the
    * ticker.
    */
   private static final void onPlayClick(RecorderPlayerPopup popup, RecorderPopupBinding binding, View view) {
      popup.state = PlayState.PLAYING;
      if (popup.player == null) {
         popup.startPlayback();
      } else {
         popup.player.start();
         popup.updateProgress();
      }

      ImageView btnPlayerPlay = binding.btnPlayerPlay;
      ClickExtensionsKt.invisible(btnPlayerPlay);
      Group groupPlayerStop = binding.groupPlayerStop;
      ClickExtensionsKt.visible(groupPlayerStop);
   }

   private static final void onPauseClick(RecorderPlayerPopup popup, RecorderPopupBinding binding, View view) {
      popup.state = PlayState.PAUSE;
      MediaPlayer it = popup.player;
      if (it != null) {
         it.pause();
      }

      popup.updateProgress();
      ImageView btnPlayerPause = binding.btnPlayerPause;
      ClickExtensionsKt.invisible(btnPlayerPause);
      ImageView btnPlayerPlay = binding.btnPlayerPlay;
      ClickExtensionsKt.visible(btnPlayerPlay);
      popup.getContentView().removeCallbacks(popup.progressUpdater);
   }

   /**
    * Pausing and seeking to 0, instead of calling stop, keeps the player prepared so a later Play
    * click can call start directly.
    */
   private static final void onStopClick(RecorderPlayerPopup popup, RecorderPopupBinding binding, View view) {
      popup.state = PlayState.STOP;
      MediaPlayer it = popup.player;
      if (it != null) {
         it.pause();
      }

      it = popup.player;
      if (it != null) {
         it.seekTo(0);
      }

      popup.updateProgress();
      ImageView btnPlayerPlay = binding.btnPlayerPlay;
      ClickExtensionsKt.visible(btnPlayerPlay);
      Group groupPlayerStop = binding.groupPlayerStop;
      ClickExtensionsKt.invisible(groupPlayerStop);
      popup.getContentView().removeCallbacks(popup.progressUpdater);
   }

   /**
    * Returns Unit because the single-click extension takes a Kotlin function.
    */
   private static final Unit onCloseClick(RecorderPlayerPopup popup, View it) {
      popup.dismiss();
      return Unit.INSTANCE;
   }

   private final void startPlayback() {
      this.createPlayer();
      this.attachPlayerListeners();
      if (RecorderMode.isRecordingMode()) {
         Recording it = this.recording;
         if (it != null) {
            this.prepareUri(it);
         }
      } else {
         File it = this.file;
         if (it != null) {
            this.prepareFile(it);
         }
      }

   }

   private final void attachPlayerListeners() {
      MediaPlayer it = this.player;
      if (it != null) {
         it.setOnPreparedListener(mediaPlayer -> onPrepared(this, mediaPlayer));
      }

      it = this.player;
      if (it != null) {
         it.setOnCompletionListener(mediaPlayer -> onCompletion(this, mediaPlayer));
      }

      it = this.player;
      if (it != null) {
         it.setOnErrorListener((mediaPlayer, what, extra) -> onError(this, mediaPlayer, what, extra));
      }

   }

   /**
    * A negative (unknown) duration is shown as 00:00; a known one is formatted as mm:ss like the
    * elapsed time.
    */
   private static final void onPrepared(RecorderPlayerPopup popup, MediaPlayer mediaPlayer) {
      popup.state = PlayState.PLAYING;
      mediaPlayer.start();
      long duration = mediaPlayer.getDuration() >= 0 ? (long) mediaPlayer.getDuration() : 0L;
      TextView durationTime = popup.binding.durationTime;
      String text = String.format("%02d:%02d",
            TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS), duration / 1000 % 60);
      durationTime.setText(text);
      popup.updateProgress();
   }

   private static final void onCompletion(RecorderPlayerPopup popup, MediaPlayer mediaPlayer) {
      popup.resetPlayback();
   }

   /**
    * Reports the failure, resets the controls and frees the player; Play then rebuilds the player
    * through startPlayback.
    */
   private static final boolean onError(RecorderPlayerPopup popup, MediaPlayer mediaPlayer, int what, int extra) {
      Toast.makeText(popup.context, "\ud30c\uc77c \uc77d\uae30\uc5d0 \uc2e4\ud328\ud558\uc600\uc2b5\ub2c8\ub2e4.", 0).show();
      popup.resetPlayback();
      if (mediaPlayer.isPlaying()) {
         mediaPlayer.stop();
      }

      mediaPlayer.reset();
      mediaPlayer.release();
      popup.player = null;
      return false;
   }

   /**
    * Lets outside code pause through the same path as the pause button; returns whether a click
    * listener ran.
    */
   public final boolean clickPause() {
      return this.binding.btnPlayerPause.performClick();
   }

   /**
    * Used on completion and on error: returns to position 0 and STOP, cancels the ticker and shows
    * the play button instead of pause.
    */
   public final void resetPlayback() {
      RecorderPopupBinding binding = this.binding;
      this.state = PlayState.STOP;
      this.getContentView().removeCallbacks(this.progressUpdater);
      MediaPlayer it = this.player;
      if (it != null) {
         it.seekTo(0);
      }

      binding.seekBar.setProgress(0);
      this.binding.elapsedTime.setText("00:00");
      ImageView btnPlayerPlay = binding.btnPlayerPlay;
      ClickExtensionsKt.visible(btnPlayerPlay);
      ImageView btnPlayerPause = binding.btnPlayerPause;
      ClickExtensionsKt.invisible(btnPlayerPause);
   }

   /**
    * Appends a fixed extension, so "memo" is shown as "memo.mp3".
    */
   public final void setRecordingTitle(String newTitle) {
      String text = newTitle + ".mp3";
      this.binding.titleView.setText(text);
   }

   @Override
   public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
      super.setOnDismissListener(() -> releaseAndDismiss(this, listener));
   }
}
