package app.core.monkeysphone.ui.screen.detailmobile;
import app.dialog.PrintFragment;

import telecom.Carrier;
import analytics.Logger;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import benefit.BenefitInfo;
import category.RentalType;
import charge.ChargeInfo.PaymentType;
import common.DetailView;
import common.ToastUtils;
import common.StringUtil;
import display.FeeDisplayItem;
import display.MonthFee;
import entity.AddonPlan;
import entity.DetailModel;
import entity.PlanInfo;
import entity.DetailItem;
import fee.FeeCalculator;
import j$.util.Objects;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import notice.NoticeDialog;
import surcharge.SurchargeAmount;
import surcharge.SurchargeCalculator;

/**
 * Detail screen for a mobile plan. It turns the DetailModel into fee rows: the current month's
 * charge, one row per later billing month, and a standing monthly row.
 */
public class MobileDetailActivity extends BaseDetailActivity implements DetailView {

    private DetailPresenter detailPresenter;

    /*UI*/
    TextView titleText2;
    TextView infoText2;
    ImageView arrowIcon3;
    ImageView iconImage;
    TextView amountText4;
    TextView benefitText2;
    View dividerView2;
    PrintFragment cardInfo;
    TextView deviceDetailText;
    TextView addonText;
    TextView optionText;

    private DetailModel model;
    private Carrier carrier;

