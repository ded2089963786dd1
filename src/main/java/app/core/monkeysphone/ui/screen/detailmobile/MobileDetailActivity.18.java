package app.core.monkeysphone.ui.screen.detailmobile;

import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import benefit.BenefitInfo;
import bundle.AbstractPlan;
import bundle.PremiumCable;
import bundle.PremiumType;
import common.DetailView;
import common.StringUtil;
import common.ToastUtils;
import contract.ContractType;
import domain.AddonItem;
import domain.AddonKind;
import domain.CarrierLabel;
import domain.DetailModel;
import domain.PassType;
import domain.PlanInfo;
import domain.PriceType;
import java.util.Calendar;
import pricing.PriceFormatter;
import app.core.monkeysphone.R;
import spec.SpecView;
import telecom.Carrier;

public class MobileDetailActivity extends BaseDetailActivity implements DetailView {
    private static androidx.appcompat.app.c_2 context;
    TextView tv_phone_name;
    TextView tv_phone_brand;
    TextView tv_phone_spec_detail;
    TextView tv_phone_take;
    TextView tv_phone_detail_under;
    TextView tv_phone_age_info2;
    TextView tv_small_info;
    private DetailPresenter detailPresenter;
    TextView tv_phone_info;
    TextView tv_amount_4;
    TextView tv_remain_cost;
    TextView tv_subscription_price;
    TextView tv_service_change;
    RelativeLayout rl_layout_bottom5;
    TextView tv_phone_detail;
    TextView tv_with;
    TextView tv_period_change_date;
    View v_detailcontenttop;
    View v_extra_amount;
    ConstraintLayout rl_layout_bottom2;
    ConstraintLayout rl_layout_bottom3;
    ConstraintLayout rl_layout_right;
    private Carrier carrier;
    private Carrier subTelecom;
    View v_3_right;
    private SpecView colorPicker;
    TextView tv_title_left;
    TextView tv_title_right;
    AutoCompleteTextView atc_address;
    TextView tv_phone_back;
    TextView tv_detailcontent_info;
    ImageView iv_arrow;
    TextView tv_phone_age;
    private PlanInfo planInfo;
    private DetailModel model;
    private boolean hasMembership;
    boolean discountApplied;

