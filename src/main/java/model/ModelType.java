package model;

/** Unit of a discount value: a fixed won amount or a percentage. */
public enum ModelType {
    PRICE,
    PERCENT
}