    /**
     * Layout params are applied only while the container is under 10 px tall, so a container that
     * has already been laid out keeps its size.
     */
    private void setupDivider(LinearLayout container) {
        if (container.getHeight() < 10) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(2131165293));
            params.leftMargin = getResources().getDimensionPixelSize(2131165275);
            params.rightMargin = getResources().getDimensionPixelSize(2131165275);
            params.topMargin = getResources().getDimensionPixelSize(2131165273);
            container.setLayoutParams(params);
        }
    }

    /**
     * The parameter is unused and only fits a View callback signature. Notices are loaded before
     * being read so the dialog gets the current list.
     */
    private void showNoticeDialog(View unused) {
        LinearLayout noticeContainer = findViewById(2131297893);
        ArrayList items = new ArrayList<>();
        detailPresenter.loadNotices();
        items.addAll(detailPresenter.getNotices());

        NoticeDialog.newInstance(items).show(getSupportFragmentManager(), NoticeDialog.class.getName());
        Logger.logEvent(getActivity(), "상세상담 유의사항 상세보기 클릭");
    }

    /**
     * Rebuilds every fee row. allItems feeds the current-month row. currentDetailPlanItems feeds
     * the per-month rows for each month in set. monthItems is scanned to add more months to set.
     * selectDetailItems feeds the standing monthly row.
     */
    private void buildDetailList() {
        LinearLayout rootLayout = findViewById(2131297913);
        // Clears old rows so that calling this again does not duplicate them. The child count also
        // decides the last argument of addFeeItem.
        rootLayout.removeAllViews();
        ArrayList<DetailItem> allItems = new ArrayList<>();
        ArrayList<DetailItem> currentDetailPlanItems = new ArrayList<>();
        ArrayList<DetailItem> monthItems = new ArrayList<>();
        ArrayList<DetailItem> selectDetailItems = new ArrayList<>();
        Set<String> set = new TreeSet<>();

        if (!StringUtil.isEmpty(model.getJoinFee())) {
            String name = model.getJoinFee();
            if (name.contains("(") && name.contains(")")) {
                name = name.substring(name.lastIndexOf("("), name.lastIndexOf(")"));
            }
            int price = StringUtil.toInt(name);
            // A "후납" join fee is charged in the current-month row only. A "분납" join fee is also
            // billed in a later month row, through a one-month PlanInfo with day count -1.
            if (model.getJoinFee().contains("후납")) {
                DetailItem detailItem = new DetailItem("가입비", price, PaymentType.PRE_MONTH);
                allItems.add(detailItem);
            } else if (model.getJoinFee().contains("분납")) {
                PlanInfo periodMonthInfoBy = new PlanInfo();
                periodMonthInfoBy.setMonthCount(1);
                periodMonthInfoBy.setDayCount(-1);
                DetailItem joinFeeItem = new DetailItem("가입비", price, PaymentType.PRE_MONTH);
                joinFeeItem.setPlanInfo(periodMonthInfoBy);
                joinFeeItem.setBillMonth(formatBillMonth(periodMonthInfoBy));
                allItems.add(joinFeeItem);
                currentDetailPlanItems.add(joinFeeItem);
                set.add(formatBillMonth(periodMonthInfoBy));
                DetailItem monthInfo = new DetailItem();
                monthInfo.setBillMonth(getToday().get(Calendar.MONTH) + 1 + "월");
                monthItems.add(monthInfo);
                monthItems.add(joinFeeItem);
            }
        }

        if (!StringUtil.isEmpty(model.getUsimFee()) && model.getUsimFee().contains("후납")) {
            if (!model.getUsimFee().toUpperCase().contains("NANO") && !model.getUsimFee().contains("기존")
                    || !model.getUsimFee().toUpperCase().contains("ESIM")) {
                String re = model.getUsimFee();
                if (model.getUsimFee().toUpperCase().contains("SIM")) {
                    re = model.getUsimFee().substring(0, model.getUsimFee().toUpperCase().indexOf("SIM") + 3);
                }
                int price = StringUtil.toInt(model.getUsimFee().contains(" ") ? model.getUsimFee().substring(model.getUsimFee().lastIndexOf("("), model.getUsimFee().lastIndexOf(")")) : model.getUsimFee());
                allItems.add(new DetailItem(re, price, PaymentType.PRE_MONTH));
            } else if (!model.getUsimFee().contains("선납") && !model.getUsimFee().contains("기존")) {
                allItems.add(new DetailItem("Nano", 7700, PaymentType.PRE_MONTH));
                allItems.add(new DetailItem("eSIM", 2750, PaymentType.PRE_MONTH));
            } else {
                allItems.add(new DetailItem("eSIM", 2750, PaymentType.PRE_MONTH));
            }
        }
        if (!StringUtil.isEmpty(model.getPlanName())) {
            PlanInfo periodMonthInfo = model.getPlanItem().getPlanInfo();
            DetailItem item = new DetailItem(model.getPlanName(), model.getPlanPrice(false), PaymentType.NONE);
            AddonPlan addonPlan = model.getPlanItem().getAddonPlan();
            DetailItem planTypeItem = null;
            if (addonPlan != null) {
                planTypeItem = new DetailItem(addonPlan.getName(), addonPlan.getPrice(), PaymentType.NONE);
            }
            // A plan with no PlanInfo or no label counts as a plain monthly item and goes into all
            // four lists.
            if (periodMonthInfo == null || StringUtil.isEmpty(periodMonthInfo.getLabel())) {
                item.setBillMonth(formatBillMonth(periodMonthInfo));
                item.setPlanInfo(periodMonthInfo);
                currentDetailPlanItems.add(item);
                monthItems.add(item);
                allItems.add(item);
                selectDetailItems.add(item);
                if (planTypeItem != null) {
                    planTypeItem.setBillMonth(formatBillMonth(periodMonthInfo));
                    planTypeItem.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(planTypeItem);
                    monthItems.add(planTypeItem);
                    allItems.add(planTypeItem);
                    selectDetailItems.add(planTypeItem);
                }
            } else {
                // Start and end day both -1 means the plan has no day range, so it is handled like
                // an unlabelled plan.
                if (periodMonthInfo.getStartDay() == -1 && periodMonthInfo.getEndDay() == -1) {
                    item.setBillMonth(formatBillMonth(periodMonthInfo));
                    item.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(item);
                    monthItems.add(item);
                    selectDetailItems.add(item);
                    allItems.add(item);
                    if (planTypeItem != null) {
                        planTypeItem.setBillMonth(formatBillMonth(periodMonthInfo));
                        planTypeItem.setPlanInfo(periodMonthInfo);
                        currentDetailPlanItems.add(planTypeItem);
                        monthItems.add(planTypeItem);
                        allItems.add(planTypeItem);
                        selectDetailItems.add(planTypeItem);
                    }

                } else {
                    // A day range ending this month is charged only in the current-month row. Any
                    // other range is also billed in its bill month, and that month is added to
                    // set.
                    Calendar calendar2 = calculateDate(periodMonthInfo);
                    if (calendar2.get(Calendar.MONTH) == getToday().get(Calendar.MONTH) &&
                            calendar2.get(Calendar.YEAR) == getToday().get(Calendar.YEAR)) {
                        item.setPlanInfo(periodMonthInfo);
                        allItems.add(item);
                        if (planTypeItem != null) {
                            planTypeItem.setPlanInfo(periodMonthInfo);
                            allItems.add(planTypeItem);
                        }
                    } else {
                        item.setPlanInfo(periodMonthInfo);
                        item.setBillMonth(formatBillMonth(periodMonthInfo));
                        allItems.add(item);
                        currentDetailPlanItems.add(item);

                        // Holds only the current month's label. It is placed in monthItems ahead
                        // of the item so that month is also considered when month rows are
                        // derived.
                        DetailItem item2 = new DetailItem();
                        item2.setBillMonth(getToday().get(Calendar.MONTH) + 1 + "월");
                        monthItems.add(item2);
                        monthItems.add(item);

                        set.add(formatBillMonth(periodMonthInfo));
                        if (planTypeItem != null) {
                            planTypeItem.setPlanInfo(periodMonthInfo);
                            planTypeItem.setBillMonth(formatBillMonth(periodMonthInfo));
                            allItems.add(planTypeItem);
                            currentDetailPlanItems.add(planTypeItem);
                            DetailItem item3 = new DetailItem();
                            item3.setBillMonth(getToday().get(Calendar.MONTH) + 1 + "월");
                            monthItems.add(item3);
                            monthItems.add(planTypeItem);
                            set.add(formatBillMonth(periodMonthInfo));
                        }
                    }
                }
            }
            appendSelectableItems(model.getPlanItem(), item, set, currentDetailPlanItems, monthItems);
        }
        if (!StringUtil.isEmpty(model.getExtraPlanName())) {
            PlanInfo periodMonthInfo = model.getExtraPlanItem().getPlanInfo();
            DetailItem item = new DetailItem(model.getExtraPlanName(), model.getExtraPlanPrice(true), PaymentType.NONE);
            if (periodMonthInfo == null || StringUtil.isEmpty(periodMonthInfo.getLabel())) {
                item.setBillMonth(formatBillMonth(periodMonthInfo));
                item.setPlanInfo(periodMonthInfo);
            } else {
                if (periodMonthInfo.getStartDay() == -1 && periodMonthInfo.getEndDay() == -1) {
                    item.setBillMonth(formatBillMonth(periodMonthInfo));
                    item.setPlanInfo(periodMonthInfo);
                } else {
                    Calendar calendar2 = calculateDate(periodMonthInfo);
                    if (calendar2.get(Calendar.MONTH) == getToday().get(Calendar.MONTH) &&
                            calendar2.get(Calendar.YEAR) == getToday().get(Calendar.YEAR)) {
                        item.setPlanInfo(periodMonthInfo);
                    } else {
                        item.setPlanInfo(periodMonthInfo);
                        item.setBillMonth(formatBillMonth(periodMonthInfo));
                        new DetailItem().setBillMonth(getToday().get(Calendar.MONTH) + 1 + "월");
                    }
                }
            }
            appendSelectableItems(model.getExtraPlanItem(), item, set, currentDetailPlanItems, monthItems);

        }

        if (model.getAddonServices() != null) {
            for (DetailItem item : model.getAddonServices()) {
                PlanInfo periodMonthInfo = item.getPlanInfo();
                DetailItem item2 = new DetailItem(item.getName(), item.getPrice(), item.getPaymentType());
                // The item id is copied only when benefits exist, because benefit matching
                // compares ids.
                if (model.getBenefits() != null) {
                    item2.setId(item.getId());
                }
                if (periodMonthInfo != null && !StringUtil.isEmpty(periodMonthInfo.getLabel())) {
                    if (periodMonthInfo.getStartDay() == -1 && periodMonthInfo.getEndDay() == -1) {
                        item2.setBillMonth(formatBillMonth(periodMonthInfo));
                        item2.setPlanInfo(periodMonthInfo);
                        currentDetailPlanItems.add(item2);
                        monthItems.add(item2);
                        selectDetailItems.add(item2);
                        allItems.add(item2);
                    } else {
                        Calendar calendar2 = calculateDate(periodMonthInfo);
                        if (calendar2.get(Calendar.MONTH) == getToday().get(Calendar.MONTH) &&
                                calendar2.get(Calendar.YEAR) == getToday().get(Calendar.YEAR)) {
                            item2.setPlanInfo(periodMonthInfo);
                            allItems.add(item2);
                        } else {
                            set.add(formatBillMonth(periodMonthInfo));
                            item2.setBillMonth(formatBillMonth(periodMonthInfo));
                            item2.setPlanInfo(periodMonthInfo);
                            DetailItem item3 = new DetailItem();
                            item3.setBillMonth(formatBillMonth(periodMonthInfo));
                            monthItems.add(item3);
                            allItems.add(item2);
                            currentDetailPlanItems.add(item2);
                            monthItems.add(item2);
                        }
                    }
                } else {
                    item2.setBillMonth(formatBillMonth(periodMonthInfo));
                    item2.setPlanInfo(periodMonthInfo);
                    currentDetailPlanItems.add(item2);
                    monthItems.add(item2);
                    allItems.add(item2);
                    selectDetailItems.add(item2);
                }
                collectPlanChildren(item, item2, set, currentDetailPlanItems, monthItems);
                for (int j = 0; j < currentDetailPlanItems.size(); j++) {
                    DetailItem selectedItem = currentDetailPlanItems.get(j);
                }
            }
        }
        if (allItems.size() > 0) {
            StringBuilder name = new StringBuilder();
            int price = 0;
            int[] totalDiscountBenefits = new int[model.getBenefits() != null ? model.getBenefits().size() : 0];
            for (int i = 0; i < allItems.size(); i++) {
                DetailItem feeItem = allItems.get(i);
                Calendar calendar2 = calculateDate(feeItem.getPlanInfo());
                int total = getToday().getActualMaximum(Calendar.DAY_OF_MONTH);
                // Days left in the month, counting today. For example, in a 31-day month on the
                // 10th, 31 - (10 - 1) = 22.
                int day = total - (getToday().get(Calendar.DAY_OF_MONTH) - 1);
                // Only items with a day range can shorten the day count. Items with no PlanInfo,
                // or with both days -1, are charged from today to the end of the month.
                if (feeItem.getPlanInfo() != null && (feeItem.getPlanInfo().getEndDay() != -1 || feeItem.getPlanInfo().getStartDay() != -1)) {
                    if (calendar2.get(Calendar.MONTH) == getToday().get(Calendar.MONTH) &&
                            calendar2.get(Calendar.YEAR) == getToday().get(Calendar.YEAR)) {
                        // An item whose day range ends this month is charged only up to its end
                        // day. For example, ending on the 20th when today is the 10th gives 20 + 1
                        // - 10 = 11 days.
                        day = calendar2.get(Calendar.DAY_OF_MONTH) + 1 - getToday().get(Calendar.DAY_OF_MONTH);
                    }
                }
                int currentFee = 0;
                if (feeItem.isPromotion()) {
                    currentFee = FeeCalculator.calcPromotionFee(feeItem, carrier, total, day, getToday());
                    // A result of -1 means the promotion cannot be priced. The screen then drops
                    // all add-on services, refreshes the card fragment and the detail views, and
                    // returns without drawing any fee rows from this pass.
                    if (currentFee == -1) {
                        ToastUtils.show(getApplicationContext(),
                                feeItem.getName() + " 프로모션을 적용할 수 없습니다. 관리자에게 문의해주세요");
                        model.setAddonServices(null);
                        PrintFragment fragment = cardInfo;
                        if (fragment != null) {
                            fragment.refresh(RentalType.BUGASERVICE);
                        }
                        refreshDetailViews();
                        return;
                    }
                } else if (feeItem.isSurcharge()) {
                    // DEFERRED items add nothing to the current month and are labelled "익월적용"
                    // below.
                    if (feeItem.getPaymentType() != PaymentType.DEFERRED) {
                        currentFee = SurchargeCalculator.calcDailyFee(feeItem, carrier, total, day);
                    }
                } else {
                    if (feeItem.getPaymentType() != PaymentType.DEFERRED)
                        currentFee = FeeCalculator.calcDailyFee(feeItem, carrier, total, day);
                }
                price += currentFee;
                if (name.length() > 0)
                    name.append(" + ");
                name.append(feeItem.getName());
                name.append("(").append(feeItem.getPaymentType() == PaymentType.DEFERRED ? "익월적용" : formatWon(currentFee, false)).append(")");
                if (model.getBenefits() != null && model.getBenefits().size() > 0) {
                    for (int j = 0; j < model.getBenefits().size(); j++) {
                        BenefitInfo benefit = (BenefitInfo) model.getBenefits().get(j);
                        if (feeItem.getId().equals(benefit.getTargetId())) {
                            // A matching fee adds to that benefit's running discount. A fee at or
                            // above the benefit's max amount sets the discount to that max.
                            if (currentFee < benefit.getMaxAmount())
                                totalDiscountBenefits[j] += currentFee;
                            else
                                totalDiscountBenefits[j] = benefit.getMaxAmount();
                        }
                        // Benefit discounts are subtracted and labelled only once, after the last
                        // item, so every item name comes before the discount labels in the text.
                        if (i == allItems.size() - 1 && totalDiscountBenefits[j] > 0) {
                            price -= totalDiscountBenefits[j];
                            StringBuilder discountDetail = new StringBuilder();
                            discountDetail.append("<font color=\"#eb4079\">");
                            discountDetail.append(" - ").append(benefit.getName()).append("(").append(formatWon(totalDiscountBenefits[j], false)).append(")").append("</font>");
                            name.append(discountDetail.toString());
                        }
                    }
                }
            }
            // Drops the units digit, so 12345 becomes 12340. Integer division truncates toward
            // zero, so a negative total such as -15 becomes -10. Carrier.MMobile keeps the exact
            // amount.
            if (carrier != Carrier.MMobile) price = price / 10 * 10;
            // The last argument is true once rows already exist in rootLayout.
            addFeeItem(rootLayout, name.toString(), "당월 사용 청구금액", price, rootLayout.getChildCount() > 0);
        }
        for (DetailItem item : monthItems) {
            Calendar calendar = getToday();
            SimpleDateFormat simpleDateFormat;
            if (item.getBillMonth().contains("년")) {
                simpleDateFormat = new SimpleDateFormat("yy" + "년 " + "MM" + "월");
            } else {
                simpleDateFormat = new SimpleDateFormat("yyyy" + "년 " + "MM" + "월");
            }
            try {
                Date date;
                // A bill month without "년" gets the current year in front, so "3월" is parsed as
                // "yyyy년 3월". A label that already has "년" is parsed with the two-digit year
                // pattern chosen above.
                date = simpleDateFormat.parse((!item.getBillMonth().contains("년")) ? getToday().get(Calendar.YEAR) + "년 " + item.getBillMonth() : item.getBillMonth());
                if (date != null) {
                    calendar.setTime(date);
                }
                // The month before the bill month is added as an extra row only when it is still
                // after today. Only NONE and DEFERRED items add it, because those charge a month
                // in arrears.
                calendar.add(Calendar.MONTH, -1);
                if (calendar.after(getToday())) {
                    String pattern;
                    if (calendar.get(Calendar.YEAR) == getToday().get(Calendar.YEAR)) {
                        pattern = "MM" + "월";
                    } else {
                        pattern = "yy" + "년 " + "MM" + "월";
                    }
                    if (item.getPaymentType() == PaymentType.NONE || item.getPaymentType() == PaymentType.DEFERRED) {
                        set.add(new SimpleDateFormat(pattern, Locale.KOREA).format(calendar.getTime()));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        ArrayList<FeeDisplayItem> list = new ArrayList<>();
        // set is a TreeSet, so month rows come out in string order with no duplicates. The final
        // display order is set later by FeeCalculator.sortFeeItems.
        for (int j = 0; j < set.size(); j++) {
            String month = set.toArray()[j].toString();
            StringBuilder name = new StringBuilder();
            int price = 0;
            int totalDiscountBenefits = 0;
            int[] discountBenefitsDetail = new int[model.getBenefits() != null ? model.getBenefits().size() : 0];
            for (int i = 0; i < currentDetailPlanItems.size(); i++) {
                DetailItem feeItem = currentDetailPlanItems.get(i);

                // An item joins a month row if it has no day range, or if the row's month is not
                // later than its bill month.
                if (!StringUtil.isEmpty(feeItem.getName())
                        && (StringUtil.toInt(month.substring(0, month.indexOf("월"))) <= StringUtil.toInt(feeItem.getBillMonth())
                        || feeItem.getPlanInfo() == null
                        || feeItem.getPlanInfo() != null && feeItem.getPlanInfo().getStartDay() == -1 && feeItem.getPlanInfo().getEndDay() == -1)) {
                    Calendar calendar2 = calculateDate(feeItem.getPlanInfo());
                    // In the item's own bill month, a PRE_DAY item is charged only if today is on
                    // or before its range's end day. Otherwise it counts as 0 and is labelled
                    // "선납".
                    if (StringUtil.toInt(month) == StringUtil.toInt(feeItem.getBillMonth())) {
                        if (!feeItem.getPaymentType().equals(PaymentType.PRE_DAY) || getToday().get(Calendar.DAY_OF_MONTH) <= calendar2.get(Calendar.DAY_OF_MONTH)) {
                            if (feeItem.isPromotion()) {
                                if (feeItem.getPaymentType().equals(PaymentType.PRE_DAY) && getToday().get(Calendar.DAY_OF_MONTH) > calendar2.get(Calendar.DAY_OF_MONTH)) {
                                    totalDiscountBenefits = 0;
                                } else {
                                    if (feeItem.getPlanInfo() != null && (feeItem.getPlanInfo().getEndDay() != -1 || feeItem.getPlanInfo().getStartDay() != -1))
                                        totalDiscountBenefits = FeeCalculator.calcPeriodPromotionFee(feeItem, carrier, getToday(), month);
                                    else
                                        totalDiscountBenefits = FeeCalculator.calcMonthPromotionFee(feeItem, carrier, getToday(), month);
                                }
                            } else {
                                if (!feeItem.isSurcharge()) {
                                    totalDiscountBenefits = FeeCalculator.calcDailyFee(feeItem, carrier, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
                                } else {
                                    totalDiscountBenefits = SurchargeCalculator.calcMonthFee(feeItem, getToday(), month, carrier, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.DAY_OF_MONTH));

                                }
                            }
                        } else {
                            totalDiscountBenefits = 0;
                        }
                    } else {
                        if (feeItem.isPromotion()) {
                            totalDiscountBenefits = FeeCalculator.calcMonthPromotionFee(feeItem, carrier, getToday(), month);
                        } else if (feeItem.isSurcharge()) {
                            totalDiscountBenefits = SurchargeCalculator.calcNextMonthFee(feeItem, getToday(), month);
                        } else {
                            // In months after the bill month, an item that is neither a promotion
                            // nor a surcharge is charged at its full price.
                            totalDiscountBenefits = feeItem.getPrice();
                        }
                    }
                    price += totalDiscountBenefits;
                    if (name.length() > 0)
                        name.append(" + ");
                    name.append(feeItem.getName());
                    name.append("(").append(feeItem.getPaymentType().equals(PaymentType.PRE_DAY) && totalDiscountBenefits == 0 ? "선납" : formatWon(totalDiscountBenefits, false)).append(")");
                }
                if (model.getBenefits() != null && model.getBenefits().size() > 0) {
                    for (int k = 0; k < model.getBenefits().size(); k++) {
                        BenefitInfo info = (BenefitInfo) model.getBenefits().get(k);
                        if (feeItem.getId().equals((info).getTargetId())) {
                            if (totalDiscountBenefits < info.getMaxAmount())
                                discountBenefitsDetail[k] += totalDiscountBenefits;
                            else
                                discountBenefitsDetail[k] = info.getMaxAmount();
                        }
                        if (i == currentDetailPlanItems.size() - 1 && discountBenefitsDetail[k] > 0) {
                            price -= discountBenefitsDetail[k];
                            StringBuilder discountDetail = new StringBuilder();
                            discountDetail.append("<font color=\"#eb4079\">");
                            discountDetail.append(" - ").append(info.getName()).append("(").append(formatWon(discountBenefitsDetail[k], false)).append(")").append("</font>");
                            name.append(discountDetail.toString());
                        }
                    }
                }
            }
            if (carrier != Carrier.MMobile) price = price / 10 * 10;
            // Rewrites the month label in the display form. For example, "03월" becomes "3월". If
            // parsing fails, the label is kept as it was.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yy년 M월");
            SimpleDateFormat outputFormat = new SimpleDateFormat("M월");
            try {
                if (month.contains("년")) {
                    Date date = inputFormat.parse(month);
                    month = inputFormat.format(Objects.requireNonNull(date));
                } else {
                    month = outputFormat.format(outputFormat.parse(month));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A month row that collected no item names is left out.
            if (!StringUtil.isEmpty(name.toString())) {
                list.add(new FeeDisplayItem(name.toString(), month, price));
            }
        }
        // This row lists standing monthly fees. Its month is null, unlike the dated rows.
        if (selectDetailItems.size() > 0) {
            StringBuilder name = new StringBuilder();
            int price = 0;
            int[] totalDiscountBenefits = new int[model.getBenefits() != null ? model.getBenefits().size() : 0];
            for (int i = 0; i < selectDetailItems.size(); i++) {
                DetailItem feeItem = selectDetailItems.get(i);
                if (name.length() > 0)
                    name.append(" + ");
                int currentFee = 0;
                MonthFee monthFeeBy = FeeCalculator.findMonthFee(feeItem.getPromotionCode());
                SurchargeAmount surchargePromotionAmount = SurchargeCalculator.findAmount(feeItem.getSurchargeCode());

                if (feeItem.isPromotion() && monthFeeBy != null) {
                    currentFee = monthFeeBy.getFee();
                } else if (feeItem.isSurcharge() && surchargePromotionAmount != null) {
                    currentFee = surchargePromotionAmount.getAmount();
                    // A negative surcharge amount is shown as 0 in the item label.
                    if (currentFee < 0) currentFee = 0;
                } else {
                    currentFee = feeItem.getPrice();
                }
                name.append(feeItem.getName());
                name.append("(").append(formatWon(currentFee, false)).append(")");

                if (feeItem.isPromotion() && monthFeeBy != null) {
                    currentFee = monthFeeBy.getFee();
                    price += currentFee;
                } else if (feeItem.isSurcharge() && surchargePromotionAmount != null) {
                    price += surchargePromotionAmount.getAmount();
                    // The running total, not the single amount, is clamped at 0 here, so a
                    // negative surcharge can cancel earlier fees but never push the total below 0.
                    if (price < 0) price = 0;
                } else {
                    currentFee = feeItem.getPrice();
                    price += currentFee;
                }
                if (model.getBenefits() != null && model.getBenefits().size() > 0) {
                    for (int j = 0; j < model.getBenefits().size(); j++) {
                        BenefitInfo benefit = (BenefitInfo) model.getBenefits().get(j);
                        if (feeItem.getId().equals(benefit.getTargetId())) {
                            // In this row the benefit amount comes from the rate plan through
                            // calcBenefitFee, not from the fee shown for the item.
                            int totalFee = FeeCalculator.calcBenefitFee(model.getRatePlan(), feeItem);
                            if (totalFee < benefit.getMaxAmount())
                                totalDiscountBenefits[j] += totalFee;
                            else
                                totalDiscountBenefits[j] = benefit.getMaxAmount();
                        }
                        if (i == selectDetailItems.size() - 1 && totalDiscountBenefits[j] > 0) {
                            price -= totalDiscountBenefits[j];
                            StringBuilder discountDetail = new StringBuilder();
                            discountDetail.append("<font color=\"#eb4079\">");
                            discountDetail.append(" - ").append(benefit.getName()).append("(").append(formatWon(totalDiscountBenefits[j], false)).append(")").append("</font>");
                            name.append(discountDetail.toString());
                        }
                    }
                }
            }
            if (carrier != Carrier.MMobile) price = price / 10 * 10;
            list.add(new FeeDisplayItem(name.toString(), null, price));
        }

        if (list.size() > 0) {
            // Rows are sorted before being added, so their order does not depend on the order set
            // and list were built in.
            for (FeeDisplayItem item : FeeCalculator.sortFeeItems(list)) {
                addFeeItem(rootLayout, item.getDetail(), item.getMonth(), item.getPrice(), rootLayout.getChildCount() > 0);
            }
        }
        // Only when arrowIcon3 is rotated 180 degrees is the section's visibility updated. It
        // stays visible if it already is, or if rootLayout now has rows.
        if (arrowIcon3.getRotation() == 180) {
            findViewById(2131297914).setVisibility(findViewById(2131297914).getVisibility() == View.VISIBLE || rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
        // The view is hidden outright when the section has no children. Otherwise it follows the
        // same visibility rule.
        if (((LinearLayout) findViewById(2131297914)).getChildCount() > 0) {
            findViewById(2131297091).setVisibility(findViewById(2131297914).getVisibility() == View.VISIBLE || rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            findViewById(2131297091).setVisibility(View.GONE);
        }
        findViewById(2131297493).setVisibility(findViewById(2131297914).getVisibility() == View.VISIBLE || rootLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

}
