/*
 * Binds the device spec sheet: the constructor looks up the badge, card and primary containers,
 * the name and title texts and one image from the root. It then hands three included subtrees to
 * their own bindings. Callers reach the header, guide sections and spec table through those nested
 * bindings rather than through this class.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The printable device spec sheet (layout fragment_device_spec). */
public final class DeviceSpecBinding implements ViewBinding {
  private final View rootView;
  public final View clDeviceSpecBadge;
  public final View clDeviceSpecCard;
  public final View clDeviceSpecPrimary;
  public final TextView tvDeviceSpecModelName;
  public final TextView tvDeviceSpecImageName;
  public final TextView tvDeviceSpecTitle;
  public final ImageView ivDeviceSpecDanmal;
  public final PrintHeaderBinding newPrintHeader;
  public final DeviceSpecDetailBinding deviceSpecGuideDetail;
  public final DeviceSpecInfoBinding deviceSpecInfo;

  private DeviceSpecBinding(View root) {
    rootView = root;
    clDeviceSpecBadge = root.findViewById(R.id.clDeviceSpecBadge);
    clDeviceSpecCard = root.findViewById(R.id.clDeviceSpecCard);
    clDeviceSpecPrimary = root.findViewById(R.id.clDeviceSpecPrimary);
    tvDeviceSpecModelName = root.findViewById(R.id.tvDeviceSpecModelName);
    tvDeviceSpecImageName = root.findViewById(R.id.tvDeviceSpecImageName);
    tvDeviceSpecTitle = root.findViewById(R.id.tvDeviceSpecTitle);
    ivDeviceSpecDanmal = root.findViewById(R.id.ivDeviceSpecDanmal);
    // The nested bindings are built after the direct lookups. Each gets the view found under its
    // include id, so its own searches stay within that subtree.
    newPrintHeader = PrintHeaderBinding.bind(root.findViewById(R.id.newPrintHeader));
    deviceSpecGuideDetail = DeviceSpecDetailBinding.bind(root.findViewById(R.id.deviceSpecGuideDetail));
    deviceSpecInfo = DeviceSpecInfoBinding.bind(root.findViewById(R.id.deviceSpecInfo));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DeviceSpecBinding bind(View root) {
    return new DeviceSpecBinding(root);
  }

  public static DeviceSpecBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params; the root is added to parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_spec, parent, false);
    if (attachToParent) parent.addView(root);
    return new DeviceSpecBinding(root);
  }
}
