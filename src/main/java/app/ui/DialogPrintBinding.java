/*
 * Binds the print dialog's LinearLayout root to its title text, print and close buttons, and a
 * nested form section, which is bound through LayoutPrintFormBinding. Both inflate overloads end
 * in bind. bind looks up each required child in turn and throws if one is absent. Because of that
 * check, every public field of a returned binding is non-null.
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

/** View binding of layout dialog_print. */
public final class DialogPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final TextView btnPrintClose;

  @NonNull
  public final LayoutPrintFormBinding formLayout;

  @NonNull
  public final TextView tvPrintTitle;

  private DialogPrintBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPrint, @NonNull TextView btnPrintClose, @NonNull LayoutPrintFormBinding formLayout, @NonNull TextView tvPrintTitle) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnPrintClose = btnPrintClose;
    this.formLayout = formLayout;
    this.tvPrintTitle = tvPrintTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container for its layout params, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root for bind, not the
    // parent. parent must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.dialog_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID of the child that
    // was not found. Lookups run in the order shown, and only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_print;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_print_close;
      TextView btnPrintClose = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintClose == null) {
        break missingId;
      }

      id = R.id.form_layout;
      View formLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (formLayoutView == null) {
        break missingId;
      }
      // LayoutPrintFormBinding.bind checks the form's own four children, throws if any is missing,
      // and casts this view to LinearLayout.
      LayoutPrintFormBinding formLayout = LayoutPrintFormBinding.bind(formLayoutView);

      id = R.id.tv_print_title;
      TextView tvPrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogPrintBinding((LinearLayout) rootView, btnPrint, btnPrintClose, formLayout, tvPrintTitle);
    }
    // getResourceName gives the full "package:type/entry" name, so the message can name, for
    // example, btn_print_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
