package web;

import android.content.Context;

import common.StringUtil;

/** Opens a carrier's e-subscription (전자청약) page, stored among the shop's links under its key. */
public final class ContractPageLauncher {
    private ContractPageLauncher() {
    }

    public static void open(Context context, String key) {
        StringUtil.openLink(context, key, "전자청약");
    }
}
