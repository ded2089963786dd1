/*
 * Screen for comparing consultations' total cost; its own code only holds a Retrofit field and
 * hands itself to the component's inject.
 */
package sjw.core.monkeysphone.ui.screen.comparesangdam;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;

import retrofit2.Retrofit;

/** Compares the total cost of consultations. */
public class ActCompareTotal extends HiltBaseActivity {
    Retrofit retrofit;

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }
}
