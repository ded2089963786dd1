/*
 * Holds typed references to the home screen's views, found once by id when the binding is made.
 * inflate builds activity_main without a parent and hands it to bind. bind casts the root to
 * DrawerLayout and looks up each view below it. The drawer menu and main content get their own
 * nested bindings.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import app.core.monkeysphone.R;
import season.SeasonEffectView;

/** The home screen (layout activity_main). */
public final class ActivityMainBinding implements ViewBinding {
  private final DrawerLayout rootView;
  public final DrawerLayout drawerLayout;
  public final View mainLayout;
  public final View menuButton;
  public final View headerButton;
  public final TextView themeText;
  public final TextView noticeText;
  public final SeasonEffectView effectView;
  public final ImageView seasonImage;
  public final ImageView seasonLeftImage;
  public final ImageView seasonRightImage;
  public final ImageView seasonEffectImage;
  public final DrawerMenuBinding drawerMenu;
  public final MainContentBinding content;

  private ActivityMainBinding(DrawerLayout root) {
    rootView = root;
    // drawerLayout and the root are the same view.
    drawerLayout = root;
    // findViewById searches the whole tree under the root; an id missing from the layout leaves
    // its field null.
    mainLayout = root.findViewById(R.id.mainLayout);
    menuButton = root.findViewById(R.id.menuButton);
    headerButton = root.findViewById(R.id.headerButton);
    themeText = root.findViewById(R.id.themeText);
    noticeText = root.findViewById(R.id.noticeText);
    effectView = root.findViewById(R.id.effectView);
    seasonImage = root.findViewById(R.id.seasonImage);
    seasonLeftImage = root.findViewById(R.id.seasonLeftImage);
    seasonRightImage = root.findViewById(R.id.seasonRightImage);
    seasonEffectImage = root.findViewById(R.id.seasonEffectImage);
    // The included views are handed to their own binding classes' bind.
    drawerMenu = DrawerMenuBinding.bind(root.findViewById(R.id.drawerMenu));
    content = MainContentBinding.bind(root.findViewById(R.id.content));
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding bind(View view) {
    // A view whose root is not a DrawerLayout fails here with ClassCastException.
    return new ActivityMainBinding((DrawerLayout) view);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and its layout_
    // attributes have no parent to apply to.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }
}
