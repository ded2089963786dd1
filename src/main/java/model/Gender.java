package model;

/** A customer's gender as the join form shows it. */
public enum Gender {
    MALE, FEMALE, UNKNOWN
}
