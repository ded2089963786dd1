package dialog.installment;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.monkeysphone.HiltHostActivity;
import backend.BackendStub;
import entity.InstallmentInfo;
import jallevan.JalleVanDialogTest;

/** The standard instalment rows are saved to the backend stand-in and read back by the next dialog. */
@RunWith(RobolectricTestRunner.class)
public class InstallmentViewModelTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private InstallmentViewModel open(String mIdx) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The SavedStateHandle carries the id under the key that the view model itself reads, just
        // as a fragment's arguments would.
        InstallmentViewModel vm = new InstallmentViewModel(new InstallmentRepository(context),
                new SavedStateHandle(Collections.singletonMap(InstallmentViewModel.Companion.argKey(), mIdx)));
        // Loading is asynchronous; the state is only usable once all nine rows are present, and
        // every later index assumes that count.
        JalleVanDialogTest.waitFor(() -> vm.getState().getValue().getItems().size() == 9);
        return vm;
    }

    @Test
    public void savedRowsAreReadBack() throws Exception {
        InstallmentViewModel vm = open("88");
        // A freshly loaded row holds the default label in both of its fields.
        assertEquals(new InstallmentInfo("기본값", "기본값"), vm.getState().getValue().getItems().get(0));
        // Only the first field of row 0 is set; the test later expects its second field to stay at
        // the default.
        vm.selectCarrier("선택약정 24개월", 0, 1);
        vm.selectInstallment("12+12개월", 6, 2);
        vm.resetRow(1, telecom.Carrier.KT);
        vm.save();

        List<InstallmentInfo> items = open("88").getState().getValue().getItems();
        // Reopens up to 30 more times until row 6 shows the saved installment, which gives the
        // save time to land before the assertions.
        for (int i = 0; i < 30 && !items.get(6).getInstallment().equals("12+12개월"); i++) {
            items = open("88").getState().getValue().getItems();
        }
        assertEquals(new InstallmentInfo("선택약정 24개월", "기본값"), items.get(0));
        assertEquals(new InstallmentInfo("기본값", "12+12개월"), items.get(6));
        // Row 7 is checked to stay at the default pair, so the save did not spread values to rows
        // that were not changed.
        assertEquals(new InstallmentInfo("기본값", "기본값"), items.get(7));
    }

    @Test
    public void resetClearsEveryRow() throws Exception {
        InstallmentViewModel vm = open("89");
        vm.selectInstallment("24개월", 2, 0);
        // reset returns every row to the default pair, including row 2, which was just changed.
        vm.reset();
        for (InstallmentInfo item : vm.getState().getValue().getItems()) {
            assertEquals(new InstallmentInfo("기본값", "기본값"), item);
        }
    }

    /** The dialog is a Hilt fragment: its view model (repository + arguments) comes from the component's factory. */
    @Test
    public void dialogLoadsItsRowsThroughTheComponent() throws Exception {
        HiltHostActivity activity = Robolectric.buildActivity(HiltHostActivity.class).setup().get();
        // The id "90" reaches the view model as a fragment argument, not through a
        // SavedStateHandle built by the test.
        StandardInstallmentDialog dialog = StandardInstallmentDialog.Companion.newInstance("90");
        dialog.show(activity.getSupportFragmentManager(), "standard");
        // The view exists before loading ends, so the wait also requires the Skylife row to show
        // the loaded default text.
        JalleVanDialogTest.waitFor(() -> dialog.getView() != null
                && "기본값".contentEquals(dialog.getBinding().rowSkylife.tvJalleVan4G.getText()));
        // Once one row has loaded, the test expects the SKT row to show the default as well.
        assertEquals("기본값", dialog.getBinding().rowSkt.tvJalleVan5G.getText().toString());
    }
}
