package app.ui;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import app.core.monkeysphone.R;

/** A "new" badge (layout main_badge); only its root is shown or hidden. */
public final class MainBadgeBinding implements ViewBinding {
  private final View rootView;

  private MainBadgeBinding(View root) {
    rootView = root;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MainBadgeBinding bind(View view) {
    return new MainBadgeBinding((View) view);
  }
}
