package app.telecom.plan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.LoadingDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.ContextHelper;

/**
 * One backend request. The parameters go as a form POST to {@code <base URL>/api/<request name>};
 * the JSON answer is turned into a {@link DetailState} by {@link #parseResponse(String)} off the main
 * thread, and {@link #onResult(int, DetailState)} gets it on the main thread.
 */
public abstract class BaseLoader {
  static final OkHttpClient CLIENT = new OkHttpClient();
  static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  private final Context context;
  private final String requestName;
  private final Map<String, String> params = new LinkedHashMap<>();

  protected BaseLoader(Context context, String requestName) {
    this.context = context;
    this.requestName = requestName;
  }

  public Context getAppContext() {
    return context;
  }

  public String getRequestName() {
    return requestName;
  }

  public void addParam(String key, String value) {
    params.put(key, value == null ? "" : value);
  }

  /**
   * Sends the request; the answer arrives in onResult on the main thread. showLoading shows a
   * spinner over an activity until then; cancelable lets the user close it.
   */
  public void execute(boolean showLoading, boolean cancelable) {
    Handler main = new Handler(Looper.getMainLooper());
    LoadingDialog loading = null;
    if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
      loading = new LoadingDialog(context);
      loading.setCancelable(cancelable);
      loading.show();
    }
    final LoadingDialog spinner = loading;
    EXECUTOR.execute(() -> {
      int code = -1;
      String body = null;
      try {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
          form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder()
            .url(ContextHelper.getBaseUrl(context) + "/api/" + requestName)
            .post(form.build())
            .build();
        try (Response response = CLIENT.newCall(request).execute()) {
          code = response.code();
          if (response.isSuccessful()) {
            body = response.body().string();
          }
        }
      } catch (IOException | IllegalArgumentException e) {
        // no answer: body stays null
      }
      final int resultCode = code;
      // No answer reaches parseResponse as null, which gives the network-failure message.
      final DetailState result = parseResponse(body);
      main.post(() -> {
        if (spinner != null && spinner.isShowing()) {
          spinner.dismiss();
        }
        onResult(resultCode, result);
      });
    });
  }

  /**
   * Reads "result", "message", "list" (items as sent: text, or JSONObject rows) and "count". Loaders
   * whose callers read typed rows override mapRow. A null answer (no connection) gives "N" and
   * {@link ContextHelper#NETWORK_ERROR}; an unreadable one "N" and "메세지 파싱 실패".
   */
  public DetailState parseResponse(String res) {
    DetailState state = new DetailState();
    try {
      JSONObject json = new JSONObject(res);
      state.setResult(json.optString("result", "N"));
      state.setMessage(json.optString("message", ""));
      JSONArray rows = json.optJSONArray("list");
      if (rows != null) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
          list.add(mapRow(rows.get(i)));
        }
        state.setList(list);
      }
      if (json.has("count")) {
        state.setCount(json.getString("count"));
      }
    } catch (JSONException e) {
      state.setResult("N");
      state.setMessage("메세지 파싱 실패");
    } catch (NullPointerException e) {
      state.setResult("N");
      state.setMessage(ContextHelper.NETWORK_ERROR);
    }
    return state;
  }

  /** Turns one row of "list" into what the callers read; rows stay as sent by default. */
  protected Object mapRow(Object row) throws JSONException {
    return row;
  }

  public abstract void onResult(int code, DetailState state);
}
