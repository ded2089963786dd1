/*
 * Reuses the settings-row binding unchanged for the language row; instances come only from bind.
 */
package app.ui;

import android.view.View;

/** The settings screen's language row. */
public final class LanguageRowBinding extends SettingsRowBinding {
  private LanguageRowBinding(View view) {
    super(view);
  }

  public static LanguageRowBinding bind(View view) {
    return new LanguageRowBinding(view);
  }
}
