/*
 * Wraps the about row's view through SettingsRowBinding; the constructor is private, so bind makes
 * every instance.
 */
package app.ui;

import android.view.View;

/** The settings screen's about row. */
public final class AboutRowBinding extends SettingsRowBinding {
  private AboutRowBinding(View view) {
    super(view);
  }

  public static AboutRowBinding bind(View view) {
    return new AboutRowBinding(view);
  }
}
