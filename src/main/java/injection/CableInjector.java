package injection;

import sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity;

/** The activity component's entry point that injects the cable detail screen. */
public interface CableInjector {
    void inject(CableDetailActivity activity);
}
