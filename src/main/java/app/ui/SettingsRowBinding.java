package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** One row of the settings screen (layout settings_row): a title, a value and a switch. */
public class SettingsRowBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView rowTitle;
  public final TextView rowValue;
  public final SwitchCompat rowSwitch;

  SettingsRowBinding(View view) {
    rootView = (LinearLayout) view;
    rowTitle = view.findViewById(R.id.rowTitle);
    rowValue = view.findViewById(R.id.rowValue);
    rowSwitch = view.findViewById(R.id.rowSwitch);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
