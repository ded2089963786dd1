/*
 * Settings screen built from a binding. Three switches store "Y" or "N" under their keys, the
 * account row shows the stored mail, the privacy row opens the terms screen, and the version row
 * shows the installed version name. Each switch is set up by bindSwitch, which shows the stored
 * state and writes every change straight back.
 */
package sjw.core.monkeysphone.ui.screen.appsetting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;
import app.core.monkeysphone.R;
import app.ui.SettingsBinding;
import common.DeviceIdHelper;
import sjw.core.monkeysphone.ui.screen.terms.TermsActivity;

/**
 * App settings: push, screen always on and the home screen's seasonal effects ("Y"/"N" in the
 * preference store), the account, the privacy policy and the version.
 */
public class SettingActivity extends HiltBaseActivity {

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }

    SettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.bind(getLayoutInflater().inflate(R.layout.settings, null, false));
        setContentView(binding.getRoot());
        binding.closeImage.setOnClickListener(v -> finish());

        bindSwitch(binding.notifySection.rowSwitch, binding.notifySection.rowTitle, "푸시 알림", "mPush");
        bindSwitch(binding.switchSection.rowSwitch, binding.switchSection.rowTitle, "화면 항상 켜짐", "mAlwaysOn");
        bindSwitch(binding.themeSection.rowSwitch, binding.themeSection.rowTitle, "메인 화면 효과", "mMainEffect");

        binding.profileSection.rowTitle.setText("계정");
        binding.profileSection.rowValue.setText(DeviceIdHelper.getString(this, "mMail"));
        binding.languageSection.rowTitle.setText("언어");
        binding.languageSection.rowValue.setText("한국어");
        binding.privacySection.rowTitle.setText("개인정보처리방침");
        binding.privacySection.getRoot().setOnClickListener(v ->
                startActivity(new Intent(this, TermsActivity.class).putExtra("_TERM_MODE", false)));
        binding.aboutSection.rowTitle.setText("버전 정보");
        try {
            // If the package info can't be found, the version value is left as it is and only the
            // stack trace is printed.
            binding.aboutSection.rowValue.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** A switch that shows and stores "Y" (on) or "N" (off) under key. */
    private void bindSwitch(SwitchCompat toggle, android.widget.TextView title, String label, String key) {
        title.setText(label);
        toggle.setVisibility(android.view.View.VISIBLE);
        // Only a stored "N" shows as off; any other value shows as on.
        toggle.setChecked(!DeviceIdHelper.getString(this, key).equals("N"));
        // The listener is set after setChecked, so the starting state is not written back and only
        // the user's changes are stored.
        toggle.setOnCheckedChangeListener((CompoundButton b, boolean on) ->
                DeviceIdHelper.putString(this, key, on ? "Y" : "N"));
    }
}
