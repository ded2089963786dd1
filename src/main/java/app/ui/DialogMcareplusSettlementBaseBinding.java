/*
 * Binds the M-Care settlement text dialogs' layout: a title, a close button, an empty-state text,
 * a scroll container and the policy text. Only inflate is offered, so each binding comes with its
 * own freshly inflated tree.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the M-Care settlement text dialogs (layout dialog_mcareplus_settlement_base). */
public final class DialogMcareplusSettlementBaseBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvTitle;
  public final View btnClose;
  public final TextView tvMCareEmpty;
  /**
   * Kept as a plain View despite its tv prefix, so any view type under tvScrollPolicy fits.
   */
  public final View tvScrollPolicy;
  public final TextView tvPolicyContent;

  private DialogMcareplusSettlementBaseBinding(View root) {
    rootView = root;
    tvTitle = root.findViewById(R.id.tvTitle);
    btnClose = root.findViewById(R.id.btnClose);
    tvMCareEmpty = root.findViewById(R.id.tvMCareEmpty);
    tvScrollPolicy = root.findViewById(R.id.tvScrollPolicy);
    tvPolicyContent = root.findViewById(R.id.tvPolicyContent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and attaches to parent only when asked.
   */
  public static DialogMcareplusSettlementBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mcareplus_settlement_base, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogMcareplusSettlementBaseBinding(root);
  }
}
