/*
 * Reads the installed version, asks the backend's VERSION request for the latest version and its
 * update URL, and passes both to a Callback. showUpdateDialog is separate and shows the notice the
 * caller builds from that result.
 */
package loader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.DetailState;

import org.json.JSONObject;

/** The app-version check against the backend (VERSION) and the update notice. */
public class VersionChecker {

  public interface Callback {
    /** latestVersion is -1 when the server could not be asked. */
    void onVersion(float currentVersion, float latestVersion, String updateUrl);
  }

  public static void checkVersion(Context context, Callback callback) {
    float current;
    try {
      // A versionName such as "1.2.3" makes parseFloat throw a NumberFormatException, and a null
      // one throws a NullPointerException. Both are RuntimeExceptions, so the current version
      // becomes 0.
      current = Float.parseFloat(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      current = 0f;
    }
    final float currentVersion = current;
    new BaseLoader(context, "VERSION") {
      @Override
      public void onResult(int code, DetailState state) {
        float latest = -1f;
        String url = "";
        // Unless the result is "Y" with at least one row, latest stays -1 and url stays "", which
        // tells the callback the server could not be asked.
        if (state.getResult().equals("Y") && state.getList() != null && !state.getList().isEmpty()) {
          JSONObject version = (JSONObject) state.getList().get(0);
          // A row without "latest" parses the default "-1", the same as having no answer.
          latest = Float.parseFloat(version.optString("latest", "-1"));
          url = version.optString("url");
        }
        callback.onVersion(currentVersion, latest, url);
      }
    }.execute(false, false);
  }

  /**
   * Shows the update notice. A forced notice closes the screen on confirm; showLater adds a
   * "나중에" button.
   */
  public static void showUpdateDialog(Context context, String message, boolean cancelable, boolean forced,
      boolean showLater, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle("업데이트 안내")
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton("확인", (dialog, which) -> {
          // The caller's listener runs before a forced notice finishes the activity.
          if (listener != null) {
            listener.onClick(dialog, which);
          }
          if (forced && context instanceof Activity) {
            ((Activity) context).finish();
          }
        });
    if (showLater) {
      // A null listener leaves the "나중에" button to dismiss the dialog without any other action.
      builder.setNegativeButton("나중에", null);
    }
    builder.show();
  }
}
