/*
 * Wraps the customer-centre row, a LinearLayout, and looks up its call and contact buttons from
 * it.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.core.monkeysphone.R;

/** The drawer's customer-centre row (layout customer_center). */
public final class CustomerCenterBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View callButton;
  public final View contactButton;

  private CustomerCenterBinding(LinearLayout root) {
    rootView = root;
    callButton = root.findViewById(R.id.callButton);
    contactButton = root.findViewById(R.id.contactButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomerCenterBinding bind(View view) {
    // Only binds an existing view; the cast throws ClassCastException when the given view is not a
    // LinearLayout.
    return new CustomerCenterBinding((LinearLayout) view);
  }
}
