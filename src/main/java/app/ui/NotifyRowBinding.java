/*
 * Gives the settings screen's notify row the shared title, value and switch lookups; bind wraps an
 * already inflated row.
 */
package app.ui;

import android.view.View;

/** The settings screen's notify row. */
public final class NotifyRowBinding extends SettingsRowBinding {
  private NotifyRowBinding(View view) {
    super(view);
  }

  public static NotifyRowBinding bind(View view) {
    return new NotifyRowBinding(view);
  }
}
