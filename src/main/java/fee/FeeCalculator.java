package fee;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import charge.ChargeInfo.PaymentType;
import display.FeeDisplayItem;
import display.MonthFee;
import model.AddonItem;
import model.DetailItem;
import model.PlanInfo;
import telecom.Carrier;

/**
 * The bill rows' fees. A monthly fee is pro-rated by the days it is used in a month (truncated to the
 * won); a one-off fee (PRE_MONTH: join fee, USIM) is billed whole. A promotion row bills its own price
 * from opening until the end of its period (its PlanInfo, counted as the screen counts the bill month)
 * and the standing fee of its promotion code after; a code with no known standing fee cannot be priced.
 */
public final class FeeCalculator {
    private static final Pattern MONTH = Pattern.compile("(?:(\\d{2})년\\s*)?(\\d{1,2})월");
    private static final Map<String, MonthFee> MONTH_FEES = new HashMap<>();

    private FeeCalculator() {
    }

    /** Records the standing fee of a promotion code (as the add-on services bring it). */
    public static void putMonthFee(String code, MonthFee fee) {
        MONTH_FEES.put(code, fee);
    }

    /** The standing fee of a promotion code; null when the code is unknown. */
    public static MonthFee findMonthFee(String code) {
        return code == null ? null : MONTH_FEES.get(code);
    }

    /** price for day of total days; every carrier pro-rates alike. */
    public static int prorate(int price, int total, int day) {
        if (day <= 0) {
            return 0;
        }
        return day >= total ? price : (int) ((long) price * day / total);
    }

    public static int calcDailyFee(DetailItem item, Carrier carrier, int total, int day) {
        return item.getPaymentType() == PaymentType.PRE_MONTH ? item.getPrice() : prorate(item.getPrice(), total, day);
    }

    /**
     * The opening month's part of a promotion row: its own price for the days charged; when its period
     * ends this month, the standing fee for the days left after it. -1 when the code has no standing fee.
     */
    public static int calcPromotionFee(DetailItem item, Carrier carrier, int total, int day, Calendar today) {
        MonthFee standing = findMonthFee(item.getPromotionCode());
        if (standing == null) {
            return -1;
        }
        int fee = prorate(item.getPrice(), total, day);
        if (monthsAfter(today, periodEnd(item.getPlanInfo(), today)) == 0) {
            int left = total - today.get(Calendar.DAY_OF_MONTH) + 1 - day;
            fee += prorate(standing.getFee(), total, left);
        }
        return fee;
    }

    /** A whole month of a promotion row: its own price before the month its period ends, the standing fee from then on. */
    public static int calcMonthPromotionFee(DetailItem item, Carrier carrier, Calendar today, String month) {
        Calendar end = periodEnd(item.getPlanInfo(), today);
        return monthsAfter(today, month) < monthsAfter(today, end) ? item.getPrice() : standingFee(item);
    }

    /** The month a promotion's period ends in: its own price up to the end day, the standing fee for the rest. */
    public static int calcPeriodPromotionFee(DetailItem item, Carrier carrier, Calendar today, String month) {
        Calendar end = periodEnd(item.getPlanInfo(), today);
        if (monthsAfter(today, month) != monthsAfter(today, end)) {
            return calcMonthPromotionFee(item, carrier, today, month);
        }
        int total = end.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = end.get(Calendar.DAY_OF_MONTH);
        return prorate(item.getPrice(), total, day) + prorate(standingFee(item), total, total - day);
    }

    /** The standing monthly fee a benefit on the row covers: a plan row at its fee less the plan's own discount. */
    public static int calcBenefitFee(AddonItem ratePlan, DetailItem item) {
        if (item.isPromotion() && findMonthFee(item.getPromotionCode()) != null) {
            return findMonthFee(item.getPromotionCode()).getFee();
        }
        if (ratePlan != null && item.getName().equals(ratePlan.getName())) {
            return ratePlan.getPrice(true);
        }
        return item.getPrice();
    }

    /** The month rows in calendar order ("M월" of the opening year first, then "yy년 M월"), the standing row last. */
    public static ArrayList<FeeDisplayItem> sortFeeItems(ArrayList<FeeDisplayItem> items) {
        ArrayList<FeeDisplayItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> Integer.compare(sortKey(a.getMonth()), sortKey(b.getMonth())));
        return sorted;
    }

    private static int sortKey(String month) {
        if (month == null) {
            return Integer.MAX_VALUE;
        }
        Matcher m = MONTH.matcher(month);
        if (!m.find()) {
            return Integer.MAX_VALUE - 1;
        }
        return (m.group(1) == null ? 0 : Integer.parseInt(m.group(1))) * 12 + Integer.parseInt(m.group(2));
    }

    /** The months from today's month to a bill-month label ("MM월" in today's year, or "yy년 MM월"). */
    public static int monthsAfter(Calendar today, String month) {
        Matcher m = MONTH.matcher(month);
        if (!m.find()) {
            return 0;
        }
        int year = m.group(1) == null ? today.get(Calendar.YEAR) : 2000 + Integer.parseInt(m.group(1));
        return (year - today.get(Calendar.YEAR)) * 12 + Integer.parseInt(m.group(2)) - 1 - today.get(Calendar.MONTH);
    }

    private static int monthsAfter(Calendar today, Calendar date) {
        return (date.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + date.get(Calendar.MONTH) - today.get(Calendar.MONTH);
    }

    /** The last day of a row's period, counted as the screen counts its bill month (today when it has none). */
    private static Calendar periodEnd(PlanInfo period, Calendar today) {
        Calendar date = (Calendar) today.clone();
        if (period != null) {
            date.add(Calendar.MONTH, period.getMonths() + 1);
            if (period.getMonths() != -1) {
                date.set(Calendar.DAY_OF_MONTH, 1);
            }
            if (period.getDays() != -1) {
                date.add(Calendar.DAY_OF_YEAR, period.getDays());
            }
        }
        return date;
    }

    private static int standingFee(DetailItem item) {
        MonthFee standing = findMonthFee(item.getPromotionCode());
        return standing == null ? item.getPrice() : standing.getFee();
    }
}
