/*
 * Checks the price arithmetic of a consultation model, and each test starts from the same phone: a
 * 1,200,000 device with 500,000 public support and a 69,000 plan. Tests change one input at a
 * time, such as contract type, cash, discounts, dates or installment months, and assert the
 * derived amounts. The expected numbers therefore trace back to those base values. The last tests
 * cover copies, parcelling and which contract types a plan or programme allows.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.PriceInfo;
import discount.DiscountItem;
import spec.PlanSpecDetail;
import subscription.SubscriptionType;
import telecom.Carrier;

/** The price, discount, contract and installment rules of the mobile consultation. */
@RunWith(RobolectricTestRunner.class)
public class DetailModelTest {

    /**
     * Returns a new model on each call, so each test and each comparison model starts from
     * identical values.
     */
    private static DetailModel phone() {
        DetailModel model = new DetailModel();
        model.setCarrier(Carrier.SKT, null);
        model.setDevice("SM-S928N", "Galaxy S24 Ultra", 1_200_000);
        model.setPublicSupport(500_000);
        model.setPlan(new Plan("P69", true, true), "5GX 프라임", 69_000, 0);
        return model;
    }

    @Test
    public void gongsiSubsidyWithExtraSupportLowersTheDevicePrice() {
        DetailModel model = phone();
        model.setStoreSupport(10_000);
        model.setCashAmount(20_000);
        // 75,000 is 15% of the 500,000 public support and 575,000 adds the two; the device price
        // also drops by the 10,000 store support and 20,000 cash, leaving 595,000.
        assertEquals(75_000, model.getExtraSupport());
        assertEquals(575_000, model.getSupportAmount());
        assertEquals(1_200_000 - 575_000 - 10_000 - 20_000, model.getDevicePrice());
        assertEquals(0, model.getSelectDiscount(true));

        model.setExtraSupportRate(30);
        assertEquals("the extra support is capped at 15%", 75_000, model.getExtraSupport());
        model.setPublicSupport(2_000_000);
        assertEquals("the device price does not go below 0", 0, model.getDevicePrice());
    }

    @Test
    public void cashAtTheCounterIsCappedByTheDevicePriceLeft() {
        DetailModel model = phone();
        // The cash ceiling is the device price left after support: 1,200,000 - 575,000 = 625,000,
        // then 525,000 once 100,000 cash is entered.
        assertEquals(1_200_000 - 575_000, model.getPriceCalculator().getMaxAmount());
        model.setCashAmount(100_000);
        assertEquals(1_200_000 - 575_000 - 100_000, model.getPriceCalculator().getMaxAmount());
        assertEquals("the cash already paid counts back in", 1_200_000 - 575_000,
                model.getPriceCalculator().getAvailableCash(true));
        // The cash option fills the cash with the whole remaining 625,000, so the device price
        // reaches 0.
        model.setExtraOption(ExtraOption.CASH);
        assertEquals("the cash paid in full leaves nothing", 0, model.getDevicePrice());
        assertEquals(1_200_000 - 575_000, model.getCashAmount());
    }

    @Test
    public void choiceContractTakesTwentyFivePercentOfThePlanInsteadOfTheSubsidy() {
        DetailModel model = phone();
        model.setContractType(ContractType.CHOICE);
        assertEquals(0, model.getSupportAmount());
        assertEquals(1_200_000, model.getDevicePrice());
        // Without the flag the discount is 15,681, and with it 1,568 is added, giving 17,249 a
        // month; over 24 months that gives the asserted total.
        assertEquals(15_681, model.getSelectDiscount(false));
        assertEquals(15_681 + 1_568, model.getSelectDiscount(true));
        assertEquals(51_750, model.getMonthlyTotal(false)); // 69,000 - 17,249, in 10-won units
        assertEquals(17_249 * 24, model.getTotalDiscount());

        model.setContractMonths(0);
        assertEquals("no contract, no discount", 0, model.getSelectDiscount(true));
    }

    @Test
    public void billDiscountsCountOnlyForThePlansTheyApplyTo() {
        DetailModel model = phone();
        DiscountItem family = new DiscountItem("F1", "가족결합", DiscountItem.ApplyType.ALWAYS, Arrays.asList("0", "5500"));
        family.setAmount(5_000);
        DiscountItem other = new DiscountItem(family);
        other.setPlanCodes(Arrays.asList("P99"));
        model.setBillingDiscounts(Arrays.asList(family, other));
        // The family item counts as 5,500, the second value of its list, not the 5,000 set as
        // amount; the copy limited to plan P99 adds nothing because the model's plan is P69.
        assertEquals(5_500, model.getMonthlyDiscount());
        assertEquals(0, model.getBillingDiscountAmount(1, true));
        assertEquals(69_000 - 5_500, model.getMonthlyTotal(false));
    }

