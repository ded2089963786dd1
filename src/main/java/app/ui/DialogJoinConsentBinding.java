/*
 * Binds the join consent dialog, a LinearLayout with agree and decline texts plus title, content
 * and note texts. Both inflate overloads end in bind, which finds every required child. If one is
 * missing, it throws a NullPointerException naming the first missing id instead of leaving a field
 * null.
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

/** View binding of layout dialog_join_consent. */
public final class DialogJoinConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConsentAgree;

  @NonNull
  public final TextView btnConsentDecline;

  @NonNull
  public final TextView tvConsentContent;

  @NonNull
  public final TextView tvConsentNote;

  @NonNull
  public final TextView tvConsentTitle;

  private DialogJoinConsentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConsentAgree, @NonNull TextView btnConsentDecline, @NonNull TextView tvConsentContent, @NonNull TextView tvConsentNote, @NonNull TextView tvConsentTitle) {
    this.rootView = rootView;
    this.btnConsentAgree = btnConsentAgree;
    this.btnConsentDecline = btnConsentDecline;
    this.tvConsentContent = tvConsentContent;
    this.tvConsentNote = tvConsentNote;
    this.tvConsentTitle = tvConsentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_join_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinConsentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id is set before
    // each search, so it still holds the failing id when the block is left.
    missingId: {
      id = R.id.btn_consent_agree;
      TextView btnConsentAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnConsentAgree == null) {
        break missingId;
      }

      id = R.id.btn_consent_decline;
      TextView btnConsentDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnConsentDecline == null) {
        break missingId;
      }

      id = R.id.tv_consent_content;
      TextView tvConsentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentContent == null) {
        break missingId;
      }

      id = R.id.tv_consent_note;
      TextView tvConsentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentNote == null) {
        break missingId;
      }

      id = R.id.tv_consent_title;
      TextView tvConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new DialogJoinConsentBinding((LinearLayout) rootView, btnConsentAgree, btnConsentDecline, tvConsentContent, tvConsentNote, tvConsentTitle);
    }
    // Turns the failing int id into its resource name for the message. For example, if
    // tv_consent_note is the first missing view, the message names that id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
