/*
 * Holds one period's principal, interest and total. The constructor sets the total to their sum,
 * e.g. 10000 and 250 give 10250.
 */
package model;

/** One period of an installment schedule: the principal repaid, the interest paid and their total. */
public class InstallmentPrice {
    private double principal;
    private double interest;
    private double total;

    public InstallmentPrice(double principal, double interest) {
        this.principal = principal;
        this.interest = interest;
        this.total = principal + interest;
    }

    public double getPrincipal() {
        return principal;
    }

    /**
     * Each setter changes only its own field and the total is not recomputed. After setPrincipal
     * or setInterest, the total keeps its old sum until setTotal is called.
     */
    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
