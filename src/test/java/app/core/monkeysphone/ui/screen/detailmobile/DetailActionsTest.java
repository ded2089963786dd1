package app.core.monkeysphone.ui.screen.detailmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.monkeysphone.R;
import app.dialog.BillingScreen;
import app.dialog.PrintFragment;
import common.DeviceIdHelper;
import telecom.Carrier;

/** The detail screen's action buttons (favorites, save/load, print, lookups, comparison, guide, data room), through the screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {

    @Test
    public void eachActionButtonOpensItsDialog() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        assertEquals(3, ((ViewGroup) click(screen, R.id.btnAdd, "BillingScreen").getView()).getChildCount());
        assertEquals(3, ((ViewGroup) click(screen, R.id.btnSave, "BillingScreen").getView()).getChildCount());
        click(screen, R.id.sendButton, "PrintFragment");
        click(screen, R.id.detailButton, "InstallmentLookupDialog");
        click(screen, R.id.guideButton, "ServiceGuideDialog");
        click(screen, R.id.resultButton, "DataRoomDialog");
        // the comparison and the expected penalty need a device and a plan first
        for (int id : new int[]{R.id.discountButton, R.id.installmentButton}) {
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            DetailScreens.settle();
            assertEquals("구입모델과 요금제를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deviceComparisonAsksForADeviceFirst() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        screen.compareView.performClick();
        DetailScreens.settle();
        assertEquals("단말기를 선택해주세요!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedConsultationIsOverwrittenThroughTheMenu() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        AlertDialog save = (AlertDialog) menu(screen, R.id.btnSave, 0, "SelectorDialog").getDialog();
        ((EditText) save.findViewById(android.R.id.edit)).setText("덮어쓸 상담");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DetailScreens.settle();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());

        // other tests of the run may have saved consultations in the stand-in too: find ours by its title
        DialogFragment overwrite = menu(screen, R.id.btnSave, 1, "ModeDialog");
        String[] titles = rows(overwrite).split("\\n");
        int row = 0;
        while (!titles[row].startsWith("덮어쓸 상담 (")) {
            row++;
        }
        ShadowToast.reset();
        ListView list = ((AlertDialog) overwrite.getDialog()).getListView();
        list.performItemClick(list.getChildAt(row), row, row);
        DetailScreens.settle();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());
        // saved over, not beside: the load list still holds the one consultation of that title
        assertEquals(1, rows(menu(screen, R.id.btnSave, 2, "LoadListDialog")).split("덮어쓸 상담 / ", -1).length - 1);
    }

    @Test
    public void favoritesMenuSavesOnlyAChosenPhoneAndPlanAndListsTheFavorites() throws Exception {
        MobileDetailActivity screen = DetailScreens.open(Carrier.SKT);
        DialogFragment form = menu(screen, R.id.btnAdd, 0, "SimpleDialogFragment");
        ((EditText) find(form.getView(), EditText.class, null)).setText("단골 조건");
        find(form.getView(), Button.class, "확인").performClick();
        DetailScreens.settle();
        // no order to save before a device and a plan are chosen: the title form stays open
        assertEquals("구입모델과 요금제를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isAdded());

        assertEquals("", rows(menu(screen, R.id.btnAdd, 2, "FavoriteListDialog")));
        assertEquals("", rows(menu(screen, R.id.btnAdd, 1, "PrintDialog")));
    }

    @Test
    public void aFavouriteWithADeviceAndAPlanComesBackWithThem() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        // a member of its own: the favourites of member 1 stay empty for the test above
        DeviceIdHelper.putString(screen, "m_idx", "5");
        DialogFragment form = menu(screen, R.id.btnAdd, 0, "SimpleDialogFragment");
        ((EditText) find(form.getView(), EditText.class, null)).setText("S24 프라임");
        find(form.getView(), Button.class, "확인").performClick();
        DetailScreens.settle();
        assertEquals("저장되었습니다.", ShadowToast.getTextOfLatestToast());

        DialogFragment favourites = menu(screen, R.id.btnAdd, 2, "FavoriteListDialog");
        int row = Arrays.asList(rows(favourites).split("\\n")).indexOf("S24 프라임");
        ListView list = ((AlertDialog) favourites.getDialog()).getListView();
        list.performItemClick(list.getChildAt(row), row, row);
        MobileDetailActivity again = Robolectric.buildActivity(MobileDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        DetailScreens.settle();
        DetailScreens.settle();
        assertEquals("갤럭시 S24", MobileDetailActivity.getProductInfo(again).getModelName());
        assertEquals("5GX 프라임", MobileDetailActivity.getProductInfo(again).getPlanName());
    }

    @Test
    public void printAndShareCarryTheChosenDeviceAndPlan() throws Exception {
        MobileDetailActivity screen = DetailScreens.openWithPlan();
        PrintFragment print = (PrintFragment) click(screen, R.id.sendButton, "PrintFragment");
        assertEquals("5GX 프라임", print.getNewPrintDialog().getModel().getPlanName());
        // the forms to print are offered for the order
        print.getBinding().formLayout.btnFormSelect.performClick();
        DetailScreens.settle();
        assertNotNull(print.getChildFragmentManager().findFragmentByTag("BaseFormFragment"));
    }

    /** Clicks the button and returns the dialog it shows (named by class), closing the others. */
    private static DialogFragment click(MobileDetailActivity screen, int id, String dialog) throws Exception {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
        DetailScreens.settle();
        screen.findViewById(id).performClick();
        DetailScreens.settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(dialog)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError(dialog + " not shown by " + screen.getResources().getResourceEntryName(id));
    }

    /** Picks a row of the button's menu (BillingScreen) and returns the dialog it opens. */
    private static DialogFragment menu(MobileDetailActivity screen, int button, int row, String dialog) throws Exception {
        ((ViewGroup) click(screen, button, "BillingScreen").getView()).getChildAt(row).performClick();
        DetailScreens.settle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(dialog)) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError(dialog + " not opened by menu row " + row);
    }

    private static String rows(DialogFragment list) {
        ListAdapter adapter = ((AlertDialog) list.getDialog()).getListView().getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            text.append(i == 0 ? "" : "\n").append(adapter.getItem(i));
        }
        return text.toString();
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
