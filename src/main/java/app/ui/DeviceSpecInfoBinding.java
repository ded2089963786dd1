/*
 * Binds the spec table of the device spec sheet: twenty-one TextViews, one per spec row such as
 * OS, release, CPU, battery, cameras and network. DeviceSpecBinding creates it from its
 * deviceSpecInfo include; inflate builds a standalone copy from device_spec_info.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The spec table of the spec sheet (layout device_spec_info). */
public final class DeviceSpecInfoBinding implements ViewBinding {
  /**
   * The root is kept only for getRoot; every field below is a TextView looked up once in the
   * constructor.
   */
  private final View rootView;
  public final TextView tvDeviceSpecOs;
  public final TextView tvDeviceSpecRelease;
  public final TextView tvDeviceSpecWeight;
  public final TextView tvDeviceSpecSize;
  public final TextView tvDeviceSpecBiometrics;
  public final TextView tvDeviceSpecStorage;
  public final TextView tvDeviceSpecMemory;
  public final TextView tvDeviceSpecCpu;
  public final TextView tvDeviceSpecBattery;
  public final TextView tvDeviceSpecWirelessCharging;
  public final TextView tvDeviceSpecColor;
  public final TextView tvDeviceSpecWaterproof;
  public final TextView tvDeviceSpecCameraFront;
  public final TextView tvDeviceSpecCameraRear;
  public final TextView tvDeviceSpecResolution;
  public final TextView tvDeviceSpecCharging;
  public final TextView tvDeviceSpecDisplay;
  public final TextView tvDeviceSpecWifi;
  public final TextView tvDeviceSpecAudio;
  public final TextView tvDeviceSpecSound;
  public final TextView tvDeviceSpecNetwork;

  /**
   * All twenty-one lookups run against the same root. When bound from DeviceSpecBinding, that root
   * is the include's view, so ids outside the table are not found even if they exist elsewhere on
   * the sheet.
   */
  private DeviceSpecInfoBinding(View root) {
    rootView = root;
    tvDeviceSpecOs = root.findViewById(R.id.tvDeviceSpecOs);
    tvDeviceSpecRelease = root.findViewById(R.id.tvDeviceSpecRelease);
    tvDeviceSpecWeight = root.findViewById(R.id.tvDeviceSpecWeight);
    tvDeviceSpecSize = root.findViewById(R.id.tvDeviceSpecSize);
    tvDeviceSpecBiometrics = root.findViewById(R.id.tvDeviceSpecBiometrics);
    tvDeviceSpecStorage = root.findViewById(R.id.tvDeviceSpecStorage);
    tvDeviceSpecMemory = root.findViewById(R.id.tvDeviceSpecMemory);
    tvDeviceSpecCpu = root.findViewById(R.id.tvDeviceSpecCpu);
    tvDeviceSpecBattery = root.findViewById(R.id.tvDeviceSpecBattery);
    tvDeviceSpecWirelessCharging = root.findViewById(R.id.tvDeviceSpecWirelessCharging);
    tvDeviceSpecColor = root.findViewById(R.id.tvDeviceSpecColor);
    tvDeviceSpecWaterproof = root.findViewById(R.id.tvDeviceSpecWaterproof);
    tvDeviceSpecCameraFront = root.findViewById(R.id.tvDeviceSpecCameraFront);
    tvDeviceSpecCameraRear = root.findViewById(R.id.tvDeviceSpecCameraRear);
    tvDeviceSpecResolution = root.findViewById(R.id.tvDeviceSpecResolution);
    tvDeviceSpecCharging = root.findViewById(R.id.tvDeviceSpecCharging);
    tvDeviceSpecDisplay = root.findViewById(R.id.tvDeviceSpecDisplay);
    tvDeviceSpecWifi = root.findViewById(R.id.tvDeviceSpecWifi);
    tvDeviceSpecAudio = root.findViewById(R.id.tvDeviceSpecAudio);
    tvDeviceSpecSound = root.findViewById(R.id.tvDeviceSpecSound);
    tvDeviceSpecNetwork = root.findViewById(R.id.tvDeviceSpecNetwork);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Wraps an existing tree without inflating; DeviceSpecBinding calls this with the view found
   * under deviceSpecInfo.
   */
  public static DeviceSpecInfoBinding bind(View root) {
    return new DeviceSpecInfoBinding(root);
  }

  /**
   * Inflates device_spec_info on its own, unlike DeviceSpecBinding's path through bind, and
   * attaches to parent only when asked.
   */
  public static DeviceSpecInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_spec_info, parent, false);
    if (attachToParent) parent.addView(root);
    return new DeviceSpecInfoBinding(root);
  }
}
