package surcharge;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import fee.FeeCalculator;
import model.DetailItem;
import telecom.Carrier;

/**
 * The bill rows' surcharges: a row's monthly amount is that of its surcharge code (its own price when
 * the code is unknown), pro-rated by the days charged in a month and billed whole in later months.
 */
public final class SurchargeCalculator {
    private static final Map<String, SurchargeAmount> AMOUNTS = new HashMap<>();

    private SurchargeCalculator() {
    }

    /** Records the monthly amount of a surcharge code (as the add-on services bring it). */
    public static void putAmount(String code, SurchargeAmount amount) {
        AMOUNTS.put(code, amount);
    }

    public static SurchargeAmount findAmount(String code) {
        return code == null ? null : AMOUNTS.get(code);
    }

    public static int calcDailyFee(DetailItem item, Carrier carrier, int total, int day) {
        return FeeCalculator.prorate(amountOf(item), total, day);
    }

    /** The month the row's period ends in (day of total days); the opening month is billed in its own row. */
    public static int calcMonthFee(DetailItem item, Calendar today, String month, Carrier carrier, int total, int day) {
        return FeeCalculator.monthsAfter(today, month) > 0 ? FeeCalculator.prorate(amountOf(item), total, day) : 0;
    }

    /** A whole month after the opening month. */
    public static int calcNextMonthFee(DetailItem item, Calendar today, String month) {
        return FeeCalculator.monthsAfter(today, month) > 0 ? amountOf(item) : 0;
    }

    private static int amountOf(DetailItem item) {
        SurchargeAmount amount = findAmount(item.getSurchargeCode());
        return amount == null ? item.getPrice() : amount.getAmount();
    }
}
