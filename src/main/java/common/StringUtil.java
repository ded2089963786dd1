package common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.DecimalFormat;

/**
 * Text, number, screen and bundle helpers shared by every screen.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Screen width in pixels; 0 without a window manager. */
    public static int getScreenWidth(WindowManager windowManager) {
        if (windowManager == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Screen height in pixels; 0 without a window manager. */
    public static int getScreenHeight(WindowManager windowManager) {
        if (windowManager == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Height of the status bar, 0 when the system does not name one. */
    public static int getSystemBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    /** A pixel size turned into the dp value that shows it at the same size on this screen. */
    public static float scaleDimen(Context context, WindowManager windowManager, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static <T> T getSerializable(Bundle bundle, String key, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.getSerializable(key);
        return type.isInstance(value) ? (T) value : null;
    }

    public static <T> T getSerializable(Intent intent, String key, Class<T> type) {
        return intent == null ? null : getSerializable(intent.getExtras(), key, type);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.getParcelable(key);
        return type.isInstance(value) ? (T) value : null;
    }

    @SuppressWarnings("deprecation")
    public static Parcelable[] getParcelableArray(Bundle bundle, String key, Class<?> type) {
        return bundle == null ? null : bundle.getParcelableArray(key);
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        String text = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    /** Shows text on the view with its bullet dots (·) in the given colour. */
    public static void applyHighlight(android.widget.TextView view, String text, int color) {
        android.text.SpannableString span = new android.text.SpannableString(text == null ? "" : text);
        for (int i = span.toString().indexOf('·'); i >= 0; i = span.toString().indexOf('·', i + 1)) {
            span.setSpan(new android.text.style.ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    /** 1234 gives "1,234". */
    public static String formatNumber(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    /** "1234" gives "1,234"; text that is not a number comes back as it is. */
    public static String formatNumber(String number) {
        if (isEmpty(number)) {
            return "";
        }
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(number.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** The number in the text: "1,234원" gives 1234, "6개월" gives 6; 0 when no number is left. */
    public static int parseNumber(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        String digits = text.replaceAll("[^0-9-]", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An image address as a loader takes it: blank stays "", spaces are escaped. */
    public static String toImageUrl(Context context, String url) {
        return isEmpty(url) ? "" : url.trim().replace(" ", "%20");
    }

    public static Intent getBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Scales (size, other) so that size becomes max; returns {size, other}. */
    public static int[] getScaledSize(Context context, int size, int other, int max) {
        if (size <= 0) {
            return new int[]{size, other};
        }
        return new int[]{max, Math.round(other * (max / (float) size))};
    }

    /** Asks whether to try again after a failed request; "재시도" runs retry. */
    public static void showRetryDialog(Context context, Runnable retry) {
        new AlertDialogBuilder(context)
                .setMessage("서버와 연결이 원활하지 않습니다.\n다시 시도하시겠습니까?")
                .setPositiveButton("재시도", v -> retry.run())
                .setNegativeButton("취소", null)
                .show();
    }

    /** Runs the task when the network is connected, otherwise offers a retry. */
    @SuppressWarnings("deprecation")
    public static void checkAndRun(Context context, Runnable task) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            task.run();
        } else {
            showRetryDialog(context, () -> checkAndRun(context, task));
        }
    }

    // ---- the names the mobile detail screen calls these by ----

    public static <T> T getBundleSerializable(Bundle bundle, String key, Class<T> type) {
        return getSerializable(bundle, key, type);
    }

    public static <T> T getBundleValue(Bundle bundle, String key, Class<T> type) {
        return getSerializable(bundle, key, type);
    }

    public static <T> T getIntentSerializable(Intent intent, String key, Class<T> type) {
        return getSerializable(intent, key, type);
    }

    public static <T> T getBundleParcelable(Bundle bundle, String key, Class<T> type) {
        return getParcelable(bundle, key, type);
    }

    public static Parcelable[] getBundleParcelableArray(Bundle bundle, String key, Class<?> type) {
        return getParcelableArray(bundle, key, type);
    }

    public static Spanned toHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned toDisplayText(String html) {
        return fromHtml(html);
    }

    public static String formatAmount(int number) {
        return formatNumber(number);
    }

    public static String format(int number) {
        return formatNumber(number);
    }

    public static String formatDigits(String number) {
        return formatNumber(number);
    }

    /** "1,234원", or "1,234" without the unit. */
    public static String formatPrice(int number, boolean withUnit) {
        return formatNumber(number) + (withUnit ? "원" : "");
    }

    public static int toInt(String text) {
        return parseNumber(text);
    }

    public static Intent toIntent(String url) {
        return getBrowserIntent(url);
    }

    public static Intent createViewIntent(String url) {
        return getBrowserIntent(url);
    }

    /**
     * When a plan may be changed: "-1" once its change date is on or before the day (it may be
     * kept or changed), else the change date ("yyyy-MM-dd").
     */
    public static String getChangeableDate(model.PlanInfo info, java.util.Calendar day) {
        String date = info == null ? "" : info.getChangeDate();
        if (isEmpty(date)) {
            return "-1";
        }
        String today = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", day.get(java.util.Calendar.YEAR),
                day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
        return today.compareTo(date) >= 0 ? "-1" : date;
    }

    public static String formatRemaining(model.PlanInfo info, java.util.Calendar day) {
        return getChangeableDate(info, day);
    }

    public static String formatChangeDate(model.PlanInfo info, java.util.Calendar day) {
        return getChangeableDate(info, day);
    }

    /** Opens the link stored under a key (the shop's stored links); tells the user when there is none. */
    public static void openLink(Context context, String key, String title) {
        String url = common.DeviceIdHelper.getString(context, key);
        if (isEmpty(url)) {
            common.ToastUtils.show(context, title + " 링크가 등록되어 있지 않습니다.");
            return;
        }
        context.startActivity(getBrowserIntent(url));
    }

    public static void openWebPage(Context context, String key, String title) {
        openLink(context, key, title);
    }

    /** Writes a bitmap as PNG into the app's storage folder; the path, or "" when it could not be written. */
    public static String saveBitmap(Context context, android.graphics.Bitmap bitmap, String name, int quality) {
        java.io.File file = new java.io.File(common.StoragePath.getDirectory(context), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, quality, out);
            return file.getAbsolutePath();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Puts the carrier's name in a notice where it says "{carrier}". */
    public static String replaceCarrier(telecom.Carrier carrier, String text) {
        return text == null ? "" : text.replace("{carrier}", carrier == null ? "" : carrier.getCode());
    }

    /**
     * Whether an insurance product no longer fits the device: a product named for one maker's phones
     * (iPhone or Galaxy) chosen for another maker's device.
     */
    public static boolean isInsuranceMismatch(Object insurance, model.ChangeType joinType, String deviceCode, String maker) {
        if (insurance == null || isEmpty(maker)) {
            return false;
        }
        String name = String.valueOf(insurance);
        boolean apple = maker.toLowerCase(java.util.Locale.ROOT).contains("apple") || maker.contains("애플");
        return apple ? name.contains("갤럭시") : (name.contains("아이폰") || name.toLowerCase(java.util.Locale.ROOT).contains("iphone"));
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
