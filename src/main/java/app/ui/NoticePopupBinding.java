/*
 * Binds the notice popup, a LinearLayout with a banner image, title and content texts, and close
 * and don't-show-again buttons. Both inflate overloads end in bind. bind checks the five children
 * in turn and throws, naming the first one absent. As a result, all fields of a returned binding
 * are non-null.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.monkeysphone.R;

/** View binding of layout notice_popup. */
public final class NoticePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dontShowAgainButton;

  @NonNull
  public final TextView titleText;

  private NoticePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage, @NonNull TextView closeButton, @NonNull TextView contentText, @NonNull TextView dontShowAgainButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.dontShowAgainButton = dontShowAgainButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container for its layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticePopupBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that after a break it still names the missing view. For
    // example, if banner_image and close_button are found but content_text is absent, id holds
    // R.id.content_text.
    int id;
    missingId: {
      id = R.id.banner_image;
      // findChildViewById searches the root's children and their subtrees, not the root itself. It
      // returns null if the root is not a ViewGroup.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dont_show_again_button;
      TextView dontShowAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This constructor call throws ClassCastException if the root is not a LinearLayout.
      return new NoticePopupBinding((LinearLayout) rootView, bannerImage, closeButton, contentText, dontShowAgainButton, titleText);
    }
    // getResourceName gives the "package:type/entry" form, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
