package sjw.core.monkeysphone.ui.screen.notice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;

import dagger.hilt.android.EntryPointAccessors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application creates the app component; activities and view models are served through it. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void activityGetsTheAppWideStore() {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = EntryPointAccessors.fromApplication(context, AppComponent.class);
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        assertNotNull(activity.noticeStore);
        assertSame(component.billingData(), activity.noticeStore);
        assertNotNull(component.serverTimeApi());
    }

    @Test
    public void hiltViewModelIsBuiltWithItsRepository() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // bb.E_2 takes a repository, which only the component's view-model map can give it.
        assertNotNull(new ViewModelProvider(activity).get(bb.E_2.class));
    }
}
