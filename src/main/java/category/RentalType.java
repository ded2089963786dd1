package category;

/** A rental product, or the additional service (부가서비스) standing in its place. */
public enum RentalType { RENTAL, BUGASERVICE }
