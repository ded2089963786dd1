/*
 * Keeps references to the rental plan price table. These are the basic price, month and plan
 * labels, the option-price and payment sections, the section titles and a confirm button. inflate
 * creates the layout, and the private constructor resolves each view once by findViewById. Any
 * field whose ID the layout lacks is left null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the rental plan price table (layout dialog_rental_yogum_detail). */
public final class DialogRentalYogumDetailBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvBasicPrice;
  public final TextView tvMonth;
  public final TextView tvPlain;
  /**
   * These fields are typed ConstraintLayout, so the view at each ID must be one, or the assignment
   * throws ClassCastException.
   */
  public final ConstraintLayout layoutOptionPrice;
  public final ConstraintLayout layoutPayment;
  public final TextView tvDiscountTitle;
  public final TextView tvPriceTitle;
  public final TextView tvPaymentTitle;
  public final View btnConfirm;

  private DialogRentalYogumDetailBinding(View root) {
    rootView = root;
    tvBasicPrice = root.findViewById(R.id.tvBasicPrice);
    tvMonth = root.findViewById(R.id.tvMonth);
    tvPlain = root.findViewById(R.id.tvPlain);
    layoutOptionPrice = root.findViewById(R.id.layoutOptionPrice);
    layoutPayment = root.findViewById(R.id.layoutPayment);
    tvDiscountTitle = root.findViewById(R.id.tvDiscountTitle);
    tvPriceTitle = root.findViewById(R.id.tvPriceTitle);
    tvPaymentTitle = root.findViewById(R.id.tvPaymentTitle);
    btnConfirm = root.findViewById(R.id.btnConfirm);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true. The unattached inflate returns the layout
   * root that the constructor wraps.
   */
  public static DialogRentalYogumDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rental_yogum_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogRentalYogumDetailBinding(root);
  }
}