    private void updateSelectedPlan(final AddonItem addonItem) {
        applyAddon(addonItem);
        DetailModel copyDetailModel = null;
        AddonItem selectedPlan = (isDataReady() ? null : getSelectedPlan()) ;
        atc_address.clearFocus();
        int i;
        // Members, non-pass plans and excluded models get every pass and business row hidden. Only
        // the !hasMembership && !isExcluded block below shows any of them again.
        if (this.hasMembership || !this.model.isPassPlan() || this.model.isExcluded()) {
            this.tv_amount_4.setVisibility(View.GONE);
            this.tv_subscription_price.setVisibility(View.GONE);
            findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
            findViewById(R.id.rl_subscription_small).setVisibility(View.GONE);
            findViewById(R.id.tv_change_price).setVisibility(View.GONE);
            findViewById(R.id.rl_business).setVisibility(View.GONE);
            findViewById(R.id.rl_business_more).setVisibility(View.GONE);
            findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
            findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
            findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
            this.tv_remain_cost.setVisibility(View.GONE);
        } else {
            this.tv_amount_4.setVisibility(View.VISIBLE);
            this.tv_subscription_price.setVisibility(View.VISIBLE);
            findViewById(R.id.rl_subscription_small).setVisibility(View.VISIBLE);
        }
        // i is only a 1/0 flag meaning nothing is selected. It is used just for sizing
        // rl_layout_bottom2.
        if (selectedPlan == null) {
            i = 1;
        } else {
            i = 0;
        }
        // The cast requires a LinearLayout parent. With nothing selected and tv_phone_age visible,
        // height 0 with weight 1 makes the box take the leftover space; otherwise it wraps its
        // content.
        LinearLayout.LayoutParams paramsRlLayoutBottom2 = (LinearLayout.LayoutParams)this.rl_layout_bottom2.getLayoutParams();
        if (this.tv_phone_age.getVisibility() == View.VISIBLE) {
            paramsRlLayoutBottom2.height = i != 0 ? 0 : LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsRlLayoutBottom2.weight = i != 0 ? 1.0f : 0.0f;
        } else {
            paramsRlLayoutBottom2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            paramsRlLayoutBottom2.weight = 0.0f;
        }
        // On the reset path, every plan-dependent field goes back to empty or zero. The changed
        // plan on the model is cleared so later totals do not use a stale plan.
        if (selectedPlan == null) {
            this.detailPresenter.clearSelection();
            v_extra_amount.setVisibility(View.GONE);
            v_detailcontenttop.setVisibility(View.GONE);
            tv_phone_age_info2.setText("");
            findViewById(R.id.v_yeyak).setVisibility(View.GONE);
            ((View)tv_service_change.getParent()).setVisibility(View.GONE);
            findViewById(R.id.tv_amount_reduction).setVisibility(View.GONE);
            tv_with.setVisibility(View.GONE);
            findViewById(R.id.tv_paper_change).setVisibility(View.GONE);
            tv_period_change_date.setVisibility(View.GONE);
            tv_service_change.setText("0원");
            tv_phone_name.setText("");
            tv_phone_brand.setText("");
            tv_phone_spec_detail.setText("");
            tv_phone_info.setText("");
            tv_phone_take.setText("0원");
            tv_amount_4.setText("0원");
            tv_subscription_price.setText("");
            this.model.setChangedPlan(null);
            rl_layout_right.setVisibility(View.GONE);
        } else {
            // The presenter gets tempDetailModel before its option value is reset and its bundle
            // discount is adjusted below.
            DetailModel tempDetailModel = copyProductInfo(selectedPlan, this.model.getPassDiscount(true, false));
            this.detailPresenter.applyModel(tempDetailModel);
            if(tempDetailModel.getOption()!=null) {
                tempDetailModel.getOption().setValue(tempDetailModel.getOption().getDefaultValue());
            }
            v_detailcontenttop.setVisibility(View.VISIBLE);
            boolean isMono;
            // With no plan name, the model falls back to a price discount of 0.
            if (StringUtil.isEmpty(this.model.getPlanName())) {
                this.model.setDiscountType(PriceType.PRICE);
                this.model.setDiscountAmount(0);
            } else {
                String abPlan;
                // Plans whose name contains "Yo" and that have the youth benefit keep their
                // discount unchanged.
                if (this.model.getPlanName().contains("Yo") && this.model.hasYouthBenefit()) {
                    // The current discount is kept as it is for this plan.
                } else if (this.model.getBundle() == null) {
                    abPlan = tempDetailModel.getPlanName();
                    boolean isAbPlan = false;
                    // isAbPlan needs all of the following: the plan name contains both terms, the
                    // kind is PHONE4G, the price minus the fixed discount is at least 59900, and
                    // the price minus the option discount is below 70000. Example: price 65000
                    // with fixed discount 5000 gives 60000, which passes the first price check.
                    if (abPlan.contains("프리미엄") && abPlan.contains("싱글") &&
                            addonItem.getKind() == AddonKind.PHONE4G &&
                            addonItem.getPrice() - addonItem.getFixedDiscount() >= 59900 &&
                            addonItem.getPrice() - addonItem.getDiscount(false, this.model.getDiscountOption()) < 70000) {
                        isAbPlan = true;
                    }
                    if (!(selectedPlan.isCompatible(this.carrier, tempDetailModel.getPlanName())) || (selectedPlan.isCompatible(this.carrier, tempDetailModel.getPlanName())) && isAbPlan) {
                        tempDetailModel.resetBundle();
                        this.getTaggedModel().resetBundle();
                    }
                } else {
                    // discountPrice stays 0 unless the selected plan is compatible with the
                    // carrier and current plan name. An incompatible plan therefore leaves the
                    // copy with a bundle discount of 0.
                    int discountPrice = 0;
                    isMono = selectedPlan.isCompatible(this.carrier, this.model.getPlanName());
                    if (isMono) {
                        AbstractPlan plan = this.model.getBundle().getPlan();
                        // The order here matters. The item is placed at the current index,
                        // PremiumCable re-selects that index, and only then does recalculate run,
                        // so getDiscounts() below reads figures for the new item.
                        plan.setItem(plan.getIndex(), selectedPlan);
                        if (plan instanceof PremiumCable) {
                            ((PremiumCable) plan).selectIndex(plan.getIndex());
                        }
                        plan.recalculate();

                        if (plan instanceof PremiumCable) {
                            // A toast is shown when recalculation moves the plan off the bundle's
                            // premium type. The flat-rate case uses a different message from the
                            // other two.
                            if (this.model.getBundle().getPremiumType() == PremiumType.PREMIUM_CONTRIBUTE && ((PremiumCable) plan).getPremiumType(true) != PremiumType.PREMIUM_CONTRIBUTE) {
                                ToastUtils.show(context, "변경 후 요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.", Toast.LENGTH_LONG);
                            } else if (this.model.getBundle().getPremiumType() == PremiumType.PREMIUM_ALL && ((PremiumCable) plan).getPremiumType(true) != PremiumType.PREMIUM_ALL) {
                                ToastUtils.show(context, "변경 후 요금제가 프리미엄 가족결합 조건에 충족되지 않아 총액결합할인으로 적용됩니다.", Toast.LENGTH_LONG);
                            } else if (this.model.getBundle().getPremiumType() == PremiumType.PREMIUM_FLAT_RATE && ((PremiumCable) plan).getPremiumType(true) != PremiumType.PREMIUM_FLAT_RATE) {
                                ToastUtils.show(context, "변경 후 요금제가 프리미엄 가족결합 조건에 충족되지 않아 정액결합할인으로 적용됩니다.", Toast.LENGTH_LONG);
                            }
                            discountPrice = plan.getDiscounts()[plan.getIndex()];
                            // Only shared bundles get the per-index discount written back, and it
                            // goes to both the copy and the tagged model so the two agree.
                            if (this.model.getBundle().isShared()) {
                                tempDetailModel.getBundle().setDiscount(plan.getIndex(), discountPrice);
                                this.getTaggedModel().getBundle().setDiscount(plan.getIndex(), discountPrice);
                            }
                        } else {
                            discountPrice = plan.getDiscounts()[plan.getIndex()];
                        }
                    }
                    tempDetailModel.setDiscountAmount(discountPrice);
                }
            }

            rl_layout_right.setVisibility(View.VISIBLE);
            String addonItemTitle = selectedPlan.getTitle();
            if (selectedPlan.showsPrice()) {
                addonItemTitle = addonItemTitle + "(" + formatWon(selectedPlan.getPrice(), false) + ")";
            }
            tv_phone_age_info2.setText(addonItemTitle);

            tv_phone_name.setText(tempDetailModel.getName());
            tv_phone_brand.setText(tempDetailModel.getBrand());
            tv_phone_spec_detail.setText(tempDetailModel.getSpec());
            copyDetailModel = new DetailModel(tempDetailModel);

            // For Hello on LG, a tariff accepted by isSpecialPlan has its family, partner, bundle,
            // prepay and fee discounts on the copy set to 0. This is skipped when either tariff
            // name is null, when both names contain the first term, or when both contain the
            // second term.
            if (this.carrier == Carrier.Hello && this.subTelecom == Carrier.LG) {
                if (model != null) {
                    if (model.getTariffName() != null && copyDetailModel.getTariffName() != null) {
                        if (!model.getTariffName().contains("알뜰")
                                || !copyDetailModel.getTariffName().contains("알뜰")) {

                            if (!model.getTariffName().contains("시니어")
                                    || !copyDetailModel.getTariffName().contains("시니어")) {

                                if (isSpecialPlan(copyDetailModel.getTariffName())) {
                                    copyDetailModel.getDiscountInfo().setFamilyDiscount(0);
                                    copyDetailModel.getDiscountInfo().setPartnerDiscount(0);
                                    copyDetailModel.getDiscountInfo().setBundleDiscount(0);
                                    copyDetailModel.getDiscountInfo().setPrepayDiscount(0);
                                    copyDetailModel.getDiscountInfo().setFeeDiscount(0);
                                }
                            }
                        }
                    }
                }
            }

            // The benefit is copied from the current model, and the remaining amount is the base
            // amount minus the used amount. Example: 30000 - 12000 = 18000. A negative result is
            // stored as it is.
            if (keepsBenefit(addonItem)) {
                copyDetailModel.setBenefit(new BenefitInfo(this.model.getBenefit()));
                int monthlyDiscount = copyDetailModel.getBenefit().getUsedAmount();
                int gap = copyDetailModel.getBaseAmount() - monthlyDiscount;
                copyDetailModel.getBenefit().setRemainAmount(gap);
            }


            // A negative total shows as 0. Any other total is rounded down to a multiple of 10,
            // for example 12345 becomes 12340.
            int price = copyDetailModel.getTotalPrice(true, true, false);
            if (price < 0) {
                price = 0;
            } else {
                price = (int) (Math.floor((double) price / 10) * 10);
            }

            // isMono is reused here to mean a postponed contract. tv_phone_take gets the opposite
            // text size mode from the subscription change field.
            if (this.model.hasContract() && this.model.getContractType() == ContractType.TYPE_POSTPONE) {
                isMono = true;
            } else {
                isMono = false;
            }

            tv_phone_take.setText(formatWon(price, false));
            tv_phone_take.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenForMode(!isMono));
            int baseMonthlyFee = copyDetailModel.getMonthlyFee(true);
            tv_service_change.setText(formatWon(baseMonthlyFee, false));
            baseMonthlyFee = copyDetailModel.getMonthlyFee(false);
            // Tax is a tenth of the untaxed fee with integer division: 33333 gives 3333, shown as
            // cost + tax in parentheses.
            int tax = baseMonthlyFee / 10;
            String costStr = StringUtil.formatNumber("" + baseMonthlyFee);
            String taxStr = StringUtil.formatNumber("" + tax);
            String rateAfterOrDiscount = "(" + costStr + "+" + taxStr + ")";
            tv_phone_detail.setText(rateAfterOrDiscount);

            ((View) tv_service_change.getParent()).setVisibility(View.VISIBLE);
            findViewById(R.id.v_yeyak).setVisibility(View.VISIBLE);

            // The additional-fee row is shown only when the model has such a fee and it is above
            // 0.
            boolean isAddition = copyDetailModel.hasAdditionalFee() && copyDetailModel.getAdditionalFee() > 0;
            if (isAddition) {
                ((TextView) findViewById(R.id.tv_amount_reduction)).setText(CarrierLabel.Companion.labelOf(this.carrier));
                findViewById(R.id.tv_amount_reduction).setVisibility(View.VISIBLE);
                tv_with.setVisibility(View.VISIBLE);
                tv_with.setText(formatWon(copyDetailModel.getAdditionalFee(), false));
            } else {
                findViewById(R.id.tv_amount_reduction).setVisibility(View.GONE);
                tv_with.setVisibility(View.GONE);
            }
            // Example: monthly fee 50000 plus additional fee 3000 minus subscription price 40000
            // gives 13000. Any result at or below 0 becomes 0 and hides the row.
            int phoneChangePrice = copyDetailModel.getMonthlyFee(true) + copyDetailModel.getAdditionalFee() - copyDetailModel.getSubscriptionPrice(true);
            phoneChangePrice = Math.max(0, phoneChangePrice);
            tv_period_change_date.setText(formatWon(phoneChangePrice, true));
            if (phoneChangePrice > 0) {
                findViewById(R.id.tv_paper_change).setVisibility(View.VISIBLE);
                tv_period_change_date.setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_paper_change).setVisibility(View.GONE);
                tv_period_change_date.setVisibility(View.GONE);
            }
            // This stays visible while either the additional-fee row or the change-price row is
            // shown.
            v_extra_amount.setVisibility((isAddition || phoneChangePrice > 0) ? View.VISIBLE : View.GONE);
            // The subscription change field exists only for resell or postpone contracts.
            boolean bottomLayout3SubscriptionConditions = copyDetailModel.hasContract() && (
                    copyDetailModel.getContractType() == ContractType.TYPE_RESELL ||
                            copyDetailModel.getContractType() == ContractType.TYPE_POSTPONE);
            if (bottomLayout3SubscriptionConditions) {
                int subscriptionPrice = copyDetailModel.getSubscriptionPrice(true);
                // The tag is added only if it is an Integer. A null or non-Integer tag throws, and
                // the plain subscription price is kept. A negative total is shown as 0.
                try {
                    subscriptionPrice += (int) rl_layout_bottom5.getTag();
                } catch (Exception e) {
                }
                subscriptionPrice = subscriptionPrice >= 0 ? subscriptionPrice : 0;
                ((TextView) rl_layout_bottom3.findViewById(R.id.tv_subscription_change)).setText(formatWon(subscriptionPrice, false));
                ((TextView) rl_layout_bottom3.findViewById(R.id.tv_subscription_change)).
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenForMode(isMono));
            }
            ((TextView) rl_layout_bottom3.findViewById(R.id.tv_subscription_change)).setVisibility(bottomLayout3SubscriptionConditions ? View.VISIBLE : View.GONE);

            boolean isBusinessFree;

            // Any business line at all counts as business-free.
            if (this.model.getBusinessLineCount() > 0) {
                isBusinessFree = true;
            } else {
                isBusinessFree = false;
            }
            int newPassDiscount = 0;

            // 18 from either the old or the new pass discount acts as a marker: the result is
            // forced to 18 and a fixed text replaces the amount. The visibility checks below treat
            // 18 like 0. Otherwise the new discount is the old one minus the possible new one, and
            // the subtraction is skipped when discountApplied is set. Example: old 10000, possible
            // 15000 gives -5000. That is clamped to 0 unless the pass type or carrier is one of
            // the listed exceptions, or the carrier is UMobi with a net fee under 44000. The label
            // shows the absolute value either way.
            if (this.model.isPassPlan()) {
                int oldPassDiscount = this.model.getPassDiscount(true, false);
                int newPossPassDiscount = copyDetailModel.getNewPassDiscount(true);
                if (oldPassDiscount == 18 || newPossPassDiscount == 18) {
                    newPassDiscount = 18;
                    this.tv_amount_4.setText("확인불가");
                } else {
                    newPassDiscount = oldPassDiscount - (this.discountApplied ? 0 : newPossPassDiscount);
                    if (this.model.getPassType() != PassType.SK_PREMIUM_PASS_NONE &&
                            this.model.getPassType() != PassType.KT_BASIC_COURSE &&
                            this.model.getPassType() != PassType.LG_BASIC_PLAN &&
                            this.carrier != Carrier.Telink && this.carrier != Carrier.Hello &&
                            this.carrier != Carrier.MMobile &&
                            (this.carrier != Carrier.UMobi || ((this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true)) >= 44000)) &&
                            newPassDiscount < 0) {
                        newPassDiscount = 0;
                    }
                    this.tv_amount_4.setText(formatWon(Math.abs(newPassDiscount), false));
                }
                int oldPassDiscountPrice = this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true);
                int newPassDiscountPrice = newPassDiscount;
                boolean isBusinessFreeMobile = isBusinessFree;
                String oldPassCondition = copyDetailModel.describeCondition(oldPassDiscountPrice, newPassDiscountPrice, isBusinessFreeMobile);
                this.tv_subscription_price.setText(oldPassCondition);
            }

            // When condition text exists, this overwrites the text set in the pass block. A
            // business line forces the field visible.
            if (this.model.hasConditionText()) {
                int oldPassDiscountPrice = this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true);
                int newPassDiscountPrice = newPassDiscount;
                boolean isBusinessFreeMobile = isBusinessFree;
                String oldPassCondition = copyDetailModel.describeCondition(oldPassDiscountPrice, newPassDiscountPrice, isBusinessFreeMobile);
                if (this.model.getBusinessLineCount() > 0) {
                    this.tv_subscription_price.setVisibility(View.VISIBLE);
                }
                tv_subscription_price.setText(oldPassCondition);
            }

            if (!this.hasMembership && !this.model.isExcluded()) {
                if (copyDetailModel.isChangeFree(this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true), newPassDiscount, isBusinessFree, this.getCalendar(),this.model.getPlanInfo())) {
                    if (copyDetailModel.isLitePlan() && this.model.isPassPlan()) {
                        findViewById(R.id.rl_liteplan).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_ad_discount).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                        findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                    }
                    findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                    findViewById(R.id.rl_business).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);

                } else {
                    if (this.model.isPassPlan()) {
                        if (newPassDiscount == 18 || newPassDiscount == 0) {
                            findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                            findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.rl_liteplan).setVisibility(View.VISIBLE);
                            findViewById(R.id.rl_ad_discount).setVisibility(View.VISIBLE);
                        }

                        findViewById(R.id.rl_business).setVisibility(View.GONE);
                        findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                        findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                        findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                        findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                    }
                    if (this.model.getBusinessLineCount() > 0) {
                        if (!this.model.isPassPlan()) {
                            findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                            findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                            findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                            findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                            findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
                        }
                        findViewById(R.id.rl_business).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_ad_business_freefee).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rl_business).setVisibility(View.GONE);
                        findViewById(R.id.tv_change_price).setVisibility(View.GONE);
                        tv_remain_cost.setVisibility(View.GONE);
                    }
                    // rl_ad_discount and rl_business never stay visible together. When both are
                    // shown, they collapse into rl_business_more and the minus label.
                    if (findViewById(R.id.rl_ad_discount).getVisibility() == View.VISIBLE &&
                            findViewById(R.id.rl_business).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                        findViewById(R.id.rl_business).setVisibility(View.GONE);
                        findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                        findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                        findViewById(R.id.rl_business_more).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.VISIBLE);
                    }
                }


                if (this.model.getBusinessLineCount() <= 0) {
                    findViewById(R.id.tv_change_price).setVisibility(View.GONE);
                    tv_remain_cost.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_change_price).setVisibility(View.VISIBLE);
                    tv_remain_cost.setVisibility(View.VISIBLE);
                }

                // A selected plan priced at or above the current untaxed monthly fee hides every
                // discount and business row, overriding all the checks above.
                if (selectedPlan.getPrice() >= this.model.getMonthlyFee(false)) {
                    findViewById(R.id.rl_ad_discount).setVisibility(View.GONE);
                    findViewById(R.id.rl_business).setVisibility(View.GONE);
                    findViewById(R.id.rl_business_more).setVisibility(View.GONE);
                    findViewById(R.id.rl_liteplan).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee).setVisibility(View.GONE);
                    findViewById(R.id.tv_ad_business_freefee_minus).setVisibility(View.GONE);
                }
                String carrierName = this.detailPresenter.getCarrierName();
                String SubsidyStr = PriceFormatter.label(carrierName, this.model.getSubsidyType());
                ((TextView) findViewById(R.id.tv_change_price)).setText(SubsidyStr + "차액");
            }
            tv_phone_info.setText(StringUtil.toDisplayText(copyDetailModel.getNotice()));
        }
        // copyDetailModel is null here when nothing is selected.
        this.bindModelInfo(copyDetailModel, tv_phone_detail_under);
        this.updateTotals();
        tv_small_info.setVisibility(selectedPlan != null ? View.VISIBLE : View.GONE);
        int height = getResources().getDimensionPixelSize(R.dimen.main_appbar_height);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_small_info,
                height,
                getResources().getDimensionPixelSize(R.dimen._25dp),
                1, 0);
        if (model.getPlanInfo() != null) {
            PlanInfo planInfo = model.getPlanInfo();
            String subscriptionString = "";
            if (planInfo.getLabel() != null) {
                subscriptionString = planInfo.getLabel();
            }
            String dateString = "";
            if (!StringUtil.isEmpty(planInfo.getDate())) {
                dateString = StringUtil.formatChangeDate(planInfo, this.getCalendar());
                // "-1" from formatChangeDate is shown as a keep label. The remaining-cost code
                // then skips the month lookup because the text equals that label.
                if (dateString.equals("-1")) {
                    dateString = "유지";
                } else if (StringUtil.isEmpty(planInfo.getLabel())) {
                    dateString += " 이후 변경 가능";
                } else {
                    dateString += " 이후";
                }
            }

            String smallInfo;
            if (!dateString.isEmpty()) {
                smallInfo = dateString + " " + subscriptionString;
            } else {
                smallInfo = subscriptionString;
            }
            tv_small_info.setText(smallInfo);
            // The maximum is kept at least one pixel above the minimum height, which the uniform
            // auto-size configuration requires.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv_small_info,
                    height,
                    Math.max((int) tv_small_info.getTextSize(), height + 1),
                    1, 0);

            if (this.model != null && copyDetailModel != null) {
                // The remaining cost is forced to 0 when the change date falls after two years
                // from getCalendar(). The change date is months + 1 months plus one second ahead.
                // When months is not -1, it is moved to day 1 of that month. When days is not -1,
                // it is then pushed forward by days. Example: from 15 January with months 3, this
                // gives 15 May, then 1 May.
                Calendar after2YearsThisDay = getCalendar();
                after2YearsThisDay.add(Calendar.YEAR, 2);
                Calendar availableChangeDate = getCalendar();
                availableChangeDate.add(Calendar.MONTH, planInfo.getMonths() + 1);
                availableChangeDate.add(Calendar.SECOND, 1);
                if (planInfo.getMonths() != -1) {
                    availableChangeDate.set(Calendar.DAY_OF_MONTH, 1);
                }
                if (planInfo.getDays() != -1) {
                    availableChangeDate.add(Calendar.DAY_OF_YEAR, planInfo.getDays());
                }

                // This repeats the pass discount rules from the selected-plan branch, because that
                // newPassDiscount is out of scope here. A change to one copy of the rules needs
                // the same change in the other.
                if (this.model.isPassPlan()) {
                    int oldPassDiscount = this.model.getPassDiscount(true, false);
                    int newPossPassDiscount = copyDetailModel.getNewPassDiscount(true);
                    boolean isBusinessFreeMobile = this.model.getBusinessLineCount() > 0;
                    int newPassDiscount;
                    if (oldPassDiscount == 18 || newPossPassDiscount == 18) {
                        newPassDiscount = 18;
                        this.tv_amount_4.setText("확인불가");
                    } else {
                        newPassDiscount = oldPassDiscount - (this.discountApplied ? 0 : newPossPassDiscount);
                        if (this.model.getPassType() != PassType.SK_PREMIUM_PASS_NONE &&
                                this.model.getPassType() != PassType.KT_BASIC_COURSE &&
                                this.model.getPassType() != PassType.LG_BASIC_PLAN &&
                                this.carrier != Carrier.Telink && this.carrier != Carrier.Hello &&
                                this.carrier != Carrier.MMobile &&
                                (this.carrier != Carrier.UMobi || ((this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true)) >= 44000)) &&
                                newPassDiscount < 0) {
                            newPassDiscount = 0;
                        }
                        this.tv_amount_4.setText(formatWon(Math.abs(newPassDiscount), false));
                    }


                    // The default is 6. It stays 6 when there is no date, the date means keep, or
                    // the change is free. It becomes 0 when the selected plan costs at least the
                    // current untaxed fee. Otherwise it comes from the date. Pass plans always
                    // pass 24 as the contract length.
                    int possChoice = 6;
                    if (!dateString.equals("유지") && !dateString.isEmpty()) {
                        if (!copyDetailModel.isChangeFree(this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true), newPassDiscount, isBusinessFreeMobile, this.getCalendar(), this.model.getPlanInfo())) {
                            if (selectedPlan.getPrice() >= this.model.getMonthlyFee(false)) {
                                possChoice = 0;
                            } else {
                                possChoice = detailPresenter.getChangeMonths(dateString);
                            }
                        }
                    }

                    int possRemainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    possChoice, 24);

                    possRemainCost = availableChangeDate.after(after2YearsThisDay) ? 0 : possRemainCost;

                    tv_remain_cost.setText(formatWon(possRemainCost, false));
                } else {
                    boolean isBusinessFreeMobile = this.model.getBusinessLineCount() > 0;
                    int pchoice = 6;
                    if (!dateString.equals("유지") && !dateString.isEmpty()) {
                        if (!copyDetailModel.isChangeFree(this.model.getMonthlyFee(true) - this.model.getFeeDiscount(true), 0, isBusinessFreeMobile, this.getCalendar(), this.model.getPlanInfo())) {
                            if (selectedPlan.getPrice() >= this.model.getMonthlyFee(false)) {
                                pchoice = 0;
                            } else {
                                pchoice = detailPresenter.getChangeMonths(dateString);
                            }
                        }
                    } else {
                        // A KT 12-month contract uses 3 instead of 6 when no change date applies.
                        if (this.model.getContractMonths() == 12 && this.carrier == Carrier.KT) {
                            pchoice = 3;
                        }
                    }
                    int possRemainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    pchoice, this.model.getContractMonths());

                    possRemainCost = availableChangeDate.after(after2YearsThisDay) ? 0 : possRemainCost;

                    tv_remain_cost.setText(formatWon(possRemainCost, false));
                }
            }
        } else {
            // Without plan info there is no date check and no two-year cutoff. Only the default 6,
            // or 3 for a KT 12-month contract, is used.
            if (model != null && copyDetailModel != null) {
                if (this.model.isPassPlan()) {
                    int possChoice = 6;
                    int remainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    possChoice, 24);

                    tv_remain_cost.setText(formatWon(remainCost, false));
                } else {
                    int possChoice = 6;
                    if (this.carrier == Carrier.KT && this.model.getContractMonths() == 12) {
                        possChoice = 3;
                    }
                    int remainCost = this.detailPresenter.calcRemainCost(
                            this.model.getMonthlyFee(true), copyDetailModel.getMonthlyFee(true), this.model.getBusinessLineCount(),
                                    possChoice, this.model.getContractMonths());

                    tv_remain_cost.setText(formatWon(remainCost, false));
                }
            }
            tv_small_info.setHint("변경 가능 날짜 선택");
            tv_small_info.setText("");
        }

        View v1 = findViewById(R.id.center_ad_margin);
        View v2 = findViewById(R.id.rl_title_amount);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) v1.getLayoutParams();
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) v2.getLayoutParams();
        // When a view carries no layout params yet, defaults are built so the width can still be
        // set.
        if (params1 == null) {
            params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.buttonheight_large));
            params1.leftMargin = (1);
        }

        if (params2 == null) {
            params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.BELOW, R.id.rl_title_amount);
        }
        params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        v1.setLayoutParams(params1);
        v2.setLayoutParams(params2);
    }
}
