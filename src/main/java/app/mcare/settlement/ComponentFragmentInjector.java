package app.mcare.settlement;

/** The generated component implements this; BaseComponentFragment casts it to inject ComponentFragment. */
public interface ComponentFragmentInjector {
    void inject(ComponentFragment componentFragment);
}
