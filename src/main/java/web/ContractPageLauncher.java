package web;

import android.content.Context;

import common.StringUtil;
import common.ToastUtils;
import util.ContextHelper;

/** Opens a carrier's contract page (전자청약) in the browser; an address on the shop's server is completed with the server's. */
public final class ContractPageLauncher {
    private ContractPageLauncher() {
    }

    public static void open(Context context, String url) {
        try {
            context.startActivity(StringUtil.getBrowserIntent(url.startsWith("/") ? ContextHelper.getBaseUrl(context) + url : url));
        } catch (RuntimeException e) {
            ToastUtils.show(context, "페이지를 열 수 없습니다.");
        }
    }
}
