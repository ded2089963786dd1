package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity;

/**
 * The mobile detail screen's link to the wired (cable) consultation: opens the cable screen with the
 * consultation's extras (carrier pair) and the cable consultation the screen was handed ("bCableData").
 */
public class CableConsultHelper {
    protected final Activity activity;
    private Bundle cableData;
    private Bundle extras;

    public CableConsultHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCableData(Bundle cableData) {
        this.cableData = cableData;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /** The intent that opens the cable screen. */
    protected Intent buildIntent() {
        Intent intent = new Intent(activity, CableDetailActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (cableData != null) {
            intent.putExtra("bCableData", cableData);
        }
        return intent;
    }

    public void send() {
        activity.startActivity(buildIntent());
    }
}
