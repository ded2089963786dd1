package mobilelist;

import android.content.Context;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import network.ApiResult;

import telecom.Carrier;

/** The carrier's current list for the detail screen (MOBILE_LIST: tk_idx, type): JSONObject rows (idx, title, content). */
public class MobileListLoader {
  public static final MobileListLoader Companion = new MobileListLoader();

  public interface Callback {
    void onResult(ApiResult result);
  }

  private final Set<String> shown = new HashSet<>();

  public void load(Context context, Carrier carrier, String type, Callback callback) {
    BaseLoader loader = new BaseLoader(context, "MOBILE_LIST") {
      @Override
      public void onResult(int code, DetailState state) {
        callback.onResult(new ApiResult("Y".equals(state.getResult()), state.getList(), state.getMessage()));
      }
    };
    loader.addParam("tk_idx", Carrier.getTkIdx(carrier));
    loader.addParam("type", type);
    loader.execute(false, false);
  }

  /** Whether this same list was shown before in this run; the first ask counts it as shown. */
  public boolean isShown(List data) {
    return !shown.add(String.valueOf(data));
  }
}
