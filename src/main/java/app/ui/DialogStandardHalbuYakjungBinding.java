/*
 * Binds the standard dialog to its close, save and reset buttons and to nine rows that share the
 * StandardRowBinding type. Because the rows share that type, each exposes the same set of child
 * views. The constructor finds each row's root by ID and passes it to StandardRowBinding.bind.
 * inflate is the only way to create an instance.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the standard instalment dialog (layout dialog_standard_halbu_yakjung). */
public final class DialogStandardHalbuYakjungBinding implements ViewBinding {
  private final View rootView;
  public final View btnStandardHalbuYakjungClose;
  public final View btnStandardHalbuYakjungSave;
  public final View btnStandardHalbuYakjungReset;
  public final StandardRowBinding rowSkt;
  public final StandardRowBinding rowKt;
  public final StandardRowBinding rowLg;
  public final StandardRowBinding rowTelink;
  public final StandardRowBinding rowMMobile;
  public final StandardRowBinding rowUMobi;
  public final StandardRowBinding rowHello;
  public final StandardRowBinding rowHelloLg;
  public final StandardRowBinding rowSkylife;

  private DialogStandardHalbuYakjungBinding(View root) {
    rootView = root;
    btnStandardHalbuYakjungClose = root.findViewById(R.id.btnStandardHalbuYakjungClose);
    btnStandardHalbuYakjungSave = root.findViewById(R.id.btnStandardHalbuYakjungSave);
    btnStandardHalbuYakjungReset = root.findViewById(R.id.btnStandardHalbuYakjungReset);
    // The rows are told apart only by the ID used here to find their root view. Each row's
    // children are handled by StandardRowBinding.bind, not by this class.
    rowSkt = StandardRowBinding.bind(root.findViewById(R.id.rowSkt));
    rowKt = StandardRowBinding.bind(root.findViewById(R.id.rowKt));
    rowLg = StandardRowBinding.bind(root.findViewById(R.id.rowLg));
    rowTelink = StandardRowBinding.bind(root.findViewById(R.id.rowTelink));
    rowMMobile = StandardRowBinding.bind(root.findViewById(R.id.rowMMobile));
    rowUMobi = StandardRowBinding.bind(root.findViewById(R.id.rowUMobi));
    rowHello = StandardRowBinding.bind(root.findViewById(R.id.rowHello));
    rowHelloLg = StandardRowBinding.bind(root.findViewById(R.id.rowHelloLg));
    rowSkylife = StandardRowBinding.bind(root.findViewById(R.id.rowSkylife));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. The layout is inflated unattached, so the
   * layout root itself is what gets bound.
   */
  public static DialogStandardHalbuYakjungBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_standard_halbu_yakjung, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogStandardHalbuYakjungBinding(root);
  }
}
