/*
 * Looks up the call recorder panel's views once: the record and stop buttons, two decorative
 * circles, and the file size and timer texts. inflate creates the recorder_view layout and passes
 * its root to the private constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the call recorder panel (layout recorder_view). */
public final class RecorderViewBinding implements ViewBinding {
  private final View rootView;
  public final AppCompatImageView recordButton;
  public final View stopButton;
  public final View ivRecorderLeftCircle;
  public final View ivRecorderRightCircle;
  public final TextView fileSizeText;
  public final TextView timerText;

  private RecorderViewBinding(View root) {
    rootView = root;
    recordButton = root.findViewById(R.id.recordButton);
    stopButton = root.findViewById(R.id.stopButton);
    ivRecorderLeftCircle = root.findViewById(R.id.ivRecorderLeftCircle);
    ivRecorderRightCircle = root.findViewById(R.id.ivRecorderRightCircle);
    fileSizeText = root.findViewById(R.id.fileSizeText);
    timerText = root.findViewById(R.id.timerText);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Attach is false during inflation and the root is added afterwards, so parent must be non-null
   * when attachToParent is true.
   */
  public static RecorderViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recorder_view, parent, false);
    if (attachToParent) parent.addView(root);
    return new RecorderViewBinding(root);
  }
}
