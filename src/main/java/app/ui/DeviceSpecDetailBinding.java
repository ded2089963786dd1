/*
 * Binds the spec sheet's four guide sections, Design, Special, Camera and AfterService, each made
 * of a heading text, a decoration view and a content text. DeviceSpecBinding creates it from the
 * deviceSpecGuideDetail include; inflate builds a standalone copy from device_spec_detail.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The four guide sections of the spec sheet (layout device_spec_detail). */
public final class DeviceSpecDetailBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvDeviceSpecGuideDetailDesign;
  public final View viewDeviceSpecGuideDetailDesignDecoration;
  public final TextView tvDeviceSpecGuideDetailDesignContent;
  public final TextView tvDeviceSpecGuideDetailSpecial;
  public final View viewDeviceSpecGuideDetailSpecialDecoration;
  public final TextView tvDeviceSpecGuideDetailSpecialContent;
  public final TextView tvDeviceSpecGuideDetailCamera;
  public final View viewDeviceSpecGuideDetailCameraDecoration;
  public final TextView tvDeviceSpecGuideDetailCameraContent;
  public final TextView tvDeviceSpecGuideDetailAfterService;
  public final View viewDeviceSpecGuideDetailAfterServiceDecoration;
  public final TextView tvDeviceSpecGuideDetailAfterServiceContent;

  /**
   * Lookups are grouped three per section: heading, decoration, content. A new section needs a
   * field and a lookup for each of its three ids.
   */
  private DeviceSpecDetailBinding(View root) {
    rootView = root;
    // Decoration views are kept as plain View, so any widget type in the layout fits. Headings and
    // contents must be TextView, or the assignment throws ClassCastException.
    tvDeviceSpecGuideDetailDesign = root.findViewById(R.id.tvDeviceSpecGuideDetailDesign);
    viewDeviceSpecGuideDetailDesignDecoration = root.findViewById(R.id.viewDeviceSpecGuideDetailDesignDecoration);
    tvDeviceSpecGuideDetailDesignContent = root.findViewById(R.id.tvDeviceSpecGuideDetailDesignContent);
    tvDeviceSpecGuideDetailSpecial = root.findViewById(R.id.tvDeviceSpecGuideDetailSpecial);
    viewDeviceSpecGuideDetailSpecialDecoration = root.findViewById(R.id.viewDeviceSpecGuideDetailSpecialDecoration);
    tvDeviceSpecGuideDetailSpecialContent = root.findViewById(R.id.tvDeviceSpecGuideDetailSpecialContent);
    tvDeviceSpecGuideDetailCamera = root.findViewById(R.id.tvDeviceSpecGuideDetailCamera);
    viewDeviceSpecGuideDetailCameraDecoration = root.findViewById(R.id.viewDeviceSpecGuideDetailCameraDecoration);
    tvDeviceSpecGuideDetailCameraContent = root.findViewById(R.id.tvDeviceSpecGuideDetailCameraContent);
    tvDeviceSpecGuideDetailAfterService = root.findViewById(R.id.tvDeviceSpecGuideDetailAfterService);
    viewDeviceSpecGuideDetailAfterServiceDecoration = root.findViewById(R.id.viewDeviceSpecGuideDetailAfterServiceDecoration);
    tvDeviceSpecGuideDetailAfterServiceContent = root.findViewById(R.id.tvDeviceSpecGuideDetailAfterServiceContent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DeviceSpecDetailBinding bind(View root) {
    return new DeviceSpecDetailBinding(root);
  }

  /**
   * Passing the parent with false lets the root take that parent's layout params. The root is
   * added only if attachToParent is true, and a null parent then throws NullPointerException.
   */
  public static DeviceSpecDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_spec_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return new DeviceSpecDetailBinding(root);
  }
}
