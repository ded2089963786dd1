package app.core.monkeysphone.ui.screen.detailmobile;

import analytics.EventLogger;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import common.AlertDialogBuilder;
import common.DetailView;
import common.PriceInfo;
import common.StringUtil;
import common.ToastUtils;
import contract.ContractOption;
import discount.DiscountItem;
import entity.AddonItem;
import entity.ContractType;
import entity.DetailModel;
import entity.ExtraOption;
import entity.PlanInfo;
import java.util.ArrayList;
import label.InstallmentLabels;
import product.ProductType;
import app.core.monkeysphone.R;
import spec.SpecView;
import app.telecom.plan.DetailState;
import telecom.Carrier;

/**
 * Mobile phone product detail screen.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static AppCompatActivity hostActivity;
    TextView noteText;
    View dividerView;
    View divider;
    ImageView specImage;
    ImageView closeIcon;
    View headerView;
    TextView shareText;
    ImageView closeArrow;
    RelativeLayout headerLayout;
    private DetailPresenter detailPresenter;
    TextView detailText;
    RelativeLayout contentLayout;
    TextView titleText;
    View topMarginView;
    RelativeLayout chargeSection2;
    TextView planSelectText;
    int savedPosition;
    int savedOffset;
    RelativeLayout planBox;
    View saveButton;
    int savedTop;
    RelativeLayout planDetailBox;
    View resetButton;
    int savedHeight;
    RelativeLayout couponLayout3;
    TextView deliverySelectText;
    View extraButton;
    ConstraintLayout topPanel;
    TextView subtitleText;
    ConstraintLayout bottomPanel;
    TextView deviceSelectText;
    TextView summaryText;
    TextView colorSelectText;
    TextView storageSelectText;
    TextView footerText;
    TextView carrierSelectText;
    TextView giftSelectText;
    private Carrier carrier;
    TextView joinTypeSelectText;
    TextView memoSelectText;
    private Carrier accountInfo;
    TextView customerSelectText;
    TextView installmentSelectText;
    TextView couponSelectText;
    ViewGroup listContainer;
    LinearLayout itemLayout;
    TextView supportSelectText;
    TextView optionText;
    View emptySpecView;
    TextView extraSupportSelectText;
    TextView valueText;
    TextView messageText;
    TextView contractSelectText;
    private SpecView specView;
    TextView discountSelectText;
    RelativeLayout pointLayout;
    ImageView expandIcon;
    TextView cardSelectText;
    RelativeLayout bannerLayout;
    ImageView arrowView;
    ImageView arrowImage2;
    TextView bundleSelectText;
    ImageView checkIcon;
    TextView promotionSelectText;
    TextView voucherSelectText;
    TextView captionText;
    TextView addonSelectText;
    ImageView iconImage;
    TextView insuranceSelectText;
    ImageView thumbnailImage;
    private TextView priceText3;
    private DetailModel basePlanInfo;
    TextView ageText;
    private PlanInfo planInfo;
    private boolean initialized;
    private DetailModel model;
    private boolean hasMembership;

    static boolean checkDataPlan(MobileDetailActivity activity2) {
        return activity2.hasDataPlan();
    }

    static DetailModel getActivityModel(MobileDetailActivity activity2) {
        return activity2.getTaggedModel();
    }

    static boolean checkSelectionEmpty(MobileDetailActivity activity2) {
        return activity2.isSelectionEmpty();
    }

    static AddonItem getActivitySelectedPlan(MobileDetailActivity activity2) {
        return activity2.getSelectedPlan();
    }

    /**
     * Offsets the shorter of the two boxes so both columns line up.
     */
    private void alignPlanBoxes() {
        // Heights are zero until the views have been laid out, so this must run after layout.
        int leftHeight = chargeSection2.getHeight();
        int rightHeight = planBox.getHeight();
        int diff = Math.abs(leftHeight - rightHeight);
        int smallMargin = getResources().getDimensionPixelSize(R.dimen.white_space_size_16x);
        RelativeLayout.LayoutParams seriesLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams planLp = new RelativeLayout.LayoutParams(planBox.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The shorter column gets the height difference added to its top margin. With left 300,
        // right 420 and margin m, the coupon layout gets 120 + m and the plan detail box gets m.
        // The added margin is always zero here, since both parameter objects are new.
        if (leftHeight < rightHeight) {
            seriesLp.topMargin = diff + planLp.topMargin + smallMargin;
            planLp.topMargin = smallMargin;
        } else {
            planLp.topMargin = diff + seriesLp.topMargin + smallMargin;
            seriesLp.topMargin = smallMargin;
        }
        // New LayoutParams carry no rules, so the BELOW anchors must be added again or the boxes
        // lose their position.
        seriesLp.addRule(RelativeLayout.BELOW, R.id.productsway);
        couponLayout3.setLayoutParams(seriesLp);
        planLp.addRule(RelativeLayout.BELOW, R.id.topTitle);
        planDetailBox.setLayoutParams(planLp);
    }

    private void confirmSelection(final DetailModel selected, final View view) {
        // The flag is cleared before the click is repeated, so the repeated click runs with
        // membership mode off.
        hasMembership = false;
        selected.restoreDefaults();
        view.performClick();
    }

    private void bindClickListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View v) {
                onSelectionClick(v);
            }
        };
        planSelectText.setOnClickListener(clickListener);
        findViewById(R.id.topTitle_layout).setOnClickListener(clickListener);
        deviceSelectText.setOnClickListener(clickListener);
        final View sp2 = findViewById(R.id.spec);
        sp2.setOnClickListener(clickListener);
        // Touches on the device text are forwarded to the spec view
        deviceSelectText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return forwardTouch(sp2, v, event);
            }
        });
        colorSelectText.setOnClickListener(clickListener);
        storageSelectText.setOnClickListener(clickListener);
        carrierSelectText.setOnClickListener(clickListener);
        joinTypeSelectText.setOnClickListener(clickListener);
        contractSelectText.setOnClickListener(clickListener);
        installmentSelectText.setOnClickListener(clickListener);
        supportSelectText.setOnClickListener(clickListener);
        extraSupportSelectText.setOnClickListener(clickListener);
        discountSelectText.setOnClickListener(clickListener);
        cardSelectText.setOnClickListener(clickListener);
        bundleSelectText.setOnClickListener(clickListener);
        promotionSelectText.setOnClickListener(clickListener);
        voucherSelectText.setOnClickListener(clickListener);
        addonSelectText.setOnClickListener(clickListener);
        insuranceSelectText.setOnClickListener(clickListener);
        deliverySelectText.setOnClickListener(clickListener);
        findViewById(R.id.check_layout).setOnClickListener(clickListener);
        giftSelectText.setOnClickListener(clickListener);
        memoSelectText.setOnClickListener(clickListener);
        customerSelectText.setOnClickListener(clickListener);
        couponSelectText.setOnClickListener(clickListener);
        pointLayout.setOnClickListener(clickListener);
        findViewById(R.id.favorite_icon).setOnClickListener(clickListener);
        shareText.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        resetButton.setOnClickListener(clickListener);
        extraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onExtraButtonClick(v);
            }
        });
    }

    private void showKtBundleDialog(boolean condition, boolean baesWeight, boolean pulgubokchu,
                                   String text1, View.OnClickListener trueClick,
                                   String text2, View.OnClickListener falseClick) {
        // The dialog is shown only for KT. Any other carrier returns without showing anything.
        if (carrier != Carrier.KT) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
        StringBuilder sb = new StringBuilder();
        if (!condition) {
            sb.append("조건이 충족되지 않습니다.\n");
            sb.append("\n");
        }
        sb.append("※ 프리미엄 싱글결합 조건 ※\n");
        sb.append("인터넷 500M 이상 + 모바일 월정액 77,000원 이상");
        if (baesWeight) {
            sb.append("\n\n결합을 해제하고 요금제를 변경하시겠습니까?");
        }
        builder.setMessage(sb.toString());
        if (pulgubokchu) {
            builder.setNote("※ 22.12.01 이전 결합한 LTE 65,800원 이상 할인 유지");
        }
        builder.setPositiveButton(text1, trueClick);
        // The negative button is added only when text2 is not empty.
        if (!StringUtil.isEmpty(text2)) {
            builder.setNegativeButton(text2, falseClick);
        }
        // Back cannot dismiss the dialog, so a button must be pressed.
        builder.setCancelable(false);
        builder.show();
    }

    private void showConfirmDialog(String message, final Runnable onYes) {
        new AlertDialogBuilder(hostActivity)
                .setMessage(message)
                .setPositiveListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        runOnClick(onYes, v);
                    }
                })
                .setNegativeListener(null)
                .show();
    }

    private boolean hasDataPlan() {
        DetailModel current = this.model;
        // False when there is no model or its subscription number is empty.
        return current != null && !StringUtil.isEmpty(current.getSubscriptionNumber());
    }

    private void refreshPlanState() {
        // When the data is ready, the detail is shown without a selected plan. Usage texts are
        // updated in both cases.
        if (isDataReady()) {
            showDetail(null);
        } else {
            showDetail(getSelectedPlan());
        }
        updateUsageTexts();
    }

    private void onContractTypeClick(final View view) {
        // When isDisasterAlertMode() is true, a click on the view with id 2131296597 (the one that
        // maps to ContractType.CHOICE below) is refused with a toast before any state changes. The
        // view with id 2131296598 still goes through.
        if (isDisasterAlertMode() && view.getId() == 2131296597) {
            ToastUtils.show(hostActivity,
                    "\uc7ac\ub09c\uc54c\ub9bc \ubaa8\ub4dc\uc5d0\uc11c\ub294 \uacf5\ud1b5\uc9c0\uc6d0\ub9cc \uc120\ud0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            return;
        }
        int id = view.getId();
        // The view with id 2131296607 toggles hasMembership. Turning it on only logs an event.
        // Turning it off resets the contract type to GONGSI and shows priceText3 again if it has
        // text but is GONE. Prices are not refreshed on this path.
        if (id == 2131296607) {
            boolean wasConsulting = hasMembership;
            hasMembership = !wasConsulting;
            if (!wasConsulting) {
                EventLogger.log(hostActivity, "\uc0c1\uc138\uc0c1\ub2f4 \uc694\uae08\uc81c\uc0c1\ub2f4 \ud074\ub9ad");
            } else {
                model.setContractType(ContractType.GONGSI);
                if (!StringUtil.isEmpty(priceText3.getText().toString()) && priceText3.getVisibility() == View.GONE) {
                    priceText3.setVisibility(View.VISIBLE);
                }
            }
        } else {
            DetailModel target;
            // While hasMembership is set, the product condition is checked against basePlanInfo
            // instead of the working model.
            if (hasMembership) {
                target = this.basePlanInfo;
            } else {
                target = model;
            }
            ContractType contractType = null;
            // The eligibility and installment checks run only for conditional products that carry
            // a product condition, and only for the two contract buttons.
            if (target != null && target.getProductCondition() != null && target.isConditionalProduct()
                    && (view.getId() == 2131296598 || view.getId() == 2131296597)) {
                if (!target.getProductCondition().allowsGongsi() && view.getId() == 2131296598
                        || !target.getProductCondition().allowsChoice() && view.getId() == 2131296597) {
                    String message = target.getProductName()
                            + " \uc0c1\ud488\uc758 \uac00\uc785 \uc870\uac74\uc774 \ucda9\uc871\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc77c\ubc18\uad6c\ub9e4 \uc0c1\ub2f4\uc73c\ub85c \uc804\ud658\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
                    // With hasMembership set, confirmSelection clears the flag and restores the
                    // target's defaults before repeating the click. Otherwise the click is
                    // repeated as is.
                    Runnable runnable;
                    if (hasMembership) {
                        final DetailModel selected = target;
                        runnable = () -> confirmSelection(selected, view);
                    } else {
                        runnable = () -> view.performClick();
                    }
                    showConfirmDialog(message, runnable);
                    return;
                }
                // Works on a copy so that probing the base plan and the candidate contract type
                // leaves target unchanged.
                DetailModel copy = new DetailModel(target);
                copy.setPlan(copy.getBasePlan());
                copy.setContractType(view.getId() == 2131296598 ? ContractType.GONGSI : ContractType.CHOICE);
                PriceInfo priceInfo = copy.getPriceInfo();
                int baseAmount = priceInfo.getBaseAmount(false);
                ProductType productType = copy.getProductType();
                ProductType resellType = ProductType.TYPE_RESELL;
                int firstSectionAmount;
                // Resell products compare against the resell section amount instead of the first
                // section amount.
                if (productType == resellType) {
                    firstSectionAmount = (int) priceInfo.getResellSection().getAmount();
                } else {
                    firstSectionAmount = priceInfo.getFirstSectionAmount();
                }
                // The switch is refused when the base amount exceeds the first section amount. For
                // example, a base of 100,000 against a first section of 80,000 shows the dialog
                // and returns with the selection unchanged.
                if (baseAmount > firstSectionAmount) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
                    if (baseAmount > firstSectionAmount) {
                        builder.setMessage(InstallmentLabels.nameOf(model.getInstallmentKind(), model.getInstallmentGroup())
                                + "\uae08 \uc801\uc6a9 \uc2dc, 1\uad6c\uac04 \uae08\uc561\uc774 \uae30\uc900\uae08\uc561("
                                + StringUtil.format(baseAmount)
                                + "\uc6d0)\ubcf4\ub2e4 \uc791\uc544 \uc801\uc6a9\uc774 \ubd88\uac00\ud569\ub2c8\ub2e4.\n\uc120\ud0dd\uc57d\uc815 \ub610\ub294 \uc77c\ubc18\ud560\ubd80\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                    } else {
                        builder.setMessage("\uad6c\uac04\ud560\ubd80 \uc801\uc6a9 \uc2dc 1\uad6c\uac04 \ud560\ubd80\uc6d0\uae08\uc774 "
                                + StringUtil.format(baseAmount)
                                + "\uc6d0 \uc774\uc0c1\uc774\uac70\ub098, 0\uc6d0\uc77c \uc2dc\uc5d0\ub9cc \uc801\uc6a9 \uac00\ub2a5\ud569\ub2c8\ub2e4.");
                        builder.setSubMessage("\ucd08\uacfc\ub41c \ud560\uc778\ud56d\ubaa9 : \ucd94\uac00\uc9c0\uc6d0\uae08\n\uc704 \ud56d\ubaa9\uc744 \uc7ac\uc124\uc815\ud558\uc2dc\uac70\ub098 \uc77c\ubc18 \ud560\ubd80\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                    }
                    if (target.getProductType() == resellType) {
                        builder.setNote("\u203b \uc911\uace0\ud3f0 \uac00\uaca9\ubcf4\uc7a5 \uad6c\uac04\ud560\ubd80\ub294 1\uad6c\uac04 : 2\uad6c\uac04 \ube44\uc728\uc5d0\uc11c 1\uad6c\uac04\uc758 \ube44\uc728\uc740 35% \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.");
                    }
                    builder.setPositiveListener(null);
                    builder.show();
                    return;
                }
            }
            // Everything below applies only to the two contract buttons. Any other view falls
            // through to refreshPrices().
            if (view.getId() == 2131296598 || view.getId() == 2131296597) {
                if (!StringUtil.isEmpty(priceText3.getText().toString()) && priceText3.getVisibility() == View.GONE
                        && hasMembership && view.getId() != 2131296597) {
                    priceText3.setVisibility(View.VISIBLE);
                }
                // Clicking a button that is already selected changes nothing, except the CHOICE
                // button. That one reverts to GONGSI when hasMembership is set or the model allows
                // toggling the choice off.
                if (view.isSelected()) {
                    if (view.getId() == 2131296597 && (hasMembership || model.isChoiceToggleable())) {
                        model.setContractType(ContractType.GONGSI);
                    }
                } else {
                    if (view.getId() == 2131296598) {
                        // Choosing GONGSI leaves membership mode and aligns basePlanInfo, when
                        // present, with GONGSI.
                        if (hasMembership) {
                            hasMembership = false;
                            DetailModel base = this.basePlanInfo;
                            if (base != null) {
                                base.setContractType(ContractType.GONGSI);
                            }
                        }
                        contractType = ContractType.GONGSI;
                    } else if (view.getId() == 2131296597) {
                        contractType = ContractType.CHOICE;
                        boolean noPublicSupport = model.getPublicSupport() == 0;
                        boolean hasAddSupport = model.getAddSupportAmount() > 0;
                        boolean hasExtraSupport = model.getExtraSupportAmount() > 0;
                        // Choosing CHOICE with zero public support drops the add and extra support
                        // amounts and the extra option, and resets contract months to 24. The
                        // dropped items are reported before they are zeroed.
                        if (noPublicSupport && (hasAddSupport || hasExtraSupport || model.getExtraOption() != ExtraOption.NONE)) {
                            notifyDiscountsCleared(true, false, hasAddSupport, hasExtraSupport, false, false, false, false, false, false, false, false);
                            model.setExtraOption(ExtraOption.NONE);
                            model.setContractMonths(24);
                            if (hasAddSupport) {
                                model.setAddSupportAmount(0);
                            }
                            if (hasExtraSupport) {
                                model.setExtraSupportAmount(0);
                            }
                        }
                    }
                    model.setContractType(contractType);
                    // These amounts must be read before recalculate() so the report below can tell
                    // which discounts the recalculation zeroed. A discount that was already zero
                    // is never reported.
                    int promotionAmount = model.getPromotionAmount();
                    int cardAmount = model.getCardAmount();
                    int addSupportAmount = model.getAddSupportAmount();
                    int extraSupportAmount = model.getExtraSupportAmount();
                    int voucherAmount = model.getVoucherAmount();
                    int bundleAmount = model.getBundleAmount();
                    int manualAmount = model.getManualAmount();
                    model.recalculate();
                    // Report every discount that the recalculation dropped to zero
                    notifyDiscountsCleared(false, false,
                            addSupportAmount > 0 && model.getAddSupportAmount() == 0,
                            extraSupportAmount > 0 && model.getExtraSupportAmount() == 0,
                            voucherAmount > 0 && model.getVoucherAmount() == 0,
                            promotionAmount > 0 && model.getPromotionAmount() == 0,
                            cardAmount > 0 && model.getCardAmount() == 0,
                            bundleAmount > 0 && model.getBundleAmount() == 0,
                            manualAmount > 0 && model.getManualLimit() > 0 && model.getManualAmount() == 0,
                            false, false, false);
                }
            }
            // Runs for every click that is not the membership toggle and was not stopped by a
            // dialog.
            refreshPrices();
        }
        // Reached on every path that did not return early, including the membership toggle.
        refreshSummary(true);
        bindDetailToggle();
    }

    private void applyContractOption(ContractOption option) {
        String installmentPeriod = option.getInstallmentPeriod();
        // The installment period must contain the month suffix, because the number is taken from
        // the text before its first occurrence. For example, 24 followed by the suffix gives 24
        // months.
        int months = Integer.parseInt(installmentPeriod.substring(0, installmentPeriod.indexOf("\uac1c\uc6d4")));
        model.setContractMonths(months);
        String agreementPeriod = option.getAgreementPeriod();
        // The no-agreement marker zeroes both agreement and discount months and clears the split
        // contract.
        if (agreementPeriod.equals("\ubb34\uc57d\uc815")) {
            model.setAgreementMonths(0);
            model.setDiscountMonths(0);
            model.setSplitContract(false);
        } else {
            try {
                // Plain periods are parsed after removing the suffix. Any text that fails to parse
                // lands in the catch below, and a second parse failure there propagates.
                int agreementMonths = Integer.parseInt(agreementPeriod.replace("\uac1c\uc6d4", ""));
                model.setAgreementMonths(agreementMonths);
                model.setDiscountMonths(agreementMonths);
                model.setSplitContract(false);
            } catch (NumberFormatException e) {
                // "12+12" periods are stored as a 12 month split contract
                int agreementMonths = Integer.parseInt(agreementPeriod.replace("12+12\uac1c\uc6d4", "12"));
                model.setAgreementMonths(agreementMonths);
                model.setDiscountMonths(agreementMonths);
                // Only the split form sets the split-contract-applied flag. The plain form never
                // clears it.
                model.setSplitContractApplied(true);
                model.setSplitContract(true);
            }
            // In membership mode, a non-zero agreement forces CHOICE. A no-agreement period leaves
            // the contract type alone.
            if (hasMembership) {
                model.setContractType(ContractType.CHOICE);
                refreshSummary(false);
            }
        }
    }

    private void updateSpecView(boolean consultMode) {
        String modelCode = model.getDeviceModelCode();
        // Spec info is shown only outside consult mode, with a model code and with spec data
        // present. The empty placeholder is shown only outside consult mode when the model code is
        // empty.
        specView.setDanmalInfoViewVisibility(!consultMode && !StringUtil.isEmpty(modelCode) && specView.getSpecDataOrNull() != null ? View.VISIBLE : View.GONE);
        emptySpecView.setVisibility(!consultMode && StringUtil.isEmpty(modelCode) ? View.VISIBLE : View.GONE);
        if (consultMode) {
            String text = getString(2131886293);
            specView.setEmptyViewVisibility(View.VISIBLE);
            specImage.setVisibility(View.GONE);
            specView.setEmptyViewText(text);
        } else {
            specView.setEmptyViewVisibility(View.GONE);
            specView.setEmptyViewText("");
        }
    }

    private void onCarrierViewClick(View view) {
        detailPresenter.updateCarrier(Carrier.resolve(carrier, accountInfo));
    }

    private void bindDetailToggle() {
        dividerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onJaenanToggleClick(v);
            }
        });
        // When no discount can be used, the model's device flag is cleared too, so the model and
        // the toggle never disagree. INVISIBLE keeps the toggle's space in the layout.
        if (canUseDiscount()) {
            dividerView.setSelected(model.isDeviceSelected());
            dividerView.setVisibility(View.VISIBLE);
        } else {
            model.setDeviceSelected(false);
            dividerView.setSelected(false);
            dividerView.setVisibility(View.INVISIBLE);
        }
    }

    private void showManualDiscountDialog(final int index, final ArrayList list, final boolean isSelection) {
        // The element at index must be a DiscountItem, otherwise the cast throws
        // ClassCastException.
        final DiscountItem item = (DiscountItem) list.get(index);
        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
        builder.setMessage("프로모션 할인 금액이 수동입력되었습니다.\n변경 후 요금제에도 프로모션할인을 수동입력하시겠습니까?");
        builder.setPositiveButton("예", new View.OnClickListener() {
            public void onClick(View v) {
                onAddonConfirmed(item, isSelection, list, index, v);
            }
        });
        builder.setNegativeButton("아니요", new View.OnClickListener() {
            public void onClick(View v) {
                onAddonDeclined(item, isSelection, list, index, v);
            }
        });
        // Touching outside the dialog does not dismiss it, so one of the two buttons decides.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    private void updateToggleStates() {
        ageText.setVisibility(detailPresenter.isAgeHidden() ? View.GONE : View.VISIBLE);
        // Arrows are at 0 degrees when their section is hidden and at 180 degrees when it is
        // shown.
        expandIcon.setRotation(detailPresenter.isAgeHidden() ? 0.0f : 180.0f);
        detailText.setVisibility(detailPresenter.isDetailHidden() ? View.GONE : View.VISIBLE);
        arrowView.setRotation(detailPresenter.isDetailHidden() ? 0.0f : 180.0f);
        LinearLayout subLayout = findViewById(R.id.info_layout);
        ViewGroup cashReserve = (LinearLayout) findViewById(R.id.cash_reserve_layout);
        boolean hiddenSub = detailPresenter.isSubListHidden();
        // The tab bar is updated only when the info layout has children.
        if (subLayout.getChildCount() > 0) {
            for (int i = 0; i < subLayout.getChildCount(); i++) {
                View child = subLayout.getChildAt(i);
                TextView tv = child.findViewById(R.id.menu1);
                TextViewCompat.g(tv, 0);
            }
            findViewById(R.id.tabbar).setVisibility(hiddenSub ? View.GONE : View.VISIBLE);
        }
        // block_up is updated only when the cash reserve layout is empty and the info layout is
        // not.
        if (cashReserve.getChildCount() == 0 && subLayout.getChildCount() > 0) {
            findViewById(R.id.block_up).setVisibility(hiddenSub ? View.GONE : View.VISIBLE);
        }
        subLayout.setVisibility(hiddenSub ? View.GONE : View.VISIBLE);
        arrowImage2.setRotation(hiddenSub ? 0.0f : 180.0f);
        findViewById(R.id.manual_layout).setVisibility(detailPresenter.isOptionHidden() ? View.GONE : View.VISIBLE);
        checkIcon.setRotation(detailPresenter.isOptionHidden() ? 0.0f : 180.0f);
        // topMarginView must sit in a LinearLayout, or this cast fails. The margin uses the 29x
        // size when options are hidden and the 37x size otherwise.
        LinearLayout.LayoutParams divLp = (LinearLayout.LayoutParams) topMarginView.getLayoutParams();
        divLp.topMargin = getResources().getDimensionPixelSize(detailPresenter.isOptionHidden() ? R.dimen.white_space_size_29x
                : R.dimen.white_space_size_37x);
        topMarginView.setLayoutParams(divLp);
    }

    private void bindCloseListeners() {
        View.OnClickListener closeClick = new View.OnClickListener() {
            public void onClick(View v) {
                onCloseClick(v);
            }
        };
        closeIcon.setOnClickListener(closeClick);
        divider.setOnClickListener(closeClick);
        closeArrow.setOnClickListener(closeClick);
    }

    private void refreshDetail(int position, DetailState state) {
        // The membership flag is what puts the spec view into consult mode.
        boolean hasDataReady = hasMembership;
        updateSpecView(hasDataReady);
        // The spec data may be null here, for example when the spec view has none loaded.
        model.setSpecData(specView.getSpecDataOrNull());
        refreshScreen();
        // A null device name, or one containing the given marker text, hides priceText3 instead of
        // loading the discount label.
        if (model.getDeviceName() != null && !model.getDeviceName().contains("미구매")) {
            loadDiscountLabel();
        } else {
            priceText3.setVisibility(View.GONE);
        }
    }
}
