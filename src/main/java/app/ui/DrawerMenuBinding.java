/*
 * Wraps an already inflated drawer panel whose root is a ScrollView. It exposes the menu buttons,
 * the user name, mail and pay-period texts, the version labels and a nested customer-center
 * section. The only entry point is bind, so the caller must supply the inflated view. bind casts
 * that view, and the constructor resolves every child once with findViewById. A field is null when
 * its ID is absent.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.core.monkeysphone.R;

/** The home screen's drawer panel (layout drawer_menu). */
public final class DrawerMenuBinding implements ViewBinding {
  /**
   * The root is kept as a ScrollView so that getRoot returns the concrete type.
   */
  private final ScrollView rootView;
  public final View vipAuthButton;
  public final View myCouponButton;
  public final View couponRegisterButton;
  public final View menuSheetButton;
  public final View terminalMoveButton;
  public final View homepageButton;
  public final View termsButton;
  public final View privacyButton;
  public final View passwordButton;
  public final View settingButton;
  public final View logoutButton;
  public final TextView payPeriodText;
  public final TextView nameText;
  public final TextView mailText;
  public final TextView latestVersionText;
  public final TextView currentVersionText;
  public final CustomerCenterBinding customerCenter;

  private DrawerMenuBinding(ScrollView root) {
    rootView = root;
    vipAuthButton = root.findViewById(R.id.vipAuthButton);
    myCouponButton = root.findViewById(R.id.myCouponButton);
    couponRegisterButton = root.findViewById(R.id.couponRegisterButton);
    menuSheetButton = root.findViewById(R.id.menuSheetButton);
    terminalMoveButton = root.findViewById(R.id.terminalMoveButton);
    homepageButton = root.findViewById(R.id.homepageButton);
    termsButton = root.findViewById(R.id.termsButton);
    privacyButton = root.findViewById(R.id.privacyButton);
    passwordButton = root.findViewById(R.id.passwordButton);
    settingButton = root.findViewById(R.id.settingButton);
    logoutButton = root.findViewById(R.id.logoutButton);
    payPeriodText = root.findViewById(R.id.payPeriodText);
    nameText = root.findViewById(R.id.nameText);
    mailText = root.findViewById(R.id.mailText);
    latestVersionText = root.findViewById(R.id.latestVersionText);
    currentVersionText = root.findViewById(R.id.currentVersionText);
    // The nested section's child lookups are delegated to CustomerCenterBinding.bind, so its child
    // IDs are not resolved in this class.
    customerCenter = CustomerCenterBinding.bind(root.findViewById(R.id.customerCenter));
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The cast throws ClassCastException if view is not a ScrollView. A null view passes the cast,
   * then throws NullPointerException at the first findViewById call in the constructor.
   */
  public static DrawerMenuBinding bind(View view) {
    return new DrawerMenuBinding((ScrollView) view);
  }
}
