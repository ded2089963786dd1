package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;

import common.DeviceIdHelper;

/** The usage-period check: list[0] is the end date (yyyy-MM-dd) when the result is "Y". */
public abstract class PayLoader extends BaseLoader {
  public enum Type { PAY_CHECK }

  public interface VipCallback {
    void onVip(boolean success, String title, String summary);
  }

  public PayLoader(Context context, Type type) {
    super(context, type.name());
  }

  /** Asks whether the signed-in member holds the VIP certification (VIP_CHECK). */
  public static void checkVip(Context context, VipCallback callback) {
    BaseLoader loader = new BaseLoader(context, "VIP_CHECK") {
      @Override
      public void onResult(int code, DetailState state) {
        // A certified member's answer lists the certification's title and summary.
        boolean success = "Y".equals(state.getResult()) && state.getList() != null && state.getList().size() > 1;
        callback.onVip(success, success ? (String) state.getList().get(0) : "",
            success ? (String) state.getList().get(1) : state.getMessage());
      }
    };
    loader.addParam("m_idx", DeviceIdHelper.getMemberIdx(context));
    loader.execute(true, false);
  }
}
