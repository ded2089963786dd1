package app.core.monkeysphone.ui.screen.detailmobile;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import callback.Callback;
import app.core.monkeysphone.ui.screen.detailmobile.DetailHandler;
import common.DetailView;
import common.PriceInfo;
import common.SessionStore;
import common.StringUtil;
import common.ToastUtils;
import compensation.CompensationType;
import dialog.ContractPreviewDialog;
import dialog.OptionGuideDialog;
import discount.DiscountItem;
import model.CableResult;
import model.ContractType;
import model.DetailModel;
import model.ExtraOption;
import model.PassType;
import model.PlanInfo;
import model.RatePlan;
import panel.SelectionPanel;
import popup.PlanPopup;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import telecom.Carrier;
import app.ui.ActivityBinding;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static androidx.appcompat.app.c_2 hostActivity;
    TextView supportText;
    ContractPreviewDialog contractPreview;
    RelativeLayout cardInfo;
    View headerDivider;
    TextView actionText;
    RelativeLayout headerLayout;
    private DetailPresenter detailPresenter;
    RelativeLayout priceLayout;
    TextView modelNameText;
    TextView planNameText;
    DetailHandler detailHandler;
    TextView optionPriceText;
    TextView lastPaymentText;
    TextView totalView;
    TextView capacityText;
    TextView addText;
    TextView addressText;
    private ActivityBinding binding;
    TextView discountRateText;
    TextView contractText;
    private Carrier carrier;
    TextView deviceText;
    TextView discountText2;
    TextView totalText;
    private Carrier accountInfo;
    TextView feeText3;
    TextView addonText;
    TextView smsText;
    LinearLayout chevronIcon;
    TextView colorText;
    TextView installmentText;
    View footerDivider;
    TextView carrierIconLabel;
    private SelectionPanel selectionPanel;
    TextView titleText2;
    RelativeLayout colorLayout;
    ImageView deviceImage;
    RelativeLayout optionLayout;
    TextView memoText;
    LinearLayout addonContainer2;
    TextView monthlyFeeText;
    TextView infoText3;
    TextView monthlyTotalText;
    TextView releasePriceText;
    TextView depositText;
    ImageView carrierLogo;
    ImageView secondCarrierLogo;
    TextView contentView;
    private TextView priceText3;
    private DetailModel basePlanInfo;
    TextView subsidyText;
    TextView extraSubsidyText;
    private PlanInfo planInfo;
    private boolean detailOpened;
    private DetailModel model;
    private boolean hasMembership;

    /**
     * Applies a newly chosen plan and reports which discounts the change dropped. A discount
     * counts as cancelled only if it was above zero before and is exactly zero after. A discount
     * that shrinks but stays above zero is not reported.
     */
    private void onPlanChanged(RatePlan ratePlan) {
        // discounts set before the change, to report the ones the new plan drops
        int planDiscount = model.getPlanDiscount();
        int basicDiscount = model.getBasicDiscount();
        int monthlyDiscount = model.getMonthlyDiscount();
        int seniorDiscount = model.getSeniorDiscount();
        int lineDiscount = model.getLineDiscount();
        int cardDiscount = model.getCardDiscount();
        int familyDiscount = model.getFamilyDiscount();
        boolean benefitLimit = model.hasBenefitLimit();
        boolean newSubscription = model.isNewSubscription();
        boolean welfareReset = false;
        // This is measured against the plan code before setRatePlan replaces it. The branch below
        // compares it with the new plan's code to see whether the promotion carries over.
        boolean promotionApplied = newSubscription && model.getPromotion().appliesTo(model.getPlanCode(true));
        model.setRatePlan(ratePlan);
        model.recalculateDiscounts();
        boolean planCancelled = planDiscount > 0 && model.getPlanDiscount() == 0;
        boolean basicCancelled = basicDiscount > 0 && model.getBasicDiscount() == 0;
        boolean monthlyCancelled = monthlyDiscount > 0 && model.getMonthlyDiscount() == 0;
        boolean seniorCancelled = seniorDiscount > 0 && model.getSeniorDiscount() == 0;
        boolean lineCancelled = lineDiscount > 0 && model.getLineDiscount() == 0;
        boolean cardCancelled = cardDiscount > 0 && model.getCardDiscount() == 0;
        boolean familyCancelled = familyDiscount > 0 && model.getFamilyDiscount() == 0;
        boolean promotionCleared;
        // Contract and promotion adjustments run only for new subscriptions whose compensation
        // type is not TYPE_POSTPONE. In every other case the promotion is kept.
        if (model.isNewSubscription() && model.getCompensationType() != CompensationType.TYPE_POSTPONE) {
            PriceInfo priceInfo = model.getPriceInfo();
            int supportAmount = (int) priceInfo.getSupport().getAmount();
            // When the total exceeds the support amount, the promotion survives only if it allows
            // a choice contract, which switches the contract type to CHOICE. For example, a total
            // of 900000 against a support of 300000 enters this branch.
            if (priceInfo.getTotal(false) > supportAmount) {
                if (model.getPromotion().allowsChoice()) {
                    model.setContractType(ContractType.CHOICE);
                    // The contract length is filled in only when it is unset (0). LG without
                    // accountInfo gets 12 months, short term; everything else gets 24 months. An
                    // existing nonzero length is kept.
                    if (model.getContractMonths() == 0) {
                        if (carrier == Carrier.LG && accountInfo == null) {
                            model.setContractMonths(12);
                            model.setShortTerm(true);
                        } else {
                            model.setContractMonths(24);
                            model.setShortTerm(false);
                        }
                    }
                    promotionCleared = false;
                } else {
                    promotionCleared = true;
                }
            } else if (!promotionApplied || model.getPromotion().appliesTo(ratePlan.getPlanCode(true))) {
                promotionCleared = false;
            } else {
                promotionCleared = true;
            }
            if (promotionCleared) {
                model.clearPromotion();
            }
        } else {
            promotionCleared = false;
        }
        showCancelledItems(true, false, planCancelled, basicCancelled, monthlyCancelled, seniorCancelled, lineCancelled,
                cardCancelled, familyCancelled, benefitLimit, false, promotionCleared);
        // On LG with the welfare restriction, a welfare discount whose name contains either quoted
        // term is cleared after a plan change. Its own message replaces the generic toast, because
        // welfareReset suppresses the toast at the end.
        if (carrier == Carrier.LG && isWelfareRestricted() && model.getWelfareDiscountName() != null
                && (model.getWelfareDiscountName().contains("기초생활수급자")
                || model.getWelfareDiscountName().contains("차상위계층"))) {
            String welfareName = model.getWelfareDiscountName();
            model.clearWelfareDiscount();
            ToastUtils.showMessage(hostActivity, "요금제가 변경되었습니다.\n" + welfareName + " 복지할인이 초기화되었습니다.");
            welfareReset = true;
        }
        // The screen is refreshed only after every model change above, so it shows the cleared
        // welfare discount.
        refreshScreen();
        if (!welfareReset) {
            ToastUtils.showToast(hostActivity, "요금제가 변경되었습니다.", Gravity.CENTER, 1);
        }
    }

    static TextView getPriceText3(MobileDetailActivity activity) {
        return activity.priceText3;
    }

    static void bindDetailFrom(MobileDetailActivity activity, RatePlan ratePlan) {
        activity.bindDetail(ratePlan);
    }

    /**
     * Handles the plan popup result. Request code 555 or a null result resets the chevron's bottom
     * margin to 0.
     */
    private void onPlanResult(int requestCode, PlanPopup popup, boolean hasCard, Object result) {
        if (requestCode == 555 || result == null) {
            ((LinearLayout.LayoutParams) this.chevronIcon.getLayoutParams()).bottomMargin = 0;
        }
        CableResult cableResult = (CableResult) result;
        // On LG, a result whose title contains the quoted term cannot be combined with either
        // quoted welfare discount, as the message says.
        if (this.carrier == Carrier.LG && cableResult != null && cableResult.getTitle() != null
                && cableResult.getTitle().contains("현역병사") && this.model.getWelfareDiscountName() != null
                && (this.model.getWelfareDiscountName().contains("기초생활수급자")
                || this.model.getWelfareDiscountName().contains("차상위계층"))) {
            // The popup is marked rejected and the method returns before touching the model, so
            // the current plan stays in place.
            popup.setRejected(true);
            // When the discount name contains both terms, the message names the second one.
            String welfareName = this.model.getWelfareDiscountName().contains("차상위계층") ? "차상위계층" : "기초생활수급자";
            ToastUtils.showMessage(hostActivity, "현역병사 요금할인과 " + welfareName + " 복지할인은 중복 할인이 불가능합니다.");
            return;
        }
        // These values are snapshotted before any change. The null branch reports from them, and
        // the callback below compares against them after the detail reloads.
        int planDiscount = model.getPlanDiscount();
        int basicDiscount = model.getBasicDiscount();
        int monthlyDiscount = model.getMonthlyDiscount();
        int seniorDiscount = model.getSeniorDiscount();
        int lineDiscount = model.getLineDiscount();
        int cardDiscount = this.model.getCardDiscount();
        int familyDiscount = this.model.getFamilyDiscount();
        boolean benefitLimit = model.hasBenefitLimit();

        if (result == null) {
            this.optionPriceText.setText("0원");
            if (requestCode == 555) {
                bindDetail((RatePlan) null);
                this.resetPlanView();
                this.refreshDetail();
            } else {
                // The plan is replaced by an empty RatePlan, so every discount currently above
                // zero is reported as cancelled. The promotion is reported only for request code
                // 502.
                showCancelledItems(true, false, planDiscount > 0, basicDiscount > 0, monthlyDiscount > 0,
                        model.getSeniorDiscount() > 0, model.getLineDiscount() > 0, cardDiscount > 0, familyDiscount > 0,
                        benefitLimit, false,
                        requestCode == 502 && model.isNewSubscription() && model.getPromotion().getCount() > 0);
                this.model.setRatePlan(new RatePlan());
                // The promotion is cleared for any request code here, although the report above
                // mentions it only for 502.
                if (model.isNewSubscription() && model.getPromotion().getCount() > 0) {
                    this.model.clearPromotion();
                }
                this.refreshWith(false);
            }
        } else {
            // This is true for every request code except 555.
            boolean isNegative = requestCode != 555;
            boolean hasCable = cableResult.isCombined();
            // promotion state is taken before the detail is reloaded
            boolean hasPromotion = this.model.isNewSubscription()
                    && this.model.getPromotion().appliesTo(this.model.getPlanCode(true));
            // The callback runs after the detail loads and uses the snapshots taken above, so
            // applyPriceResult sees the discounts as they were before the reload.
            openYogumDetail(cableResult.getCode(), isNegative, hasCard, hasCable, true, true, (Callback) ratePlan -> {
                applyPriceResult(hasCable, requestCode, hasPromotion, planDiscount, monthlyDiscount, seniorDiscount,
                        lineDiscount, cardDiscount, familyDiscount, benefitLimit, ratePlan);
            });
        }
    }

    /**
     * The flags are checked in the order POINT, OTHER, CASH, and the first true one wins. If none
     * is true, the option is unchanged, but the card check and the refresh still run.
     */
    private void onRadioCash(boolean isCash, boolean isCash2, boolean isCash3, View v) {
        if (isCash) {
            this.model.setExtraOption(ExtraOption.POINT);
        } else if (isCash2) {
            this.model.setExtraOption(ExtraOption.OTHER);
        } else if (isCash3) {
            this.model.setExtraOption(ExtraOption.CASH);
        }
        // The installment card is dropped only when the card discount is zero after the option
        // change.
        if (this.model.getCardDiscount() == 0) {
            this.model.clearInstallmentCard();
        }
        this.refreshScreen();
    }

    /**
     * Gives the editable fields a common background and padding, with a few conditions.
     * carrierIconLabel is styled only when the senior and line discounts are both zero.
     * discountRateText is styled only when the bundle is enabled and the bundle discount is zero.
     * lastPaymentText uses its own end padding.
     */
    private void applyHighlight(boolean highlight) {
        int basePadding = getResources().getDimensionPixelSize(2131165380);
        int lastPaymentPadding = getResources().getDimensionPixelSize(2131165275);
        int paddingEnd = getResources().getDimensionPixelSize(2131165278);
        int contentHighlightBg = highlight ? 2131231587 : 2131231635;
        this.deviceText.setBackgroundResource(contentHighlightBg);
        if (model.getSeniorDiscount() == 0 && model.getLineDiscount() == 0) {
            this.carrierIconLabel.setBackgroundResource(contentHighlightBg);
            this.carrierIconLabel.setPadding(basePadding, 0, paddingEnd, 0);
        }
        this.titleText2.setBackgroundResource(contentHighlightBg);
        this.memoText.setBackgroundResource(contentHighlightBg);
        this.contentView.setBackgroundResource(contentHighlightBg);
        this.infoText3.setBackgroundResource(contentHighlightBg);
        this.lastPaymentText.setBackgroundResource(contentHighlightBg);
        this.totalView.setBackgroundResource(contentHighlightBg);
        this.findViewById(2131298226).setBackgroundResource(contentHighlightBg);
        this.discountText2.setBackgroundResource(contentHighlightBg);
        this.addonText.setBackgroundResource(contentHighlightBg);
        this.smsText.setBackgroundResource(contentHighlightBg);

        if (model.isBundleEnabled() && model.getBundleDiscount() == 0) {
            this.discountRateText.setBackgroundResource(contentHighlightBg);
            this.discountRateText.setPadding(basePadding, 0, paddingEnd, 0);
        }

        this.colorLayout.setBackgroundResource(contentHighlightBg);

        // Child idx is paired with discount item idx, so the item list must hold at least as many
        // entries as the container has children. Fixed items are left alone. Zero-amount items get
        // the background and paddingEnd; the others get basePadding on both sides and keep their
        // background.
        int child2Count = this.addonContainer2.getChildCount();
        for (int idx = 0; idx < child2Count; idx++) {
            DiscountItem item = (DiscountItem) model.getDiscountItems().get(idx);
            if (!item.isFixed()) {
                if (item.getAmount() == 0) {
                    this.addonContainer2.getChildAt(idx).setBackgroundResource(contentHighlightBg);
                }
                this.addonContainer2.getChildAt(idx).setPadding(basePadding, 0,
                        item.getAmount() == 0 ? paddingEnd : basePadding, 0);
            }
        }

        this.binding.colorPicker.rowView.setBackgroundResource(contentHighlightBg);
        this.actionText.setBackgroundResource(contentHighlightBg);
        this.addText.setBackgroundResource(contentHighlightBg);
        this.addressText.setBackgroundResource(contentHighlightBg);
        this.contractText.setBackgroundResource(contentHighlightBg);
        this.totalText.setBackgroundResource(contentHighlightBg);
        this.feeText3.setBackgroundResource(contentHighlightBg);

        this.deviceText.setPadding(basePadding, 0, paddingEnd, 0);
        this.titleText2.setPadding(basePadding, 0, paddingEnd, 0);
        this.memoText.setPadding(basePadding, 0, paddingEnd, 0);
        this.contentView.setPadding(basePadding, 0, paddingEnd, 0);
        this.infoText3.setPadding(basePadding, 0, paddingEnd, 0);
        this.lastPaymentText.setPadding(basePadding, 0, lastPaymentPadding, 0);
        this.totalView.setPadding(basePadding, 0, paddingEnd, 0);
        this.findViewById(2131298226).setPadding(basePadding, 0, paddingEnd, 0);
        this.discountText2.setPadding(basePadding, 0, paddingEnd, 0);
        this.addonText.setPadding(basePadding, 0, paddingEnd, 0);
        this.smsText.setPadding(basePadding, 0, paddingEnd, 0);

        this.colorLayout.setPadding(basePadding, 0, paddingEnd, 0);
        this.actionText.setPadding(basePadding, 0, paddingEnd, 0);
        this.addText.setPadding(basePadding, 0, paddingEnd, 0);
        this.addressText.setPadding(basePadding, 0, paddingEnd, 0);
        this.contractText.setPadding(basePadding, 0, paddingEnd, 0);
        this.totalText.setPadding(basePadding, 0, paddingEnd, 0);
        this.feeText3.setPadding(basePadding, 0, paddingEnd, 0);
    }

    static DetailPresenter getDetailPresenter(MobileDetailActivity activity) {
        return activity.detailPresenter;
    }

    static String formatWonFrom(MobileDetailActivity activity, int i1, boolean z1) {
        return activity.formatWon(i1, z1);
    }

    private void openDetailWithoutCard(String category, boolean highlight, boolean open, Callback callback) {
        openYogumDetail(category, true, highlight, open, true, false, callback);
    }

    /**
     * Any open compare screen is finished first, so only one instance runs at a time. The plan
     * handed over has both support amounts set to 0.
     */
    private void startCompare(PlanPopup popup, Intent intent) {
        ActCompareYogum compareActivity = ActCompareYogum.getInstance();
        if (compareActivity != null) {
            compareActivity.finish();
        }

        RatePlan ratePlan = new RatePlan(this.model.getPlanId());
        ratePlan.setSupportAmount(0);
        ratePlan.setExtraSupportAmount(0);

        // A GONGSI contract is reset on the model to 24 months, not short term, before the compare
        // screen opens.
        if (this.model.getContractType() == ContractType.GONGSI) {
            model.setContractMonths(24);
            model.setShortTerm(false);
        }

        intent.putExtras(ActCompareYogum.createExtras(
                this.carrier,
                this.accountInfo,
                ratePlan,
                this.model.getContractType(),
                this.model.getSubscriptionType(),
                this.model.getModelCode(),
                0
        ));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        popup.close();
    }

    /**
     * Position 0 clears the extra option, 1 applies it, and 2 shows the guide. Any other position
     * does nothing.
     */
    private void onOptionItemSelected(boolean normaldisc, boolean specialdisc, boolean labordisc, boolean addTypeGong,
            OptionGuideDialog guideDialog, AdapterView adapterView, View v, int position, long id) {
        if (position == 0) {
            if (normaldisc) {
                model.setExtraOption(ExtraOption.NONE);
                // This applies only when installment months are unset. A promotion with month
                // options supplies its default months. Otherwise the months become 24 and a new
                // subscription's promotion is cleared.
                if (this.model.getInstallmentMonths() == 0) {
                    if (this.model.isNewSubscription() && this.model.getPromotion() != null
                            && this.model.getPromotion().getMonthOptions() != null
                            && this.model.getPromotion().getMonthOptions().length > 0) {
                        this.model.setInstallmentMonths(this.model.getPromotion().getDefaultMonths());
                    } else {
                        this.model.setInstallmentMonths(24);
                        if (this.model.isNewSubscription() && this.model.getPromotion() != null) {
                            this.model.clearPromotion();
                        }
                    }
                }
            }
            // Exactly one amount is zeroed. Cash is the fallback when neither the special nor the
            // labor flag is set.
            if (specialdisc) {
                this.model.setPointAmount(0);
            } else if (labordisc) {
                this.model.setOtherAmount(0);
            } else {
                this.model.setCashAmount(0);
            }

            this.refreshScreen();

            // The detail is reloaded only for these four carriers. The others get only the screen
            // refresh.
            if ((this.carrier == Carrier.SKT || this.carrier == Carrier.KT
                    || this.carrier == Carrier.LG || this.carrier == Carrier.UMobi)
                    && this.model != null) {
                this.refreshDetail();
            }
            this.showDiscountNotice();

        } else if (position == 1) {
            if (specialdisc) {
                model.setExtraOption(ExtraOption.POINT);
            } else if (labordisc) {
                model.setExtraOption(ExtraOption.OTHER);
            } else if (addTypeGong) {
                model.setExtraOption(ExtraOption.CASH);
            }

            // Installment months drop to 0 when the installment total is zero, unless compensation
            // is TYPE_IMMEDIATE_COMPENSATION.
            if (model.getInstallmentInfo().getTotal(true) == 0
                    && model.getCompensationType() != CompensationType.TYPE_IMMEDIATE_COMPENSATION) {
                model.setInstallmentMonths(0);
            }

            this.checkCardRemoval();
            this.refreshScreen();

            if ((this.carrier == Carrier.SKT || this.carrier == Carrier.KT
                    || this.carrier == Carrier.LG || this.carrier == Carrier.UMobi)
                    && this.model != null) {
                this.refreshDetail();
            }
            this.showDiscountNotice();
            // The answer dialog opens only when data is not ready, the special flag is set and
            // validateLimit passes.
            if (!this.isDataReady() && specialdisc && this.validateLimit()) {
                this.openAnswerDialog();
            }
        } else if (position == 2) {
            guideDialog.show(this.getSupportFragmentManager(), OptionGuideDialog.class.getName());
        }
    }

    /**
     * Clears each card whose condition holds and names the cleared cards in one toast. When both
     * hold, the list reads "슈퍼할부카드, 청구할인카드" with the installment card first. No toast is shown
     * when neither holds.
     */
    private void showExclusiveCardNotice(RatePlan ratePlan) {
        boolean sktCorp = this.isCouponEligible(ratePlan);
        boolean lgCorp = this.isDiscountEligible(ratePlan);
        String lostBenefit = "";

        if (lgCorp) {
            this.model.clearInstallmentCard();
            lostBenefit = "슈퍼할부카드";
        }
        if (sktCorp) {
            this.model.clearBillingCard();
            if (!lostBenefit.isEmpty()) lostBenefit += ", ";
            lostBenefit += "청구할인카드";
        }

        if (sktCorp || lgCorp) {
            ToastUtils.showToast(hostActivity, "선택하신 요금제는 프로모션 조건을 충족하지 않아\n" + lostBenefit + "가 초기화됩니다.", Gravity.CENTER, 1);
        }
    }

    /**
     * The tag is null when there is no plan; otherwise it holds the converted model.
     */
    private void setTagFromDetail(RatePlan ratePlan) {
        DetailModel tag = null;
        if (ratePlan != null) tag = toDetailModel(ratePlan);
        this.actionText.setTag(tag);
    }

    static void setModelStatic(MobileDetailActivity activity, DetailModel x3) {
        activity.basePlanInfo = x3;
    }

    static void setSubscriptionNumberStatic(MobileDetailActivity activity, String s1) {
        activity.applySubscriptionNumber(s1);
    }

    private void openYogumDetailWithType(String category, boolean highlight, boolean open,
                                         boolean reset, Callback callback) {
        openYogumDetail(category, highlight, open, reset, true, false,
                callback);
    }

    private void onViewClick(View v) {
        // 8 equals View.GONE, so each tag set below mirrors the visibility set with it.
        Integer goneTag = 8;
        if (v.getId() == 2131299248) {
            DetailPresenter detailPresenter = this.detailPresenter;
            detailPresenter.applyCardState(detailPresenter.getCardState());
            this.cardInfo.setTag(goneTag);
            this.cardInfo.setVisibility(View.GONE);
        } else if (v.getId() == 2131296508) {
            this.cardInfo.setTag(goneTag);
            this.cardInfo.setVisibility(View.GONE);
            postLayoutRefresh();
        } else if (v.getId() == 2131297634) {
            // The tag is read as a string and turned into an intent. Any exception from building
            // or starting it is ignored, so the click then has no effect.
            try {
                startActivity(StringUtil.toIntent((String) v.getTag()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * The old pass type is cleared before the new one is set. Only LG resets the benefit group and
     * reports dropped discounts; every carrier refreshes afterwards.
     */
    private void onPassTypeSelected(PassType type) {
        model.clearPassType();
        model.setPassType(type);
        if (this.carrier == Carrier.LG) {
            model.setBenefitGroup(model.getDefaultBenefitGroup());
            int familyDiscount = model.getFamilyDiscount();
            int seniorDiscount = model.getSeniorDiscount();
            int lineDiscount = model.getLineDiscount();
            int cardDiscount = this.model.getCardDiscount();
            int planDiscount = model.getPlanDiscount();
            int basicDiscount = model.getBasicDiscount();
            int monthlyDiscount = model.getMonthlyDiscount();
            model.recalculateDiscounts();
            showCancelledItems(true, false, planDiscount > 0 && model.getPlanDiscount() == 0,
                    basicDiscount > 0 && model.getBasicDiscount() == 0,
                    monthlyDiscount > 0 && model.getMonthlyDiscount() == 0,
                    seniorDiscount > 0 && model.getSeniorDiscount() == 0,
                    lineDiscount > 0 && model.getLineDiscount() == 0,
                    cardDiscount > 0 && model.getCardDiscount() == 0,
                    familyDiscount > 0 && model.getFamilyDiscount() == 0, false, false, false);
        }
        refreshScreen();
        refreshDetail();
        showDiscountNotice();
    }

    /**
     * Replaces the model with a fresh DetailModel that carries over only the membership flag.
     */
    private void resetModel(boolean goOffer, boolean reset, boolean setLabel) {
        // Phone numbers are blanked on both models. basePlanInfo is not replaced below, so its
        // number stays blank afterwards.
        if (goOffer) {
            if (this.model.getPhoneInfo() != null) {
                this.model.getPhoneInfo().setNumber("");
            }
            if (this.basePlanInfo != null && this.basePlanInfo.getPhoneInfo() != null) {
                this.basePlanInfo.getPhoneInfo().setNumber("");
            }
            this.resetToCompany();
        }
        boolean membership = this.model.isMembership();
        this.model = new DetailModel();
        this.model.setMembership(membership);
        this.updateCarrierUi(this.carrier, this.accountInfo);
        this.setTagFromDetail(null);
        this.contractPreview = null;
        // Reloads the detail from the stored session before the screen is refreshed.
        if (setLabel) {
            this.detailPresenter.loadDetail(SessionStore.load(this.getApplicationContext()), this.carrier, this.accountInfo);
        }

        this.refreshScreen();

        // The selection panel is cleared, updated and then reset, in that order, before the
        // highlight is restored.
        if (reset) {
            selectionPanel.clear();
            selectionPanel.update();
            selectionPanel.reset();
            this.setHighlighted(hasMembership);
        }
        this.requestDataLoad(false);
        hidePriceText();
    }
}
