package badge;

/**
 * The kinds of items whose read state the badge store keeps.
 */
public enum Product {
    NOTICE,
    LIBRARY,
    GUIDE,
    MCARE_POICY,
    EANSE_NEW
}
