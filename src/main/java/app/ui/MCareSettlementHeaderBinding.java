/*
 * Binds the settlement header, a ConstraintLayout holding amount and count labels, a progress bar
 * and an empty-state text. It also holds month navigation buttons and several action buttons.
 * inflate creates the layout and casts its root, and the constructor then resolves each view once
 * with findViewById. A field is null when its ID is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the M-Care settlement header row (layout m_care_settlement_header). */
public final class MCareSettlementHeaderBinding implements ViewBinding {
  /**
   * The root is kept as a ConstraintLayout so that getRoot returns that type. inflate casts to it
   * and throws ClassCastException for any other root.
   */
  private final ConstraintLayout rootView;
  public final TextView tvSettlementDate;
  public final TextView tvSettlementAmt;
  public final TextView tvCarryOverAmt;
  public final TextView tvClawbackAmt;
  public final TextView tvPaymentAmt;
  public final TextView tvSalesCount;
  public final TextView tvCancelCount;
  public final TextView tvTotalCount;
  public final TextView tvComparisonCount;
  public final TextView tvMCareEmpty;
  public final ProgressBar progressSettlement;
  /**
   * The month navigation buttons are typed as View, so without a cast only View methods such as
   * setOnClickListener apply.
   */
  public final View btnPrevMonth;
  public final View btnNextMonth;
  public final View btnContact;
  public final View btnGuide;
  public final View btnRequest;
  public final View btnStandard;
  public final View btnPolicy;

  /**
   * findViewById searches the whole subtree of this root, so views nested at any depth are found.
   */
  private MCareSettlementHeaderBinding(ConstraintLayout root) {
    rootView = root;
    tvSettlementDate = root.findViewById(R.id.tvSettlementDate);
    tvSettlementAmt = root.findViewById(R.id.tvSettlementAmt);
    tvCarryOverAmt = root.findViewById(R.id.tvCarryOverAmt);
    tvClawbackAmt = root.findViewById(R.id.tvClawbackAmt);
    tvPaymentAmt = root.findViewById(R.id.tvPaymentAmt);
    tvSalesCount = root.findViewById(R.id.tvSalesCount);
    tvCancelCount = root.findViewById(R.id.tvCancelCount);
    tvTotalCount = root.findViewById(R.id.tvTotalCount);
    tvComparisonCount = root.findViewById(R.id.tvComparisonCount);
    tvMCareEmpty = root.findViewById(R.id.tvMCareEmpty);
    progressSettlement = root.findViewById(R.id.progressSettlement);
    btnPrevMonth = root.findViewById(R.id.btnPrevMonth);
    btnNextMonth = root.findViewById(R.id.btnNextMonth);
    btnContact = root.findViewById(R.id.btnContact);
    btnGuide = root.findViewById(R.id.btnGuide);
    btnRequest = root.findViewById(R.id.btnRequest);
    btnStandard = root.findViewById(R.id.btnStandard);
    btnPolicy = root.findViewById(R.id.btnPolicy);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached so that the returned view is the layout's own root and can
   * be cast. parent must be non-null when attachToParent is true.
   */
  public static MCareSettlementHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_care_settlement_header, parent, false);
    if (attachToParent) parent.addView(root);
    return new MCareSettlementHeaderBinding((ConstraintLayout) root);
  }
}
