/*
 * Holds the views of the recording player popup: title, elapsed and total time, the play, pause,
 * stop, rewind and forward buttons, the seek bar, and a constraint Group around the stop controls.
 * The popup is inflated with no parent through inflate, and the caller places the returned root in
 * its popup window.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the recording player popup (layout recorder_popup). */
public final class RecorderPopupBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView titleView;
  public final TextView elapsedTime;
  public final TextView durationTime;
  public final ImageView ivRecorderClose;
  public final ImageView btnPlayerPlay;
  public final ImageView btnPlayerPause;
  public final View btnStop;
  public final View btnRewind;
  public final View btnForward;
  public final SeekBar seekBar;
  public final Group groupPlayerStop;

  /**
   * Lookups use findViewById, so any id the layout lacks leaves a null field; the Group sets
   * visibility for all the views it references together.
   */
  private RecorderPopupBinding(ConstraintLayout root) {
    rootView = root;
    titleView = root.findViewById(R.id.titleView);
    elapsedTime = root.findViewById(R.id.elapsedTime);
    durationTime = root.findViewById(R.id.durationTime);
    ivRecorderClose = root.findViewById(R.id.ivRecorderClose);
    btnPlayerPlay = root.findViewById(R.id.btnPlayerPlay);
    btnPlayerPause = root.findViewById(R.id.btnPlayerPause);
    btnStop = root.findViewById(R.id.btnStop);
    btnRewind = root.findViewById(R.id.btnRewind);
    btnForward = root.findViewById(R.id.btnForward);
    seekBar = root.findViewById(R.id.seekBar);
    groupPlayerStop = root.findViewById(R.id.groupPlayerStop);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout, so a layout with any other root type fails here with a
   * ClassCastException; with no parent, the root's layout_ attributes are not applied.
   */
  public static RecorderPopupBinding inflate(LayoutInflater inflater) {
    return new RecorderPopupBinding((ConstraintLayout) inflater.inflate(R.layout.recorder_popup, null, false));
  }
}
