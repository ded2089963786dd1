/*
 * Binds the dialog_mobile_jaenan_alarm layout: cancel and confirm buttons, a title, a notice text
 * and a ScrollView under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks up the five views in order and refuses to build a binding when any is absent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.monkeysphone.R;

/** View binding of layout dialog_mobile_jaenan_alarm. */
public final class DialogMobileJaenanAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  private DialogMobileJaenanAlarmBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView noticeText, @NonNull ScrollView scrollView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.noticeText = noticeText;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileJaenanAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileJaenanAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mobile_jaenan_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileJaenanAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are looked up as Button, not TextView, so the layout must declare them as Button
      // or a subclass, or the assignment throws ClassCastException.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // A missing scroll_view is detected only after the two buttons and the notice text were
      // found; id then holds scroll_view for the message.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the cast to LinearLayout assumes the layout's
      // root type.
      return new DialogMobileJaenanAlarmBinding((LinearLayout) rootView, cancelButton, confirmButton, noticeText, scrollView, titleText);
    }
    // If, say, confirm_button is absent, the lookup breaks with id set to it, and the exception
    // reads "Missing required view with ID:" followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
