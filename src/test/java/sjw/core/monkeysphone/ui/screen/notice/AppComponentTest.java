/*
 * Checks the Hilt app component that the application creates. NoticeActivity must receive the very
 * instance the component returns as billingData, the component's ServerTimeApi must read the
 * current year and month from BackendStub, and ViewModelProvider must be able to build bb.E_2 for
 * the activity. Only the server time test starts the backend, since it is the only one that makes
 * a request.
 */
package sjw.core.monkeysphone.ui.screen.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.api.ServerTimeApi;
import app.di.AppComponent;
import app.model.ServerTime;

import backend.BackendStub;

import dagger.hilt.android.EntryPointAccessors;

import java.time.LocalDate;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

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
    }

    @Test
    public void serverTimeApiReadsTheBackendClock() throws Exception {
        BackendStub.start();
        ServerTimeApi api = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), AppComponent.class)
                .serverTimeApi();
        // Calls the suspend function from Java: the lambda passes runBlocking's continuation to
        // getServerTime, and the call blocks until the answer arrives.
        ServerTime time = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getServerTime(continuation));
        // Compares with the local date, so the backend's clock must agree on year and month.
        assertEquals(LocalDate.now().getYear(), time.getYear());
        assertEquals(LocalDate.now().getMonthValue(), time.getMonth());
    }

    @Test
    public void hiltViewModelIsBuiltWithItsRepository() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // bb.E_2 takes a repository, which only the component's view-model map can give it.
        assertNotNull(new ViewModelProvider(activity).get(bb.E_2.class));
    }
}
