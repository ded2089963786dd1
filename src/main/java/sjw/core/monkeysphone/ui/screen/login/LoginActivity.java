/*
 * Builds the sign-in form in code and sends the trimmed id and the encoded password as a login
 * request. onCreate creates the views, and the button calls login. On a successful reply, login's
 * callback passes the reply's first list item to onSignedIn. onSignedIn stores the member's
 * number, mail and name, then opens the home screen as a fresh task.
 */
package sjw.core.monkeysphone.ui.screen.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import app.core.monkeysphone.HiltBaseActivity;
import app.core.monkeysphone.P_2;
import app.telecom.plan.DetailState;
import common.DeviceIdHelper;
import common.StringUtil;
import common.ToastUtils;
import crypto.Encoder;
import loader.RequestLoader;
import sjw.core.monkeysphone.ui.screen.main.MainActivity;
import util.LoginUtil;

/**
 * Sign-in with the member's id and password; on success the member number and mail are stored
 * and the home screen opens.
 */
public class LoginActivity extends HiltBaseActivity {

    @Override
    protected void inject(P_2 component) {
        component.inject(this);
    }

    EditText idInput;
    EditText passwordInput;
    Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 24dp converted to pixels for this screen's density, e.g. 72 px at density 3.0, and used
        // for all four paddings.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("로그인");
        title.setTextSize(22f);
        root.addView(title);
        idInput = new EditText(this);
        idInput.setHint("아이디");
        idInput.setSingleLine(true);
        root.addView(idInput);
        passwordInput = new EditText(this);
        passwordInput.setHint("비밀번호");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordInput);
        loginButton = new Button(this);
        loginButton.setText("로그인");
        loginButton.setOnClickListener(v -> login());
        root.addView(loginButton);
        setContentView(root);
    }

    private void login() {
        // Only the id is trimmed; the password is sent exactly as typed, so surrounding spaces
        // count.
        String id = idInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // An empty field stops here with a toast, and no request is made.
        if (StringUtil.isEmpty(id) || StringUtil.isEmpty(password)) {
            ToastUtils.show(this, "아이디와 비밀번호를 입력해주세요.");
            return;
        }
        RequestLoader loader = new RequestLoader(this, RequestLoader.Type.LOGIN) {
            @Override
            public void onResult(int code, DetailState state) {
                // Success needs the result "Y" and a non-empty list. The first item is cast to the
                // member object; any other reply shows the server's message as a toast.
                if ("Y".equals(state.getResult()) && state.getList() != null && !state.getList().isEmpty()) {
                    onSignedIn((JSONObject) state.getList().get(0));
                } else {
                    ToastUtils.show(getAppContext(), state.getMessage());
                }
            }
        };
        loader.addParam("m_id", id);
        // The password passes through Encoder.encode and is never sent as typed.
        loader.addParam("m_pass", Encoder.encode(password));
        loader.execute(true, false);
    }

    private void onSignedIn(JSONObject member) {
        // optString does not throw on a missing key, so an absent field is stored as its default
        // and sign-in still goes on.
        DeviceIdHelper.putString(this, "m_idx", member.optString("m_idx"));
        DeviceIdHelper.putString(this, "mMail", member.optString("mail"));
        DeviceIdHelper.putString(this, "mName", member.optString("name"));
        Intent intent = new Intent(this, MainActivity.class);
        // A temp value of "Y" opens home as a temporary login; any other value, or none, counts as
        // a normal login.
        intent.putExtra(LoginUtil.EXTRA_LOGIN_TYPE,
                "Y".equals(member.optString("temp")) ? LoginUtil.LOGIN_TYPE_TEMP : LoginUtil.LOGIN_TYPE_NORMAL);
        // NEW_TASK together with CLEAR_TASK removes this screen and everything below it, so back
        // from home cannot return to sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
