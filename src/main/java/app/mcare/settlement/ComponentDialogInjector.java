package app.mcare.settlement;

/** The generated component implements this; BaseComponentDialog casts it to inject ComponentDialog. */
public interface ComponentDialogInjector {
    void inject(ComponentDialog componentDialog);
}
