package sjw.core.monkeysphone.ui.screen.main;

/**
 * Implemented by the activity component: injects MainActivity's members.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
