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

    public PriceInfo(Carrier carrier, ContractType contractType, DetailModel model) {
        this.carrier = carrier;
        this.contractType = contractType;
        principal = model.getInstallmentPrincipal();
        months = model.getInstallmentMonths();
        int period = model.isProductApplied() ? model.getContractOption().getFirstPeriodMonths() : 0;
        firstMonths = period <= 0 || period > months ? months : period;
        double[] firstPart = schedule(principal, months, 0, firstMonths);
        double[] secondPart = schedule(principal, months, firstMonths, months);
        first = new InstallmentPrice(firstPart[0], firstPart[1]);
        second = firstMonths == months ? null : new InstallmentPrice(secondPart[0], secondPart[1]);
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
    public int getFirstSegment() {
        return firstMonths;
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
