/*
 * Binds the standard dates notice: a title, a LinearLayout that receives the notice's rows, and a
 * close button. inflate creates the standard_notice layout and passes it to the private
 * constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Views of the standard dates notice (layout standard_notice). */
public final class StandardNoticeBinding implements ViewBinding {
  private final View rootView;
  public final TextView tvStandardNoticeTitle;
  public final LinearLayout llStandardNoticeRows;
  public final View btnStandardNoticeClose;

  private StandardNoticeBinding(View root) {
    rootView = root;
    tvStandardNoticeTitle = root.findViewById(R.id.tvStandardNoticeTitle);
    llStandardNoticeRows = root.findViewById(R.id.llStandardNoticeRows);
    btnStandardNoticeClose = root.findViewById(R.id.btnStandardNoticeClose);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach false and adds the root afterwards, so parent must be non-null when
   * attachToParent is true; missing ids leave the matching fields null.
   */
  public static StandardNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standard_notice, parent, false);
    if (attachToParent) parent.addView(root);
    return new StandardNoticeBinding(root);
  }
}
