/*
 * Binds the register dialog's views: two text inputs and the cancel, guide and submit buttons.
 * Both inflate overloads end in bind, which requires all five views and stops at the first one
 * that is missing, so a returned binding never has a null field.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core.monkeysphone.R;

/** View binding of layout dialog_register. */
public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button guideButton;

  @NonNull
  public final EditText idInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button submitButton;

  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull Button guideButton, @NonNull EditText idInput, @NonNull EditText passwordInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.guideButton = guideButton;
    this.idInput = idInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to place the root, for example
   * as a dialog's content view.
   */
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when attachToParent is true, inflation passes attach false and then calls addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in a fixed order: cancel, guide, id, password, submit. id is set before
   * each lookup, so when one lookup fails, the break carries the id of that first missing view to
   * the error below.
   */
  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump past the return to the shared error path, with
    // no nesting and no flag.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guide_button;
      Button guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.id_input;
      EditText idInput = ViewBindings.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new RegisterBinding((LinearLayout) rootView, cancelButton, guideButton, idInput, passwordInput, submitButton);
    }
    // The missing id is turned into its resource name, so the NullPointerException names the
    // absent view; the root itself must be a LinearLayout, or the cast above throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
