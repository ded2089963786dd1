/*
 * Binds the release-price panel of the support-price screen: the before and changed prices, a
 * notice, an arrow, a plan view and an error message. Callers either inflate
 * item_support_price_detail_chulgo or bind a panel already in their layout, and both paths share
 * one constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The release-price panel of the support-price screen (layout item_support_price_detail_chulgo). */
public final class SupportPriceChulgoBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvItemSupportPriceDetailChulgoBeforePrice;
  public final TextView tvItemSupportPriceDetailChulgoChangePrice;
  public final TextView tvItemSupportPriceDetailNoticeChulgo;
  public final View tvItemSupportPriceDetailChulgoArrow;
  public final View tvItemSupportPriceChangeDetailChulgoYogum;
  public final View tvItemSupportPriceDetailChulgoErrorMessage;

  /**
   * Only the two price texts and the notice are typed as TextView; the other three are bare Views,
   * so callers cast them before setting text. A missing id leaves its field null.
   */
  private SupportPriceChulgoBinding(View root) {
    rootView = root;
    tvItemSupportPriceDetailChulgoBeforePrice = root.findViewById(R.id.tvItemSupportPriceDetailChulgoBeforePrice);
    tvItemSupportPriceDetailChulgoChangePrice = root.findViewById(R.id.tvItemSupportPriceDetailChulgoChangePrice);
    tvItemSupportPriceDetailNoticeChulgo = root.findViewById(R.id.tvItemSupportPriceDetailNoticeChulgo);
    tvItemSupportPriceDetailChulgoArrow = root.findViewById(R.id.tvItemSupportPriceDetailChulgoArrow);
    tvItemSupportPriceChangeDetailChulgoYogum = root.findViewById(R.id.tvItemSupportPriceChangeDetailChulgoYogum);
    tvItemSupportPriceDetailChulgoErrorMessage = root.findViewById(R.id.tvItemSupportPriceDetailChulgoErrorMessage);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Wraps a panel that already exists, for example one included in a parent layout, without
   * inflating again.
   */
  public static SupportPriceChulgoBinding bind(View root) {
    return new SupportPriceChulgoBinding(root);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it after an
   * unattached inflation.
   */
  public static SupportPriceChulgoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_support_price_detail_chulgo, parent, false);
    if (attachToParent) parent.addView(root);
    return new SupportPriceChulgoBinding(root);
  }
}
