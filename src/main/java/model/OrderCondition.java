package model;

/** A condition an order is matched against; the detail screen's matcher reads only the order's selected flag. */
public class OrderCondition {
}
