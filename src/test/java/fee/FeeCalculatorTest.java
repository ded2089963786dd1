/*
 * Pins the fee rules behind the bill rows: day proration of monthly fees, promotion prices until
 * their period ends, surcharges, the order of the month rows, and the benefit and bundle amounts.
 * Every case uses a 31-day March with 22 days left, counted from the opening day of 10 March held
 * in today. Promotion and surcharge amounts are registered through static put calls before the
 * calculators are asked about those codes; a code with no registered amount gives -1, null or the
 * row's own price, depending on the call.
 */
package fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import benefit.BenefitInfo;
import charge.ChargeInfo.PaymentType;
import common.BenefitCalculator;
import display.FeeDisplayItem;
import display.MonthFee;
import model.AddonItem;
import model.DetailItem;
import model.PlanInfo;
import surcharge.SurchargeAmount;
import surcharge.SurchargeCalculator;
import telecom.Carrier;
import yogum.YogumHelper;

/** The bill rows' fee rules: day proration, promotion periods, surcharges, row order, benefits. */
public class FeeCalculatorTest {
    /**
     * The opening day: 10 March 2026, a month of 31 days, with 22 days left counting the opening
     * day.
     */
    private final Calendar today = new GregorianCalendar(2026, Calendar.MARCH, 10);

    /**
     * Builds one bill row; the first code is left empty, and the promotion code, surcharge code
     * and period are the only things that differ between cases.
     */
    private static DetailItem item(int price, PaymentType type, String promotion, String surcharge, PlanInfo period) {
        DetailItem item = new DetailItem("row", price, type);
        item.setCodes("", promotion, surcharge);
        item.setPlanInfo(period);
        return item;
    }

    private static PlanInfo period(int months, int days) {
        PlanInfo info = new PlanInfo();
        info.setMonthCount(months);
        info.setDayCount(days);
        return info;
    }

    @Test
    public void monthlyFeesAreProratedByDaysAndOneOffFeesBilledWhole() {
        DetailItem plan = item(31000, PaymentType.NONE, "", "", null);
        // 10 March of a 31-day month: 22 days left, counting the opening day
        assertEquals(22000, FeeCalculator.calcDailyFee(plan, Carrier.SKT, 31, 22));
        assertEquals(31000, FeeCalculator.calcDailyFee(plan, Carrier.KT, 31, 31));
        assertEquals(0, FeeCalculator.calcDailyFee(plan, Carrier.LG, 31, 0));
        // PRE_DAY prorates too: 3000 × 22 / 31 = 2129.03, and the test expects 2129, with the
        // fraction dropped.
        assertEquals(2129, FeeCalculator.calcDailyFee(item(3000, PaymentType.PRE_DAY, "", "", null), Carrier.SKT, 31, 22));
        // PRE_MONTH bills the whole 7700 whatever the days left.
        assertEquals(7700, FeeCalculator.calcDailyFee(item(7700, PaymentType.PRE_MONTH, "", "", null), Carrier.SKT, 31, 22));
    }

    @Test
    public void promotionBillsItsPriceUntilItsPeriodEndsThenTheStandingFee() {
        // Registers 11000 as the standing fee of the code P1, which the promotion calls below read
        // back.
        FeeCalculator.putMonthFee("P1", new MonthFee(11000));
        // one month after the opening month: March and April at the promotion price, from May the standing fee
        DetailItem free = item(0, PaymentType.NONE, "P1", "", period(1, -1));
        // The promotion price is 0, so the opening month costs 0 even though the standing fee is
        // 11000.
        assertEquals(0, FeeCalculator.calcPromotionFee(free, Carrier.SKT, 31, 22, today));
        assertEquals(0, FeeCalculator.calcMonthPromotionFee(free, Carrier.SKT, today, "04월"));
        assertEquals(11000, FeeCalculator.calcMonthPromotionFee(free, Carrier.SKT, today, "05월"));
        // a period ending 10 April: 10 of April's 30 days at 3000, the other 20 at 11000
        DetailItem ranged = item(3000, PaymentType.NONE, "P1", "", period(0, 9));
        // 3000 × 10 / 30 = 1000 for the promotion days, and 11000 × 20 / 30 = 7333.33, which the
        // test expects as 7333.
        assertEquals(1000 + 7333, FeeCalculator.calcPeriodPromotionFee(ranged, Carrier.SKT, today, "04월"));
        // With no plan given, the benefit fee of the row is the standing fee of its promotion
        // code, 11000, not its promotion price of 3000.
        assertEquals(11000, FeeCalculator.calcBenefitFee(null, ranged));
        // a code whose standing fee is unknown cannot be priced
        assertEquals(-1, FeeCalculator.calcPromotionFee(item(0, PaymentType.NONE, "UNKNOWN", "", null), Carrier.SKT, 31, 22, today));
        assertNull(FeeCalculator.findMonthFee(""));
    }

