/*
 * Binds the join term dialog: a close text, a title and a content text under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which checks the three views in order and builds
 * the binding only when all are present.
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
import app.core.monkeysphone.R;

/** View binding of layout dialog_mcare_join_term. */
public final class DialogMcareJoinTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMCareJoinTermClose;

  @NonNull
  public final TextView tvMCareJoinTermContent;

  @NonNull
  public final TextView tvMCareJoinTermTitle;

  private DialogMcareJoinTermBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMCareJoinTermClose, @NonNull TextView tvMCareJoinTermContent, @NonNull TextView tvMCareJoinTermTitle) {
    this.rootView = rootView;
    this.btnMCareJoinTermClose = btnMCareJoinTermClose;
    this.tvMCareJoinTermContent = tvMCareJoinTermContent;
    this.tvMCareJoinTermTitle = tvMCareJoinTermTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMcareJoinTermBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the three-argument form would throw
    // NullPointerException if asked to attach without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMcareJoinTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mcare_join_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMcareJoinTermBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go close, content, title. If both content and title are missing, id still holds the
    // content id when the block breaks, so the error names content.
    missingId: {
      id = R.id.btn_mcare_join_term_close;
      TextView btnMCareJoinTermClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMCareJoinTermClose == null) {
        break missingId;
      }

      id = R.id.tv_mcare_join_term_content;
      TextView tvMCareJoinTermContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMCareJoinTermContent == null) {
        break missingId;
      }

      id = R.id.tv_mcare_join_term_title;
      TextView tvMCareJoinTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMCareJoinTermTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the checks, so a wrong root type surfaces as
      // ClassCastException, not as a missing-id error.
      return new DialogMcareJoinTermBinding((LinearLayout) rootView, btnMCareJoinTermClose, tvMCareJoinTermContent, tvMCareJoinTermTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
