/*
 * Binds an inflated view tree to typed references. The static bind method looks up each required
 * child by resource id under a given root and wraps seven included sub-trees in their own binding
 * classes. Only when every lookup succeeds does it pass all results to the private constructor,
 * which stores them in public final fields. The root is kept privately and returned by getRoot as
 * a NestedHorizontalAwareScrollView. A missing id stops the lookups at once and ends in a
 * NullPointerException naming that id, so a caller gets either a fully populated binding or none.
 */
package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.monkeysphone.R;
import sjw.core.monkeysphone.common.NestedHorizontalAwareScrollView;

/**
 * Instances hold no state beyond the references set once in the constructor, and nothing here
 * changes them later, so a binding stays tied to the tree it was bound from.
 */
public final class SettingsBinding implements ViewBinding {

  /**
   * Typed as the scroll view rather than View because bind casts the root to that class, and
   * getRoot hands it back with that type.
   */
  @NonNull
  private final NestedHorizontalAwareScrollView rootView;

  /**
   * The declared types mix AppCompat and plain widget classes; each must be a supertype of the
   * view actually found under its id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout fourthCard;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final ConstraintLayout firstCard;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView firstHint;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ConstraintLayout secondCard;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView secondHint;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout thirdCard;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView thirdHint;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final TextView fifthHint;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout sixthRow;

  /**
   * Sub-binding for an included layout: bind finds the include's root view and wraps it with
   * AboutRowBinding.bind, so its children are reached through this object rather than through
   * fields here; the other six Section fields follow the same pattern.
   */
  @NonNull
  public final AboutRowBinding aboutSection;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final NotifyRowBinding notifySection;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final LanguageRowBinding languageSection;

  @NonNull
  public final AppCompatTextView fourthHint;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final PrivacyRowBinding privacySection;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ProfileRowBinding profileSection;

  @NonNull
  public final SwitchRowBinding switchSection;

  @NonNull
  public final ThemeRowBinding themeSection;

  /**
   * Parameter order differs from field declaration order and must match the argument list in bind
   * exactly. Many parameters share a type such as ImageView, View or TextView, so swapping two of
   * them still compiles and silently wires the wrong widget to a field.
   */
  private SettingsBinding(@NonNull NestedHorizontalAwareScrollView rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull AppCompatImageView badgeImage, @NonNull View dividerView,
      @NonNull ImageView arrowImage, @NonNull ImageView checkImage, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ProfileRowBinding profileSection,
      @NonNull ConstraintLayout firstCard, @NonNull ConstraintLayout secondCard,
      @NonNull ConstraintLayout thirdCard, @NonNull ConstraintLayout fourthCard,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull AutoCompleteTextView searchInput, @NonNull SwitchRowBinding switchSection,
      @NonNull View thirdDivider, @NonNull View fourthDivider, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull NotifyRowBinding notifySection, @NonNull LinearLayout firstRow,
      @NonNull ThemeRowBinding themeSection, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow,
      @NonNull LanguageRowBinding languageSection, @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout sixthRow, @NonNull LinearLayout seventhRow,
      @NonNull PrivacyRowBinding privacySection, @NonNull AboutRowBinding aboutSection,
      @NonNull SeekBar volumeSeekBar, @NonNull TextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText,
      @NonNull TextView valueText, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView helperText, @NonNull TextView footerText,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView noteText,
      @NonNull TextView statusText, @NonNull AppCompatTextView buttonText,
      @NonNull AppCompatTextView linkText, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull AppCompatTextView firstHint, @NonNull AppCompatTextView secondHint,
      @NonNull TextView thirdHint, @NonNull AppCompatTextView fourthHint,
      @NonNull TextView fifthHint, @NonNull View bottomDivider) {
    // Plain assignment of every argument; no view is inspected or modified here.
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.badgeImage = badgeImage;
    this.dividerView = dividerView;
    this.arrowImage = arrowImage;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.profileSection = profileSection;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.searchInput = searchInput;
    this.switchSection = switchSection;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.notifySection = notifySection;
    this.firstRow = firstRow;
    this.themeSection = themeSection;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.languageSection = languageSection;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.privacySection = privacySection;
    this.aboutSection = aboutSection;
    this.volumeSeekBar = volumeSeekBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.helperText = helperText;
    this.footerText = footerText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.buttonText = buttonText;
    this.linkText = linkText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstHint = firstHint;
    this.secondHint = secondHint;
    this.thirdHint = thirdHint;
    this.fourthHint = fourthHint;
    this.fifthHint = fifthHint;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers need no cast to use scroll-view
   * methods on the root.
   */
  @Override
  @NonNull
  public NestedHorizontalAwareScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child in a fixed order through ViewBindings.findChildViewById, which
   * yields null when the id is absent under rootView. The generic result is cast to the local's
   * declared type, so a view of a different class under the same id throws ClassCastException
   * instead of reaching the null check. The first absent id ends the search, and later ids are
   * never looked up.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error message below.
    int id;
    // Labelled block used as a forward jump: every failed check breaks out with id still holding
    // the id just tried, while the success path returns from inside, so the code after the block
    // runs only on failure.
    missingId: {
      // If left_icon and right_icon are found but badge_image is not, the break at that check
      // leaves id equal to R.id.badge_image, and the message after the block names badge_image.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The local and field are called dividerView, but the id looked up is divider; a rename on
      // either side must keep the other in step.
      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.check_image;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Three ConstraintLayout containers are looked up before the sections and cards. The lookup
      // is by id under rootView, so where a view sits in the layout's nesting does not constrain
      // this order.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.profile_section;
      // Included layouts are found as a plain View, and the view is then handed to the child
      // binding class rather than stored directly.
      View profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before any later lookup. A failure inside
      // ProfileRowBinding.bind propagates from here as its own exception, and the later ids are
      // never searched.
      ProfileRowBinding binding_profileSection = ProfileRowBinding.bind(profileSection);

      id = R.id.first_card;
      ConstraintLayout firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      ConstraintLayout secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.third_card;
      ConstraintLayout thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.fourth_card;
      ConstraintLayout fourthCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthCard == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.search_input;
      AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.switch_section;
      View switchSection = ViewBindings.findChildViewById(rootView, id);
      if (switchSection == null) {
        break missingId;
      }
      // Same pattern as the profile section: the found include root is passed on, and the
      // constructor receives the wrapped binding, not the raw View.
      SwitchRowBinding binding_switchSection = SwitchRowBinding.bind(switchSection);

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.notify_section;
      View notifySection = ViewBindings.findChildViewById(rootView, id);
      if (notifySection == null) {
        break missingId;
      }
      NotifyRowBinding binding_notifySection = NotifyRowBinding.bind(notifySection);

      id = R.id.first_row;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.theme_section;
      View themeSection = ViewBindings.findChildViewById(rootView, id);
      if (themeSection == null) {
        break missingId;
      }
      ThemeRowBinding binding_themeSection = ThemeRowBinding.bind(themeSection);

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.fourth_row;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.language_section;
      View languageSection = ViewBindings.findChildViewById(rootView, id);
      if (languageSection == null) {
        break missingId;
      }
      LanguageRowBinding binding_languageSection = LanguageRowBinding.bind(languageSection);

      id = R.id.fifth_row;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.sixth_row;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.seventh_row;
      LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
        break missingId;
      }

      id = R.id.privacy_section;
      View privacySection = ViewBindings.findChildViewById(rootView, id);
      if (privacySection == null) {
        break missingId;
      }
      PrivacyRowBinding binding_privacySection = PrivacyRowBinding.bind(privacySection);

      id = R.id.about_section;
      View aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }
      AboutRowBinding binding_aboutSection = AboutRowBinding.bind(aboutSection);

