package app.core.monkeysphone.ui.screen.detailmobile;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.monkeysphone.R;
import backend.BackendStub;
import common.DeviceIdHelper;
import compare.CompareSheet;
import model.ContractType;
import model.OrderItem;
import plandialog.PlanListDialog;
import telecom.Carrier;

/** Opens the phone consultation screen as the home screen's mobile button does, signed in as member 1 of the stand-in. */
final class DetailScreens {
    private DetailScreens() {
    }

    /** The screen for the given carrier (the "telecom" extra; null as from the home screen), settled. */
    static MobileDetailActivity open(Carrier carrier) throws Exception {
        BackendStub.start();
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdHelper.putString(context, "m_idx", "1");
        Intent intent = new Intent().setClassName(context, "app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity");
        if (carrier != null) {
            intent.putExtra("telecom", carrier);
        }
        MobileDetailActivity activity = Robolectric.buildActivity(MobileDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The SKT screen with a device loaded as the compare sheet's 불러오기 loads it (갤럭시 S24, 1,155,000원, public
     * support 500,000원) and the plan list's first plan picked (5GX 프라임, 89,000원).
     */
    static MobileDetailActivity openWithPlan() throws Exception {
        MobileDetailActivity screen = open(Carrier.SKT);
        screen.loadDetail(new OrderItem("1", "갤럭시 S24", "SM-S921N", "", "", 1_155_000, "삼성", 500_000, 256, true, "", "", "",
                "", false), null, false, ContractType.GONGSI);
        settle();
        screen.findViewById(2131299587).performClick(); // 요금제
        settle();
        ListView plans = (ListView) screen.getSupportFragmentManager().findFragmentByTag(PlanListDialog.class.getName()).getView();
        plans.performItemClick(null, plans.getHeaderViewsCount(), 0);
        settle();
        return screen;
    }

    /** The SKT screen with a phone and a plan chosen as a user chooses them (단말기 선택/비교, 불러오기; 요금제). */
    static MobileDetailActivity openWithPhoneAndPlan(String phone, String plan) throws Exception {
        MobileDetailActivity screen = open(Carrier.SKT);
        choosePhoneAndPlan(screen, phone, plan);
        return screen;
    }

    /** Chooses a phone (단말기 선택/비교, 불러오기) and a plan (요금제) of the screen's carrier. */
    static void choosePhoneAndPlan(MobileDetailActivity screen, String phone, String plan) throws Exception {
        choosePhone(screen, phone).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        screen.findViewById(2131299587).performClick(); // 요금제
        settle();
        ListView plans = (ListView) screen.getSupportFragmentManager().findFragmentByTag(PlanListDialog.class.getName()).getView();
        int row = plans.getHeaderViewsCount();
        while (!plans.getAdapter().getItem(row).toString().equals(plan)) {
            row++;
        }
        plans.performItemClick(null, row, row);
        settle();
    }

    /** Taps the carrier tab (or, with none, answers the network picker) and picks the carrier's tile. */
    static void pickCarrier(MobileDetailActivity screen, boolean tab, int tile) throws Exception {
        if (tab) {
            screen.sellerInfo.carrierTab.performClick();
            settle();
        }
        String tag = app.dialog.TelecomPickerDialog.class.getName() + (tab ? "" : ".network");
        View picker = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((ViewGroup) picker.findViewById(R.id.dialog_telecom_container)).getChildAt(tile).performClick();
        picker.findViewById(R.id.ok_btn).performClick();
        settle();
    }

    /** Opens the phone list (단말기 선택/비교) and picks the phone's row; returns the list to press 불러오기 or 스펙 비교 on. */
    static AlertDialog choosePhone(MobileDetailActivity screen, String phone) throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the view takes one click in 600 ms
        screen.compareView.performClick();
        settle();
        AlertDialog sheet = (AlertDialog) ((CompareSheet) screen.getSupportFragmentManager()
                .findFragmentByTag(CompareSheet.class.getSimpleName())).getDialog();
        ListView rows = sheet.getListView();
        int row = 0;
        while (!rows.getAdapter().getItem(row).toString().startsWith(phone + " ")) {
            row++;
        }
        rows.performItemClick(null, row, row);
        return sheet;
    }

    /** Lets the stand-in's answers arrive and their callbacks run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
