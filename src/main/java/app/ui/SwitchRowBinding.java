/*
 * Gives the settings screen's switch row the shared title, value and switch lookups; bind wraps an
 * already inflated row.
 */
package app.ui;

import android.view.View;

/** The settings screen's switch row. */
public final class SwitchRowBinding extends SettingsRowBinding {
  private SwitchRowBinding(View view) {
    super(view);
  }

  public static SwitchRowBinding bind(View view) {
    return new SwitchRowBinding(view);
  }
}
