package subscription;

/**
 * The installment programme of a consultation (TYPE_NULL when none): the plain GONGSI/CHOICE sale, and the carriers'
 * resell, postpone, compensation and rental programmes that split the installment in two periods.
 */
public enum SubscriptionType {
    TYPE_NULL, GONGSI, CHOICE, TYPE_SUBSCRIPT, TYPE_CHANGE, TYPE_RESELL, TYPE_POSTPONE, TYPE_POSTPONE_SUBSCRIPT,
    TYPE_IMMEDIATE_COMPENSATION, TYPE_ADVANCE_COMPENSATION, TYPE_RENTAL_SUBSCRIPT, TYPE_RENTAL_EXEMPTION,
    TYPE_RENTAL_NONE;

    /** The two compensation programmes: the second period is paid back by the carrier. */
    public static boolean isCompensation(SubscriptionType type) {
        return type == TYPE_IMMEDIATE_COMPENSATION || type == TYPE_ADVANCE_COMPENSATION;
    }

    /** The rental programmes (the device is returned at the end of the first period). */
    public static boolean isRental(SubscriptionType type) {
        return type == TYPE_RENTAL_SUBSCRIPT || type == TYPE_RENTAL_EXEMPTION || type == TYPE_RENTAL_NONE;
    }

    /** A programme whose installment months are fixed by its contract option, not chosen. */
    public static boolean fixesInstallmentMonths(SubscriptionType type) {
        return type != null && type != TYPE_NULL && type != GONGSI && type != CHOICE && type != TYPE_CHANGE;
    }
}
