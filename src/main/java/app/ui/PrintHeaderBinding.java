/*
 * Looks up the views of a printed page's header once and keeps them as public fields, so the print
 * code fills in the logo, title, page counter, subtitle and the three join blocks without
 * searching again. Either inflate builds the print_header layout, or bind wraps a header that is
 * already inflated, and both go through the one private constructor.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/** Header of a printed page: maker logo, title, page counter, subtitle and the join blocks (layout print_header). */
public final class PrintHeaderBinding implements ViewBinding {
  private final View rootView;
  public final View clNewPrintHeaderBrand;
  public final TextView tvNewPrintHeaderDetailTitle;
  public final TextView tvNewPrintHeaderCount;
  public final TextView tvNewPrintHeaderSubtitle;
  public final ImageView ivNewPrintHeaderLogo;
  public final ConstraintLayout clNewPrintHeaderJoinType;
  public final ConstraintLayout clNewPrintHeaderGongsiType;
  public final ConstraintLayout clNewPrintHeaderJoinDate;

  /**
   * Each lookup is a plain findViewById, so a view missing from the given layout leaves its field
   * null instead of failing here; only the brand block is kept as a bare View.
   */
  private PrintHeaderBinding(View root) {
    rootView = root;
    clNewPrintHeaderBrand = root.findViewById(R.id.clNewPrintHeaderBrand);
    tvNewPrintHeaderDetailTitle = root.findViewById(R.id.tvNewPrintHeaderDetailTitle);
    tvNewPrintHeaderCount = root.findViewById(R.id.tvNewPrintHeaderCount);
    tvNewPrintHeaderSubtitle = root.findViewById(R.id.tvNewPrintHeaderSubtitle);
    ivNewPrintHeaderLogo = root.findViewById(R.id.ivNewPrintHeaderLogo);
    clNewPrintHeaderJoinType = root.findViewById(R.id.clNewPrintHeaderJoinType);
    clNewPrintHeaderGongsiType = root.findViewById(R.id.clNewPrintHeaderGongsiType);
    clNewPrintHeaderJoinDate = root.findViewById(R.id.clNewPrintHeaderJoinDate);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PrintHeaderBinding bind(View root) {
    return new PrintHeaderBinding(root);
  }

  /**
   * The layout is inflated with attach set to false and added by hand afterwards, so parent must
   * be non-null whenever attachToParent is true.
   */
  public static PrintHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_header, parent, false);
    if (attachToParent) parent.addView(root);
    return new PrintHeaderBinding(root);
  }
}
