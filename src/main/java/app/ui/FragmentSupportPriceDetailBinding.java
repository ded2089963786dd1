/*
 * Holds the support-price detail page's views. These are a RecyclerView with an empty-state text,
 * a date label, two icons, a calendar container, and two nested sections bound through their own
 * binding classes. An instance can be built from an existing view via bind or by inflating the
 * layout. Both paths use the same constructor, which resolves each view once with findViewById.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The support-price detail page (layout fragment_support_price_detail). */
public final class FragmentSupportPriceDetailBinding implements ViewBinding {
  private final View rootView;
  public final RecyclerView rvSupportPriceDetail;
  /**
   * The empty-state text sits alongside rvSupportPriceDetail. This class sets no visibility on
   * either, so both start as the layout defines them.
   */
  public final TextView tvSupportPriceDetailNothing;
  public final TextView tvSupportPriceDetailDate;
  public final ImageView ivSupportPriceDetailTel;
  public final ImageView ivSupportPriceDetailSubtel;
  public final View clSupportPriceDetailCalendarContainer;
  public final SupportPriceChulgoBinding layoutSupportPriceDetailChulgo;
  public final CompareBinding layoutCompare;

  private FragmentSupportPriceDetailBinding(View root) {
    rootView = root;
    rvSupportPriceDetail = root.findViewById(R.id.rvSupportPriceDetail);
    tvSupportPriceDetailNothing = root.findViewById(R.id.tvSupportPriceDetailNothing);
    tvSupportPriceDetailDate = root.findViewById(R.id.tvSupportPriceDetailDate);
    ivSupportPriceDetailTel = root.findViewById(R.id.ivSupportPriceDetailTel);
    ivSupportPriceDetailSubtel = root.findViewById(R.id.ivSupportPriceDetailSubtel);
    clSupportPriceDetailCalendarContainer = root.findViewById(R.id.clSupportPriceDetailCalendarContainer);
    // Both nested sections are found by ID here, and their child lookups are handed to their own
    // bind methods.
    layoutSupportPriceDetailChulgo = SupportPriceChulgoBinding.bind(root.findViewById(R.id.layoutSupportPriceDetailChulgo));
    layoutCompare = CompareBinding.bind(root.findViewById(R.id.layoutCompare));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * bind makes no cast, so any View type is accepted as the root, including one that is already
   * attached.
   */
  public static FragmentSupportPriceDetailBinding bind(View root) {
    return new FragmentSupportPriceDetailBinding(root);
  }

  public static FragmentSupportPriceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_price_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentSupportPriceDetailBinding(root);
  }
}
