package sheet;

/** Which consultation a sheet belongs to. */
public enum SheetType {
    MOBILE
}
