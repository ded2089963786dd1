/*
 * Gives the settings screen's theme row the shared title, value and switch lookups; bind wraps an
 * already inflated row.
 */
package app.ui;

import android.view.View;

/** The settings screen's theme row. */
public final class ThemeRowBinding extends SettingsRowBinding {
  private ThemeRowBinding(View view) {
    super(view);
  }

  public static ThemeRowBinding bind(View view) {
    return new ThemeRowBinding(view);
  }
}
