/*
 * Gives the settings screen's privacy row the shared title, value and switch lookups; bind wraps
 * an already inflated row.
 */
package app.ui;

import android.view.View;

/** The settings screen's privacy row. */
public final class PrivacyRowBinding extends SettingsRowBinding {
  private PrivacyRowBinding(View view) {
    super(view);
  }

  public static PrivacyRowBinding bind(View view) {
    return new PrivacyRowBinding(view);
  }
}
