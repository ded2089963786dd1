/*
 * Gives the settings screen's profile row the shared title, value and switch lookups; bind wraps
 * an already inflated row.
 */
package app.ui;

import android.view.View;

/** The settings screen's profile row. */
public final class ProfileRowBinding extends SettingsRowBinding {
  private ProfileRowBinding(View view) {
    super(view);
  }

  public static ProfileRowBinding bind(View view) {
    return new ProfileRowBinding(view);
  }
}
