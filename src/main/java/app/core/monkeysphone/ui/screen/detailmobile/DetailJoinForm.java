package app.core.monkeysphone.ui.screen.detailmobile;

import android.app.Activity;

import org.json.JSONObject;

import app.telecom.plan.DetailState;
import common.StringUtil;
import common.ToastUtils;
import join.JoinForm;
import join.JoinInfo;
import util.ContextHelper;

/**
 * The detail screen's join or USIM application (the buttons 2131299514 / 2131299521): the carrier's form
 * (list[0] "url", relative to the backend when it starts with "/") opens in the browser; a refusal shows
 * the server's message.
 */
class DetailJoinForm extends JoinForm {
    private final Activity host;

    DetailJoinForm(MobileDetailActivity activity, Activity host, JoinInfo.Type type, int id) {
        super(host, type);
        this.host = host;
    }

    @Override
    public void onResult(int code, DetailState state) {
        if (!"Y".equals(state.getResult()) || state.getList() == null || state.getList().isEmpty()) {
            ToastUtils.show(host, state.getMessage());
            return;
        }
        String url = ((JSONObject) state.getList().get(0)).optString("url");
        host.startActivity(StringUtil.getBrowserIntent(url.startsWith("/") ? ContextHelper.getBaseUrl(host) + url : url));
    }
}
