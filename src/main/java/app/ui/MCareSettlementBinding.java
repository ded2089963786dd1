/*
 * Binds the settlement screen to its close button and its RecyclerView. inflate is the only way to
 * create an instance. The constructor resolves both views once with findViewById and leaves either
 * one null if the layout lacks its ID.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the M-Care settlement screen (layout m_care_settlement). */
public final class MCareSettlementBinding implements ViewBinding {
  private final View rootView;
  public final View btnClose;
  public final RecyclerView recyclerSettlement;

  private MCareSettlementBinding(View root) {
    rootView = root;
    btnClose = root.findViewById(R.id.btnClose);
    recyclerSettlement = root.findViewById(R.id.recyclerSettlement);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static MCareSettlementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_care_settlement, parent, false);
    if (attachToParent) parent.addView(root);
    return new MCareSettlementBinding(root);
  }
}
