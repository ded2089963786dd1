package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** One row of the settings screen (layout settings_row): a title, a value and a switch. */
public final class PrivacyRowBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView rowTitle;
  public final TextView rowValue;
  public final SwitchCompat rowSwitch;

  private PrivacyRowBinding(LinearLayout root) {
    rootView = root;
    rowTitle = root.findViewById(R.id.rowTitle);
    rowValue = root.findViewById(R.id.rowValue);
    rowSwitch = root.findViewById(R.id.rowSwitch);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PrivacyRowBinding bind(View view) {
    return new PrivacyRowBinding((LinearLayout) view);
  }
}
