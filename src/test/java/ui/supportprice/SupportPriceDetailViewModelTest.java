package ui.supportprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;
import jallevan.JalleVanDialogTest;
import model.UiState;
import price.SupportPriceDetail;
import sjw.core.monkeysphone.data.exception.EmptyResponseBodyException;
import telecom.Carrier;

/** Support prices of a date come a page at a time; the compare panel reads the model's spec from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportPriceDetailViewModelTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    private SupportPriceDetailViewModel open(String model) throws InterruptedException {
        SupportPriceDetailViewModel vm = new SupportPriceDetailViewModel(new SupportPriceRepository(RuntimeEnvironment.getApplication()));
        vm.setCarriers(Carrier.SKT, null);
        vm.selectModel(model);
        // The month here is one-based: 1 gives "2026-01-05", unlike DatePicker's zero-based month.
        vm.setDateTime(2026, 1, 5, 9);
        vm.requestCompare("1");
        JalleVanDialogTest.waitFor(() -> !(vm.getPriceState().getValue() instanceof UiState.Loading)
                && !(vm.getCompareState().getValue() instanceof UiState.Loading));
        return vm;
    }

    @Test
    public void pricesOfTheDateArePaged() throws Exception {
        SupportPriceDetailViewModel vm = open("갤럭시 S24");
        SupportPriceDetail detail = ((UiState.Success<SupportPriceDetail>) vm.getPriceState().getValue()).getData();
        // All 25 rows of the date arrive at once; paging only limits how many are handed out, 20
        // on the first page.
        assertEquals(25, detail.getItems().size());
        assertEquals("2026-01-05", vm.getSelectedDate());

        assertTrue(vm.isFirstPage());
        assertEquals(20, vm.getInitialCount());
        vm.onPageLoaded();
        assertFalse(vm.isLastPage(1));
        int added = 0;
        // Walks from the loaded count until the page is filled or the filtered rows end; with 25
        // rows and 20 loaded, that adds the last 5.
        for (int i = vm.getLoadedCount(); i < vm.getFilteredCount() && !vm.isPageFilled(i); i++) {
            vm.getItem(i);
            added++;
        }
        assertEquals(5, added);
        vm.onPageLoaded();
        assertTrue(vm.isLastPage(2));

        // resetPaging brings the model back to the first page with nothing loaded.
        vm.resetPaging();
        assertTrue(vm.isFirstPage());
        assertEquals(0, vm.getLoadedCount());
    }

    @Test
    public void compareReadsTheModelsSpec() throws Exception {
        SupportPriceDetailViewModel vm = open("갤럭시 S24");
        CompareDetail compare = ((UiState.Success<CompareDetail>) vm.getCompareState().getValue()).getData();
        assertEquals("SM-S921N", compare.getSpec().getInfo().getModelNumber());
        assertEquals(2, compare.getSpec().getColors().size());
        // Index 1 of the first dialog list holds a color name taken from the spec.
        assertEquals("마블 그레이", vm.getCompareDialogData().getFirst().get(1));

        SupportPriceDetailViewModel unknown = open("없는 단말기");
        // A model with no compare rows ends in an Error state carrying EmptyResponseBodyException.
        assertTrue(((UiState.Error) unknown.getCompareState().getValue()).getThrowable() instanceof EmptyResponseBodyException);
        // the screen asks again on that error: the device is to be picked again, not requested forever
        unknown.startCompare();
        assertTrue(unknown.getCompareState().getValue() instanceof UiState.Error);
    }
}
