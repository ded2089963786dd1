/*
 * Wraps the inflated mobile detail layout, whose root is a ScrollView, and groups six looked-up
 * views into small holder objects by screen area. inflate builds the view tree without a parent,
 * then the private constructor searches that tree once per id and stores each result. Callers read
 * the holders' public fields, and getRoot hands back the ScrollView to set as the screen's
 * content.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.core.monkeysphone.R;

/**
 * Typed references to the mobile detail screen's layout (activity_mobile_detail): the root and
 * the few parts the screen reaches through the binding; the rest it finds by id.
 */
public final class ActivityMobileDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Header header;

  @NonNull
  public final Content content;

  @NonNull
  public final InsuranceSection insuranceSection;

  @NonNull
  public final ConsultBar consultBar;

  @NonNull
  public final SpecSection specSection;

  @NonNull
  public final ColorPicker colorPicker;

  /**
   * Runs every lookup once, at construction, so the holders reflect the tree as it was when bound;
   * views added later under the same ids are not picked up. A view found under an id but of a
   * different type from the holder's parameter raises ClassCastException here.
   */
  private ActivityMobileDetailBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    header = new Header(rootView.findViewById(R.id.md_first_extra_view), rootView.findViewById(R.id.md_second_extra_view));
    content = new Content(rootView.findViewById(R.id.md_extra_option_view));
    insuranceSection = new InsuranceSection(rootView.findViewById(R.id.md_store_insurance_text));
    consultBar = new ConsultBar(rootView.findViewById(R.id.md_mcare_plus_button));
    specSection = new SpecSection(rootView.findViewById(R.id.md_spec_title), rootView.findViewById(R.id.md_spec_content));
    colorPicker = new ColorPicker(rootView.findViewById(R.id.md_color_row));
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container. The cast fails with ClassCastException if the layout's root is not a ScrollView.
    return new ActivityMobileDetailBinding((ScrollView) inflater.inflate(R.layout.activity_mobile_detail, null, false));
  }

  /** The header's two extra labels. */
  public static final class Header {
    public final TextView firstExtraView;
    public final TextView secondExtraView;

    /**
     * The holder constructors are package-private, so holders can only be created inside app.ui,
     * which includes this binding's constructor.
     */
    Header(TextView firstExtraView, TextView secondExtraView) {
      this.firstExtraView = firstExtraView;
      this.secondExtraView = secondExtraView;
    }
  }

  /** The content's extra-option row. */
  public static final class Content {
    public final View extraOptionView;

    Content(View extraOptionView) {
      this.extraOptionView = extraOptionView;
    }
  }

  /** The store insurance line. */
  public static final class InsuranceSection {
    public final TextView storeInsuranceText;

    InsuranceSection(TextView storeInsuranceText) {
      this.storeInsuranceText = storeInsuranceText;
    }
  }

  /** The consult bar's mCare Plus button. */
  public static final class ConsultBar {
    public final Button mcarePlusButton;

    ConsultBar(Button mcarePlusButton) {
      this.mcarePlusButton = mcarePlusButton;
    }
  }

  /** The device spec block: its title and content. */
  public static final class SpecSection {
    public final TextView specTitle;
    public final LinearLayout specContent;

    SpecSection(TextView specTitle, LinearLayout specContent) {
      this.specTitle = specTitle;
      this.specContent = specContent;
    }
  }

  /** The colour picker's row. */
  public static final class ColorPicker {
    public final LinearLayout rowView;

    ColorPicker(LinearLayout rowView) {
      this.rowView = rowView;
    }
  }
}
