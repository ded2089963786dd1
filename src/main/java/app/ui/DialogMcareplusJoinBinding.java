/*
 * Binds the mcareplus join dialog: back and close texts, a store name text and a ViewPager2, under
 * a LinearLayout root. Both inflate overloads route through bind, which requires all four views
 * and stops at the first one it cannot find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.core.monkeysphone.R;

/** View binding of layout dialog_mcareplus_join. */
public final class DialogMcareplusJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final ViewPager2 vpCareContainer;

  private DialogMcareplusJoinBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull TextView btnClose, @NonNull TextView tvStoreName, @NonNull ViewPager2 vpCareContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.tvStoreName = tvStoreName;
    this.vpCareContainer = vpCareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcareplusJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcareplusJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mcareplus_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcareplusJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The pager is fetched through the same generic lookup. A view under this id that is not a
      // ViewPager2 throws ClassCastException here instead of producing a missing-id error.
      id = R.id.vp_care_container;
      ViewPager2 vpCareContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpCareContainer == null) {
        break missingId;
      }

      // Built only after all four lookups pass. For example, with btn_back, btn_close and
      // tv_store_name present but vp_care_container absent, no binding is made and the error names
      // vp_care_container.
      return new DialogMcareplusJoinBinding((LinearLayout) rootView, btnBack, btnClose, tvStoreName, vpCareContainer);
    }
    // getResourceName turns the int held in id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
