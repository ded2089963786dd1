/*
 * Robolectric tests of the consultation save and load dialogs, run against a backend started once
 * for the class. One test shows a SelectorDialog under tag "save", recreates the host activity and
 * expects the dialog not to come back. The other saves a record under a typed title, waits for the
 * confirmation toast, then waits for the title to appear in a LoadListDialog row. It then clicks
 * that row and takes the "lIdx" extra from the started intent into a CONSULTING_VIEW
 * PlanListParser request, which reads the record back. The waits sleep 10 ms and idle the main
 * looper each turn, giving up after 500 turns (about 5 s).
 */
package selector;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;
import app.telecom.plan.PlanListParser;
import backend.BackendStub;
import loader.LoaderTest;
import model.PlanRecord;
import option.LoadListDialog;
import telecom.Carrier;

/** The save and load menus of the detail screen: a consultation saved under a title is listed for loading. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationSaveTest {
    /**
     * Runs once before the tests so that saving and loading have a server to talk to.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Test
    public void aSaveDialogRecreatedWithoutItsConsultationCloses() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Of the record's text fields only the plan name "5G 슬림" is non-empty, and its carrier is
        // SKT.
        new SelectorDialog.Builder(new PlanRecord("", "", "", "", Carrier.SKT, null, "", "5G 슬림", "", "")).build()
                .show(host.get().getSupportFragmentManager(), "save");
        ShadowLooper.idleMainLooper();
        // After recreation the fragment manager rebuilds its fragments, so the null lookup asserts
        // that the rebuilt dialog dismisses itself when it no longer holds the record it was built
        // with.
        host.recreate();
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertNull(host.get().getSupportFragmentManager().findFragmentByTag("save"));
    }

    @Test
    public void savedConsultationIsListedUnderItsTitleAndPlan() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PlanRecord record = new PlanRecord("", "", "", "", Carrier.SKT, null, "", "5G 슬림", "", "");
        SelectorDialog save = new SelectorDialog.Builder(record).build();
        save.show(activity.getSupportFragmentManager(), "save");
        ShadowLooper.idleMainLooper();
        AlertDialog saveDialog = (AlertDialog) save.getDialog();
        ((EditText) saveDialog.findViewById(android.R.id.edit)).setText("홍길동 상담");
        saveDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The loop keeps the toast text in a one-slot array.
        String[] toast = new String[1];
        // Stops at the first toast of any text, so a failure toast also ends the wait early and
        // then fails the assertion below.
        for (int i = 0; i < 500 && toast[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            toast[0] = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("저장되었습니다.", toast[0]);

        LoadListDialog load = LoadListDialog.newInstance(0, false, "", null);
        load.show(activity.getSupportFragmentManager(), "load");
        ShadowLooper.idleMainLooper();
        // The adapter is read once; rows that arrive later are seen through getCount on this same
        // adapter object.
        ListAdapter rows = ((AlertDialog) load.getDialog()).getListView().getAdapter();
        Object[] first = new Object[1];
        for (int i = 0; i < 500 && first[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            // Reads row 0 only after the adapter reports at least one row.
            first[0] = rows.getCount() > 0 ? rows.getItem(0) : null;
        }
        // The row text begins with the title, " / " and the plan name; startsWith leaves room for
        // whatever text follows.
        assertEquals(true, String.valueOf(first[0]).startsWith("홍길동 상담 / 5G 슬림"));

        // Picking the row reopens the screen with it, which reads it back with CONSULTING_VIEW.
        ((AlertDialog) load.getDialog()).getListView().performItemClick(null, 0, 0);
        // Clicking the row starts an activity whose "lIdx" extra identifies the stored
        // consultation.
        String idx = Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("lIdx");
        DetailState[] view = new DetailState[1];
        // The anonymous subclass keeps the parsed DetailState in view[0], because a local variable
        // written from inside the callback must live in an array.
        BaseLoader viewLoader = new PlanListParser(activity, true, PlanListParser.RequestType.CONSULTING_VIEW) {
            @Override
            public void onResult(int code, DetailState state) {
                view[0] = state;
            }
        };
        viewLoader.addParam("ds_idx", idx);
        LoaderTest.run(viewLoader, view);
        // view[0] is read as soon as LoaderTest.run returns, so the state must already be in
        // place; the first entry in its list is cast to PlanRecord.
        PlanRecord loaded = (PlanRecord) view[0].getList().get(0);
        assertEquals("홍길동 상담", loaded.getName());
        assertEquals("5G 슬림", loaded.getPlanName());
        assertEquals(Carrier.SKT, loaded.getCarrier());
    }
}
