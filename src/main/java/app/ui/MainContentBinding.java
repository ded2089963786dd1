/*
 * Wraps the already inflated home content, a ScrollView with four image banners, a banner pager, a
 * telecom text and icon switcher pair, and a notice list with its empty text. It also holds a set
 * of menu buttons and four badges. The only entry point is bind, which casts the given view. The
 * constructor then resolves every view once with findViewById and wraps each badge view in
 * MainBadgeBinding. Plain fields are null for any ID the layout lacks.
 */
package app.ui;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.core.monkeysphone.R;

/** The home screen's content (layout main_content): banners, telecom text banner, menu buttons, notices. */
public final class MainContentBinding implements ViewBinding {
  private final ScrollView rootView;
  /**
   * These are four separate ImageSwitchers, each a ViewSwitcher with two child views between which
   * images are swapped. They share no state.
   */
  public final ImageSwitcher bannerSwitcher1;
  public final ImageSwitcher bannerSwitcher2;
  public final ImageSwitcher bannerSwitcher3;
  public final ImageSwitcher bannerSwitcher4;
  public final ViewPager2 bannerPager;
  /**
   * The text and icon switchers are separate widgets, so keeping the shown text and icon in step
   * is left to the caller.
   */
  public final TextSwitcher telecomTextSwitcher;
  public final ImageSwitcher telecomIconSwitcher;
  public final RecyclerView noticeList;
  public final TextView noticeEmptyText;
  public final View mobileButton;
  public final View marketButton;
  public final View numberMoveButton;
  public final View couponButton;
  public final View deliveryButton;
  public final View feedbackButton;
  public final View manualButton;
  public final View usagePeriodButton;
  public final View libraryButton;
  public final View swUpdateButton;
  public final View bizCheckButton;
  public final View eventButton;
  public final View taxButton;
  public final View businessInfoButton;
  public final View mailButton;
  public final View phoneButton;
  /**
   * This field shares its ID name with DrawerMenuBinding.vipAuthButton. Each binding searches for
   * that ID only within its own root.
   */
  public final View vipAuthButton;
  public final View asRegisterButton;
  /**
   * Each badge binding wraps only the badge root. MainBadgeBinding.bind stores the view as given,
   * so a missing badge ID yields a binding whose getRoot returns null instead of throwing.
   */
  public final MainBadgeBinding libraryBadge;
  public final MainBadgeBinding guideBadge;
  public final MainBadgeBinding mcareBadge;
  public final MainBadgeBinding eventBadge;

  private MainContentBinding(ScrollView root) {
    rootView = root;
    bannerSwitcher1 = root.findViewById(R.id.bannerSwitcher1);
    bannerSwitcher2 = root.findViewById(R.id.bannerSwitcher2);
    bannerSwitcher3 = root.findViewById(R.id.bannerSwitcher3);
    bannerSwitcher4 = root.findViewById(R.id.bannerSwitcher4);
    bannerPager = root.findViewById(R.id.bannerPager);
    telecomTextSwitcher = root.findViewById(R.id.telecomTextSwitcher);
    telecomIconSwitcher = root.findViewById(R.id.telecomIconSwitcher);
    noticeList = root.findViewById(R.id.noticeList);
    noticeEmptyText = root.findViewById(R.id.noticeEmptyText);
    mobileButton = root.findViewById(R.id.mobileButton);
    marketButton = root.findViewById(R.id.marketButton);
    numberMoveButton = root.findViewById(R.id.numberMoveButton);
    couponButton = root.findViewById(R.id.couponButton);
    deliveryButton = root.findViewById(R.id.deliveryButton);
    feedbackButton = root.findViewById(R.id.feedbackButton);
    manualButton = root.findViewById(R.id.manualButton);
    usagePeriodButton = root.findViewById(R.id.usagePeriodButton);
    libraryButton = root.findViewById(R.id.libraryButton);
    swUpdateButton = root.findViewById(R.id.swUpdateButton);
    bizCheckButton = root.findViewById(R.id.bizCheckButton);
    eventButton = root.findViewById(R.id.eventButton);
    taxButton = root.findViewById(R.id.taxButton);
    businessInfoButton = root.findViewById(R.id.businessInfoButton);
    mailButton = root.findViewById(R.id.mailButton);
    phoneButton = root.findViewById(R.id.phoneButton);
    vipAuthButton = root.findViewById(R.id.vipAuthButton);
    asRegisterButton = root.findViewById(R.id.asRegisterButton);
    libraryBadge = MainBadgeBinding.bind(root.findViewById(R.id.libraryBadge));
    guideBadge = MainBadgeBinding.bind(root.findViewById(R.id.guideBadge));
    mcareBadge = MainBadgeBinding.bind(root.findViewById(R.id.mcareBadge));
    eventBadge = MainBadgeBinding.bind(root.findViewById(R.id.eventBadge));
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The cast throws ClassCastException if view is not a ScrollView. A null view throws
   * NullPointerException at the first lookup in the constructor.
   */
  public static MainContentBinding bind(View view) {
    return new MainContentBinding((ScrollView) view);
  }
}
