/*
 * Binds the standard plan dialog: three buttons and nine rows, each row wrapped by
 * StandardRowBinding.bind on the view found under its own id. Only inflate is offered, so every
 * binding comes with a fresh tree from dialog_jalle_van.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the standard plan dialog (layout dialog_jalle_van): one row per carrier and the buttons. */
public final class DialogJalleVanBinding implements ViewBinding {
  private final View rootView;
  public final View btnCancel;
  /**
   * The field name differs from its id: btnReset is looked up as btnResetAll.
   */
  public final View btnReset;
  public final View btnSave;
  public final StandardRowBinding clStandardSkt;
  public final StandardRowBinding clStandardKt;
  public final StandardRowBinding clStandardLg;
  public final StandardRowBinding clStandard7m;
  public final StandardRowBinding clStandardMm;
  public final StandardRowBinding clStandardUm;
  public final StandardRowBinding clStandardHelloKt;
  public final StandardRowBinding clStandardHelloLg;
  public final StandardRowBinding clStandardSkylife;

  private DialogJalleVanBinding(View root) {
    rootView = root;
    btnCancel = root.findViewById(R.id.btnCancel);
    btnReset = root.findViewById(R.id.btnResetAll);
    btnSave = root.findViewById(R.id.btnSave);
    // Each row binding receives the view under its own id and does its lookups from there, so the
    // nine rows are told apart by these ids alone.
    clStandardSkt = StandardRowBinding.bind(root.findViewById(R.id.clStandardSkt));
    clStandardKt = StandardRowBinding.bind(root.findViewById(R.id.clStandardKt));
    clStandardLg = StandardRowBinding.bind(root.findViewById(R.id.clStandardLg));
    clStandard7m = StandardRowBinding.bind(root.findViewById(R.id.clStandard7m));
    clStandardMm = StandardRowBinding.bind(root.findViewById(R.id.clStandardMm));
    clStandardUm = StandardRowBinding.bind(root.findViewById(R.id.clStandardUm));
    clStandardHelloKt = StandardRowBinding.bind(root.findViewById(R.id.clStandardHelloKt));
    clStandardHelloLg = StandardRowBinding.bind(root.findViewById(R.id.clStandardHelloLg));
    clStandardSkylife = StandardRowBinding.bind(root.findViewById(R.id.clStandardSkylife));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the returned binding wraps the dialog's own root. attachToParent then
   * adds it to parent, which must be non-null.
   */
  public static DialogJalleVanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_jalle_van, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogJalleVanBinding(root);
  }
}
