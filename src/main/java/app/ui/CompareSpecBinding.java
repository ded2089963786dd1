/*
 * Holds the eight spec texts, a guideline and an action button of the compare panel's spec block.
 * CompareBinding builds it through bind on the included view; inflate instead creates a standalone
 * copy from layout_compare_spec. Either path runs the same constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The spec texts of the compare panel (layout layout_compare_spec). */
public final class CompareSpecBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvSpecDisplay;
  public final TextView tvSpecProcessor;
  public final TextView tvSpecStorage;
  public final TextView tvSpecCamera;
  public final TextView tvSpecBattery;
  public final TextView tvSpecCharging;
  public final TextView tvSpecWeight;
  public final TextView tvSpecSize;
  public final Guideline guidelineSpec;
  public final View btnSpecAction;

  /**
   * Each lookup searches the given root and its subtree; an id absent from that tree leaves its
   * field null rather than failing.
   */
  private CompareSpecBinding(View root) {
    rootView = root;
    tvSpecDisplay = root.findViewById(R.id.tvSpecDisplay);
    tvSpecProcessor = root.findViewById(R.id.tvSpecProcessor);
    tvSpecStorage = root.findViewById(R.id.tvSpecStorage);
    tvSpecCamera = root.findViewById(R.id.tvSpecCamera);
    tvSpecBattery = root.findViewById(R.id.tvSpecBattery);
    tvSpecCharging = root.findViewById(R.id.tvSpecCharging);
    tvSpecWeight = root.findViewById(R.id.tvSpecWeight);
    tvSpecSize = root.findViewById(R.id.tvSpecSize);
    guidelineSpec = root.findViewById(R.id.guidelineSpec);
    btnSpecAction = root.findViewById(R.id.btnSpecAction);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CompareSpecBinding bind(View root) {
    return new CompareSpecBinding(root);
  }

  public static CompareSpecBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_compare_spec, parent, false);
    // Attaching only after a detached inflate makes the binding wrap the layout's own root rather
    // than the parent.
    if (attachToParent) parent.addView(root);
    return new CompareSpecBinding(root);
  }
}
