package bundle;

/** The variant of the frugal combination; NONE when not saved. */
public enum FrugalMode { NONE, SINGLE, FAMILY }
