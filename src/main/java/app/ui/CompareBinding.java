/*
 * Holds the compare panel's views: the constructor looks up the thumbnail, texts, image,
 * empty-state view and three buttons from a root, and binds the nested spec block through
 * CompareSpecBinding. bind wraps a tree that already exists, while inflate first creates one from
 * layout_compare; both end in the same constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** The compare panel of the support-price screen (layout layout_compare). */
public final class CompareBinding implements ViewBinding {
  private final View rootView;
  public final LinearLayout llCompareThumb;
  public final TextView tvCompareName;
  public final TextView tvCompareInfo;
  public final TextView tvCompareColorname;
  public final TextView tvCompareSpecSummary;
  public final TextView tvCompareSpecNote;
  public final ImageView ivCompareImg;
  public final View ivCompareEmpty;
  public final View btnCompareDetail;
  public final View btnCompareResetItem;
  public final View btnCompareMore;
  public final CompareSpecBinding layoutCompareSpec;

  private CompareBinding(View root) {
    rootView = root;
    llCompareThumb = root.findViewById(R.id.llCompareThumb);
    tvCompareName = root.findViewById(R.id.tvCompareName);
    tvCompareInfo = root.findViewById(R.id.tvCompareInfo);
    tvCompareColorname = root.findViewById(R.id.tvCompareColorname);
    tvCompareSpecSummary = root.findViewById(R.id.tvCompareSpecSummary);
    tvCompareSpecNote = root.findViewById(R.id.tvCompareSpecNote);
    ivCompareImg = root.findViewById(R.id.ivCompareImg);
    ivCompareEmpty = root.findViewById(R.id.ivCompareEmpty);
    btnCompareDetail = root.findViewById(R.id.btnCompareDetail);
    btnCompareResetItem = root.findViewById(R.id.btnCompareResetItem);
    btnCompareMore = root.findViewById(R.id.btnCompareMore);
    // The include's root is found by its own id and handed to CompareSpecBinding, so the spec
    // texts are looked up only inside that subtree.
    layoutCompareSpec = CompareSpecBinding.bind(root.findViewById(R.id.layoutCompareSpec));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CompareBinding bind(View root) {
    return new CompareBinding(root);
  }

  public static CompareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_compare, parent, false);
    // Passing parent to inflate gives the root layout params from that container without adding
    // it; the view is added here only when asked. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return new CompareBinding(root);
  }
}
