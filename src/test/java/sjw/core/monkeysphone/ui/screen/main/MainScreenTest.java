package sjw.core.monkeysphone.ui.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import backend.BackendStub;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import common.DeviceIdHelper;

/** The home screen against the backend stand-in, signed in as the seed's member 1. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.start();
    }

    @Before
    public void signIn() {
        DeviceIdHelper.putString(context, "m_idx", "1");
        DeviceIdHelper.putString(context, "mMail", "demo@example.com");
        DeviceIdHelper.putString(context, "mainPopup", "N");
        DeviceIdHelper.putString(context, "serverNoticePopup", "N");
    }

    @After
    public void unpaid() throws Exception {
        BackendStub.setPaid(false);
        BackendStub.setData("paidUntil", "2030-12-31");
    }

    static MainActivity start(Intent intent) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle();
        return controller.get();
    }

    /** Lets the stand-in's answers arrive and their callbacks run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void loadsTheHomeScreenFromTheStandIn() throws Exception {
        MainActivity activity = start(new Intent());
        assertEquals("당신의 비즈니스 파트너 샘플컴퍼니", activity.binding.themeText.getText().toString());
        assertEquals("홍길동", activity.binding.drawerMenu.nameText.getText().toString());
        assertEquals("미인증 사용자입니다", activity.binding.drawerMenu.payPeriodText.getText().toString());
        assertEquals(2, activity.binding.content.noticeList.getAdapter().getItemCount());
        assertEquals(4, activity.bannerPager.getAdapter().getItemCount());
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
