/*
 * Binds the print form section, a LinearLayout with a label, a list text, and buttons for
 * selecting a form or using a blank one. Both inflate overloads end in bind. bind checks the four
 * required children in order and throws, naming the first one absent, so a returned binding has no
 * null fields. DialogPrintBinding.bind calls this same bind for its nested form.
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

/** View binding of layout layout_print_form. */
public final class LayoutPrintFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBlankForm;

  @NonNull
  public final TextView btnFormSelect;

  @NonNull
  public final TextView tvFormLabel;

  @NonNull
  public final TextView tvFormList;

  private LayoutPrintFormBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBlankForm, @NonNull TextView btnFormSelect, @NonNull TextView tvFormLabel, @NonNull TextView tvFormList) {
    this.rootView = rootView;
    this.btnBlankForm = btnBlankForm;
    this.btnFormSelect = btnFormSelect;
    this.tvFormLabel = tvFormLabel;
    this.tvFormList = tvFormList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrintFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrintFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the layout root is returned rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_print_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrintFormBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that after a break it names the view that was missing.
    // For example, if btn_blank_form is found but btn_form_select is absent, id holds
    // R.id.btn_form_select.
    int id;
    missingId: {
      id = R.id.btn_blank_form;
      // findChildViewById matches inside the root's children but not the root itself. It returns
      // null if the root is not a ViewGroup.
      TextView btnBlankForm = ViewBindings.findChildViewById(rootView, id);
      if (btnBlankForm == null) {
        break missingId;
      }

      id = R.id.btn_form_select;
      TextView btnFormSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnFormSelect == null) {
        break missingId;
      }

      id = R.id.tv_form_label;
      TextView tvFormLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormLabel == null) {
        break missingId;
      }

      id = R.id.tv_form_list;
      TextView tvFormList = ViewBindings.findChildViewById(rootView, id);
      if (tvFormList == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutPrintFormBinding((LinearLayout) rootView, btnBlankForm, btnFormSelect, tvFormLabel, tvFormList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name, in
    // the "package:id/tv_form_list" form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
