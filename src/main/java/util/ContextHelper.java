package util;

import android.content.Context;

/**
 * Where the backend is: the base URL is a setting (system property {@link #BASE_URL_PROPERTY}, else
 * the shared preference of the same name), pointing at this machine unless set otherwise.
 */
public class ContextHelper {
  public static final String BASE_URL_PROPERTY = "monkeysphone.baseUrl";
  public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

  /** The message every loader answers with when the server can't be reached or read. */
  public static final String NETWORK_ERROR = "서버와의 연결에 실패하였습니다.\n네트워크 연결 상태를 확인해주세요.";

  public static String getBaseUrl(Context context) {
    String url = System.getProperty(BASE_URL_PROPERTY);
    if (url == null && context != null) {
      url = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
          .getString(BASE_URL_PROPERTY, null);
    }
    return url == null ? DEFAULT_BASE_URL : url;
  }

  /** Images are served by the backend as well. */
  public static String getImageBaseUrl(Context context) {
    return getBaseUrl(context);
  }

  /** The request name of a consultation or preset request: "mobile/NAME" or "cable/NAME". */
  public static String buildArgs(Context context, boolean mobile, Enum<?> type) {
    return (mobile ? "mobile/" : "cable/") + type.name();
  }
}
