package common;

import model.ContractType;
import model.DetailModel;
import model.InstallmentPrice;
import telecom.Carrier;

/**
 * The installment schedule of a consultation's device price: equal monthly payments at the
 * carriers' yearly 5.9% fee, interest charged monthly on the balance left, split into the
 * programme's first period and the rest.
 */
public class PriceInfo {
    private final Carrier carrier;
    private final ContractType contractType;
    private final int principal;
    private final int months;
    private final int firstMonths;
    private final InstallmentPrice first;
    private final InstallmentPrice second;
    private final int factoryPrice;
    private final int support;
    private final boolean advance;

    public PriceInfo(Carrier carrier, ContractType contractType, DetailModel model) {
        this.carrier = carrier;
        this.contractType = contractType;
        factoryPrice = model.getFactoryPrice();
        support = model.getSupportAmount();
        advance = model.isProductApplied() && model.getSubscriptionType() == subscription.SubscriptionType.TYPE_ADVANCE_COMPENSATION;
        principal = model.getInstallmentPrincipal();
        months = model.getInstallmentMonths();
        int period = model.isProductApplied() ? model.getContractOption().getFirstPeriodMonths() : 0;
        firstMonths = period <= 0 || period > months ? months : period;
        double[] firstPart = schedule(principal, months, 0, firstMonths);
        double[] secondPart = schedule(principal, months, firstMonths, months);
        first = new InstallmentPrice(firstPart[0], firstPart[1]);
        second = firstMonths == months ? null : new InstallmentPrice(secondPart[0], secondPart[1]);
    }

    /**
     * The schedule of another consultation's price for this carrier, as the light-card check reads
     * it from the model's raw values (those values are already in the base schedule).
     */
    public PriceInfo(Carrier carrier, PriceInfo base, Object... rawValues) {
        this.carrier = carrier;
        contractType = base.contractType;
        factoryPrice = base.factoryPrice;
        support = base.support;
        advance = base.advance;
        principal = base.principal;
        months = base.months;
        firstMonths = base.firstMonths;
        first = base.first;
        second = base.second;
    }

    /** The equal monthly payment of a principal over some months at 5.9% a year, rounded to the won. */
    public static int monthlyPayment(int principal, int months) {
        if (principal <= 0 || months <= 0) {
            return 0;
        }
        double rate = DetailModel.INSTALLMENT_RATE / 12;
        return (int) Math.round(principal * rate / (1 - Math.pow(1 + rate, -months)));
    }

    /**
     * Principal and interest paid in months [from, to) of the schedule. Each month's interest is
     * the balance times the monthly rate (rounded to the won); the last month repays what is left.
     */
    static double[] schedule(int principal, int months, int from, int to) {
        double[] sums = new double[2];
        int payment = monthlyPayment(principal, months);
        double rate = DetailModel.INSTALLMENT_RATE / 12;
        long balance = principal;
        for (int month = 0; month < to && balance > 0; month++) {
            long interest = Math.round(balance * rate);
            long repaid = month == months - 1 ? balance : Math.min(balance, payment - interest);
            if (month >= from) {
                sums[0] += repaid;
                sums[1] += interest;
            }
            balance -= repaid;
        }
        return sums;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public ContractType getContractType() {
        return contractType;
    }

    /** The first period (the whole installment for a programme with one period). */
    public InstallmentPrice getFirstPrice() {
        return new InstallmentPrice(first.getPrincipal(), first.getInterest());
    }

    /** The second period, or null when the programme has one. */
    public InstallmentPrice getSecondPrice() {
        return second == null ? null : new InstallmentPrice(second.getPrincipal(), second.getInterest());
    }

    /** Both periods together. */
    public InstallmentPrice getTotalPrice() {
        InstallmentPrice total = getFirstPrice();
        if (second != null) {
            total.setPrincipal(total.getPrincipal() + second.getPrincipal());
            total.setInterest(total.getInterest() + second.getInterest());
            total.setTotal(total.getTotal() + second.getTotal());
        }
        return total;
    }

    public int getInstallmentPrincipal() {
        return principal;
    }

    public int getPrincipal() {
        return principal;
    }

    /** Months of the first period. */
    public int getFirstMonths() {
        return firstMonths;
    }

    /** The principal repaid in the first period. */
    public Section getFirstSegment() {
        return new Section(first.getPrincipal());
    }

    /** The second period of an advance compensation (paid ahead by the carrier), else null. */
    public Section getAdvanceSegment() {
        return advance && second != null ? new Section(second.getPrincipal()) : null;
    }

    /** The part resold at the end of the first period: the second period's principal. */
    public Section getResellSection() {
        return new Section(second == null ? 0 : second.getPrincipal());
    }

    /** The range of the first period: its principal. */
    public Section getPriceRange() {
        return new Section(first.getPrincipal());
    }

    /** The most the installment may come to: the device's factory price. */
    public Section getLimit() {
        return new Section(factoryPrice);
    }

    /** The support the contract gives: subsidy and extra support. */
    public Section getSupport() {
        return new Section(support);
    }

    /** The whole installment principal; with its interest when asked. */
    public int getBaseAmount(boolean withInterest) {
        return getTotal(withInterest);
    }

    public int getMaxPrice() {
        return principal;
    }

    /** The most a card or point discount may take off: the principal left to pay. */
    public int getMaxDiscount() {
        return principal;
    }

    /** A rental programme's items; this schedule has none. */
    public Object[] getRentalItems() {
        return null;
    }

    public String getRentalName() {
        return "";
    }

    /** An amount of the schedule. */
    public static class Section {
        private final double amount;

        public Section(double amount) {
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        public double getValue() {
            return amount;
        }
    }

    /** The principal repaid in the first period. */
    public int getFirstSectionAmount() {
        return (int) Math.round(first.getPrincipal());
    }

    /** The whole installment, with its interest or without. */
    public int getTotal(boolean withInterest) {
        InstallmentPrice total = getTotalPrice();
        return (int) Math.round(withInterest ? total.getTotal() : total.getPrincipal());
    }

    public int getInstallmentAmount(boolean withInterest) {
        return getTotal(withInterest);
    }
}