      // volume_seek_bar is the only SeekBar and search_input the only AutoCompleteTextView looked
      // up. A change of widget class in the layout must be mirrored in the local, field and
      // constructor types.
      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.helper_text;
      AppCompatTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.button_text;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.link_text;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.first_hint;
      AppCompatTextView firstHint = ViewBindings.findChildViewById(rootView, id);
      if (firstHint == null) {
        break missingId;
      }

      id = R.id.second_hint;
      AppCompatTextView secondHint = ViewBindings.findChildViewById(rootView, id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.third_hint;
      TextView thirdHint = ViewBindings.findChildViewById(rootView, id);
      if (thirdHint == null) {
        break missingId;
      }

      id = R.id.fourth_hint;
      AppCompatTextView fourthHint = ViewBindings.findChildViewById(rootView, id);
      if (fourthHint == null) {
        break missingId;
      }

      id = R.id.fifth_hint;
      TextView fifthHint = ViewBindings.findChildViewById(rootView, id);
      if (fifthHint == null) {
        break missingId;
      }

      // bottom_divider is looked up last yet sits among the first field declarations. Its place in
      // the lookup order only affects which id is reported when several are missing.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast to
      // NestedHorizontalAwareScrollView happens after all child lookups, so binding a root of
      // another class fails here with ClassCastException rather than with the missing-view error.
      // Nested sections are passed as their binding_ wrappers.
      return new SettingsBinding((NestedHorizontalAwareScrollView) rootView, leftIcon, rightIcon,
          badgeImage, dividerView, arrowImage, checkImage, closeImage, topLayout, middleLayout,
          bottomLayout, binding_profileSection, firstCard, secondCard, thirdCard, fourthCard,
          firstDivider, secondDivider, searchInput, binding_switchSection, thirdDivider,
          fourthDivider, firstIcon, secondIcon, thirdIcon, binding_notifySection, firstRow,
          binding_themeSection, secondRow, thirdRow, fourthRow, binding_languageSection, fifthRow,
          sixthRow, seventhRow, binding_privacySection, binding_aboutSection, volumeSeekBar,
          titleText, subtitleText, captionText, valueText, labelText, helperText, footerText,
          detailText, noteText, statusText, buttonText, linkText, firstLabel, secondLabel,
          thirdLabel, firstHint, secondHint, thirdHint, fourthHint, fifthHint, bottomDivider);
    }
    // id still holds the value from the failed check. getResourceName turns it into the full
    // resource name of the form package:id/entry, so the message shows a readable name, such as
    // one ending in id/first_card, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising here, with the id named, means every view field has been checked before
    // construction, and no field of a returned binding is left null by a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
