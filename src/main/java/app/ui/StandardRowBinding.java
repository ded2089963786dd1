/*
 * Wraps one carrier row of the standard plan and instalment dialogs: a logo, a sub-logo, a 4G and
 * a 5G text, and a reset button. The row is already inflated by its container, so only bind
 * exists.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** One carrier row of the standard plan / instalment dialogs (layout standard_row). */
public final class StandardRowBinding implements ViewBinding {
  private final View rootView;
  public final ImageView ivLogo;
  public final ImageView ivSubLogo;
  public final TextView tvJalleVan4G;
  public final TextView tvJalleVan5G;
  public final View btnReset;

  private StandardRowBinding(View root) {
    rootView = root;
    ivLogo = root.findViewById(R.id.ivLogo);
    ivSubLogo = root.findViewById(R.id.ivSubLogo);
    tvJalleVan4G = root.findViewById(R.id.tvJalleVan4G);
    tvJalleVan5G = root.findViewById(R.id.tvJalleVan5G);
    btnReset = root.findViewById(R.id.btnReset);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses findViewById for each view, so a row layout without one of these ids yields a null field
   * instead of an error.
   */
  public static StandardRowBinding bind(View root) {
    return new StandardRowBinding(root);
  }
}
