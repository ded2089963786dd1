package app.stopdialog;

/** Which consultation a standard notice is for. */
public enum DialogType {
    MOBILE
}