    @Test
    public void surchargesAreProratedInTheOpeningMonthAndWholeLater() {
        // A negative surcharge amount works as a credit; the row's own price of 5000 is ignored
        // while the code is known.
        SurchargeCalculator.putAmount("S1", new SurchargeAmount(-3000));
        DetailItem credit = item(5000, PaymentType.NONE, "", "S1", null);
        // -3000 × 22 / 31 = -2129.03, which the test expects as -2129, rounded toward zero.
        assertEquals(-2129, SurchargeCalculator.calcDailyFee(credit, Carrier.SKT, 31, 22));
        assertEquals(-3000, SurchargeCalculator.calcNextMonthFee(credit, today, "04월"));
        // The opening month itself gives 0 from calcNextMonthFee; only later months bill the whole
        // -3000.
        assertEquals(0, SurchargeCalculator.calcNextMonthFee(credit, today, "03월"));
        // Passing 30 and 10 prorates the month: -3000 × 10 / 30 = -1000.
        assertEquals(-1000, SurchargeCalculator.calcMonthFee(credit, today, "04월", Carrier.SKT, 30, 10));
        // an unknown code bills the row's own price; a label of the next year counts from the opening year
        DetailItem plain = item(5000, PaymentType.NONE, "", "S-UNKNOWN", null);
        // From November 2026, the year-prefixed label for January falls in the following year, so
        // the month counts as a later month and bills the row price.
        assertEquals(5000, SurchargeCalculator.calcNextMonthFee(plain, new GregorianCalendar(2026, Calendar.NOVEMBER, 20), "27년 01월"));
    }

    @Test
    public void feeRowsFollowTheCalendarWithTheStandingRowLast() {
        // The labels are given out of calendar order, with one row that has no month label.
        ArrayList<FeeDisplayItem> rows = new ArrayList<>(Arrays.asList(new FeeDisplayItem("a", "12월", 1),
                new FeeDisplayItem("b", null, 2), new FeeDisplayItem("c", "27년 1월", 3), new FeeDisplayItem("d", "3월", 4)));
        StringBuilder order = new StringBuilder();
        for (FeeDisplayItem row : FeeCalculator.sortFeeItems(rows)) {
            order.append(row.getDetail());
        }
        // The expected order is March, December, then January of the next year, then the row
        // without a label: d, a, c, b.
        assertEquals("dacb", order.toString());
    }

    @Test
    public void benefitFeeOfThePlanRowIsItsFeeLessThePlanDiscount() {
        AddonItem plan = new AddonItem("101");
        plan.setName("5GX 프라임");
        plan.setPrice(89000);
        plan.setDiscount(5000);
        DetailItem row = new DetailItem("5GX 프라임", 89000, PaymentType.NONE);
        // The row's name matches the plan's name, so its fee is reduced by the plan discount:
        // 89000 − 5000 = 84000.
        assertEquals(84000, FeeCalculator.calcBenefitFee(plan, row));
        // A row whose name does not match the plan keeps its own price of 3300.
        assertEquals(3300, FeeCalculator.calcBenefitFee(plan, new DetailItem("V컬러링", 3300, PaymentType.NONE)));
    }

    @Test
    public void eventBenefitAndYoBundleAmounts() {
        // B1 carries a fixed 15000 and B2 a rate of 10; B3 carries nothing and is left out of the
        // text.
        ArrayList<BenefitInfo> list = new ArrayList<>(Arrays.asList(
                new BenefitInfo("제휴카드", "B1", "", 0, 0, 15000, 0, 0, 0, 0, ""),
                new BenefitInfo("보상", "B2", "", 0, 10, 0, 0, 0, 0, 0, ""),
                new BenefitInfo("없음", "B3", "", 0, 0, 0, 0, 0, 0, 0, "")));
        // 10% of the base price 1,000,000; the fixed 15000 as is
        assertEquals("S24 구매 혜택: 제휴카드 15,000원, 보상 100,000원 (최대 115,000원)",
                BenefitCalculator.calculate("S24", 900000, 1000000, list).getText());
        // A list holding only the empty B3 with a base price of 0 gives null instead of a benefit
        // with no parts.
        assertNull(BenefitCalculator.calculate("S24", 900000, 0, new ArrayList<>(list.subList(2, 3))));
        // internet 10%, TV and giga 5% each on the main line, only internet with a family combination
        assertEquals(13750, YogumHelper.getYoBaseValue(true, true, true, true, false, 68750));
        // With the fifth flag set only the 10% applies; 10% of 68750 is 6875, and the test expects
        // 6870.
        assertEquals(6870, YogumHelper.getYoBaseValue(true, true, true, true, true, 68750));
        // With the first flag false the result is 0 even though the other flags are set.
        assertEquals(0, YogumHelper.getYoBaseValue(false, true, true, true, false, 68750));
    }
}
