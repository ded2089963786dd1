/*
 * Binds one settlement row's six text views, from title through type. inflate creates the layout,
 * and the constructor looks each view up once with findViewById. The row can then be updated
 * through these fields without further lookups.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of one M-Care settlement row (layout m_care_settlement_item). */
public final class MCareSettlementItemBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvCaption;
  public final TextView tvStatus;
  public final TextView tvValue;
  public final TextView tvType;

  private MCareSettlementItemBinding(View root) {
    rootView = root;
    tvTitle = root.findViewById(R.id.tvTitle);
    tvSubtitle = root.findViewById(R.id.tvSubtitle);
    tvCaption = root.findViewById(R.id.tvCaption);
    tvStatus = root.findViewById(R.id.tvStatus);
    tvValue = root.findViewById(R.id.tvValue);
    tvType = root.findViewById(R.id.tvType);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, passing parent still lets the row's layout params be built for that
   * parent without adding the row to it. parent must be non-null when attachToParent is true.
   */
  public static MCareSettlementItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_care_settlement_item, parent, false);
    if (attachToParent) parent.addView(root);
    return new MCareSettlementItemBinding(root);
  }
}