    @Test
    public void contractPeriods() {
        DetailModel model = phone();
        assertEquals(DetailModel.GONGSI_PLAN_MONTHS, model.getContractPeriod(false, false));
        model.setContractType(ContractType.CHOICE);
        model.setContractMonths(12);
        assertEquals(12, model.getContractPeriod(false, false));
        // Splitting forces 24 months, and setting 12 months again clears the split flag.
        model.setSplitContract(true);
        assertEquals(24, model.getContractMonths());
        assertEquals(24, model.getContractPeriod(false, false));
        model.setContractMonths(12);
        assertFalse(model.isSplitContract());

        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.JANUARY, 20);
        Calendar base = Calendar.getInstance();
        base.set(2024, Calendar.JULY, 19);
        model.setStartDate(start);
        model.setBaseDate(base);
        // From 20 January to 19 July the count is 6 with the flag off and 5 with it on.
        assertEquals(6, model.getElapsedPeriod(false));
        assertEquals(5, model.getElapsedPeriod(true));
    }

    @Test
    public void aCheaperPlanWaitsForTheChangeDate() {
        DetailModel cheaper = phone();
        cheaper.setPlan(new Plan("P39", true, true), "슬림", 39_000, 0);
        PlanInfo current = new PlanInfo("P69", "5GX 프라임", 69_000);
        current.setChangeDate("2024-07-20");
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JULY, 19);
        // Moving from the 69,000 plan to the 39,000 one is refused the day before the change date
        // and allowed on that date.
        assertFalse(cheaper.canChangePlan(69_000, 1, false, day, current));
        day.set(2024, Calendar.JULY, 20);
        assertTrue(cheaper.canChangePlan(69_000, 1, false, day, current));
        assertTrue("a dearer plan always may", phone().canChangePlan(39_000, 6, false, day, current));
    }

    @Test
    public void installmentAtFivePointNinePercent() {
        DetailModel model = phone();
        model.setContractType(ContractType.CHOICE);
        model.setFactoryPrice(1_000_000);
        // On a 1,000,000 factory price the interest is 62,615, so the advance total is 1,062,615;
        // with 0 installment months the monthly payment and principal both fall to 0.
        assertEquals(44_276, model.getMonthlyPayment());
        assertEquals(62_615, model.getInstallmentInterest(false));
        assertEquals(1_062_615, model.getAdvancePayment());
        model.setInstallmentMonths(0);
        assertEquals(0, model.getMonthlyPayment());
        assertEquals(0, model.getInstallmentPrincipal());
    }

    @Test
    public void programmeSplitsTheInstallmentIntoTwoPeriods() {
        DetailModel model = phone();
        model.setContractType(ContractType.CHOICE);
        model.setFactoryPrice(1_000_000);
        assertNull(model.getPriceInfo().getSecondPrice());
        PlanSpecDetail option = new PlanSpecDetail();
        option.setPeriod(12);
        model.setSubscriptionType(SubscriptionType.TYPE_RESELL, option);
        PriceInfo info = model.getPriceInfo();
        // The resale option with a 12-month period splits the principal into 485,295 and 514,705,
        // which add back to 1,000,000, while the total stays at the unsplit 1,062,615; before the
        // option there is no second price.
        assertEquals(485_295, info.getFirstSectionAmount());
        assertEquals(46_017, (int) info.getFirstPrice().getInterest());
        assertEquals(514_705, (int) info.getSecondPrice().getPrincipal());
        assertEquals(1_062_615, info.getTotal(true));
    }

    @Test
    public void aCopyIsIndependentAndSurvivesAParcel() {
        DetailModel model = phone();
        model.setContractType(ContractType.CHOICE);
        model.setBundleName("온가족할인");
        // The copy's contract type and option are changed to show that the original keeps its own,
        // with its first-period months still 0.
        DetailModel copy = new DetailModel(model);
        copy.setContractType(ContractType.GONGSI);
        copy.getContractOption().setPeriod(12);
        assertEquals(ContractType.CHOICE, model.getContractType());
        assertEquals(0, model.getContractOption().getFirstPeriodMonths());
        assertEquals("온가족할인", copy.getBundleName());

        android.os.Parcel parcel = android.os.Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // The read position is rewound to 0 after writing, or createFromParcel would start reading
        // past the written data.
        parcel.setDataPosition(0);
        DetailModel restored = DetailModel.CREATOR.createFromParcel(parcel);
        assertEquals(model.getSelectDiscount(true), restored.getSelectDiscount(true));
        assertEquals("온가족할인", restored.getBundleName());
    }

    @Test
    public void contractTypeFollowsPlanAndProgramme() {
        DetailModel model = phone();
        // A plan built with these flags allows the subsidy contract but not the selective one, and
        // the resale programme with this product condition reverses that.
        Plan gongsiOnly = new Plan("P1", true, false);
        assertFalse(ContractType.isApplicable(model, ContractType.CHOICE, gongsiOnly));
        assertTrue(ContractType.isApplicable(model, ContractType.GONGSI, gongsiOnly));
        model.setSubscriptionType(SubscriptionType.TYPE_RESELL, new PlanSpecDetail());
        model.setProductCondition(false, true);
        assertFalse(ContractType.isApplicable(model, ContractType.GONGSI, model.getPlan()));
        assertTrue(ContractType.isApplicable(model, ContractType.CHOICE, model.getPlan()));
    }

    @Test
    public void savedProgrammeSetsTheContractAndTheFeeStartsOnTheOpeningDate() {
        DetailModel model = phone();
        // Setting the saved programme type to CHOICE also switches the contract type.
        model.setDiscountType(SubscriptionType.CHOICE);
        assertEquals(ContractType.CHOICE, model.getContractType());
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.JUNE, 15);
        model.setStartDate(start);
        Calendar before = (Calendar) start.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        // The fee is 0 for a day before the start date; from the start date it is 69,000 less the
        // 17,249 discount when the second flag is true, or the full 69,000 when it is false.
        assertEquals(0, model.getMonthlyFee(true, true, before));
        assertEquals(69_000 - 17_249, model.getMonthlyFee(true, true, start));
        assertEquals(69_000, model.getMonthlyFee(true, false, start));
    }
}
