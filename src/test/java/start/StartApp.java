package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: runs the launcher activity that the manifest declares under
 * Robolectric, with the backend stand-in (stubs/server) running, signs in as a member of its seed
 * data (-Dmonkeysphone.loginId / -Dmonkeysphone.loginPassword, by default demo / 1234), saves a PNG
 * of the screen it reaches (target/start.png) and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + BackendStub.start());
        Activity activity = launchAndSignIn(System.getProperty("monkeysphone.loginId", "demo"),
                System.getProperty("monkeysphone.loginPassword", "1234"));
        show(activity);
    }

    /**
     * Starts the launcher activity that the manifest declares, follows the screens it opens and, on
     * the sign-in screen (id and password inputs), signs in; returns the screen the app ends on.
     */
    public static Activity launchAndSignIn(String id, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when no activity in the package declares the MAIN action with the LAUNCHER
        // category.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("The manifest declares no launcher activity");
        }
        // With a wait of 0 the deadline has already passed, so follow only takes activities that
        // keep being started between idles, and never waits for a late one.
        Activity activity = follow(open(launch), 0);
        // Inputs come in depth-first tree order: the first visible EditText gets the id and the
        // second the password.
        List<View> inputs = find(activity.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        // A screen with fewer than two visible inputs is taken as needing no sign-in, and the form
        // is skipped.
        if (inputs.size() >= 2) {
            ((EditText) inputs.get(0)).setText(id);
            ((EditText) inputs.get(1)).setText(password);
            // Clicks the first visible Button in tree order; a form with no visible Button ends in
            // IndexOutOfBoundsException.
            find(activity.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
            activity = follow(activity, 5000);
        }
        follow(activity, 2000);
        // Runs main-looper tasks posted for up to five seconds of simulated time, such as delayed
        // UI updates after loading.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return activity;
    }

    /** Opens each activity the current one starts, waiting up to waitMillis for the first (then a second for more). */
    private static Activity follow(Activity activity, long waitMillis) throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Each opened activity cuts the deadline to at most one second later; for example, with
        // 5000 ms and a first intent after 300 ms, the deadline becomes 1300 ms, and later intents
        // can only shorten it.
        long end = System.currentTimeMillis() + waitMillis;
        while (true) {
            // Runs queued main-thread work, so startActivity calls made from callbacks are
            // recorded before the next check.
            ShadowLooper.idleMainLooper();
            Intent next = app.getNextStartedActivity();
            if (next != null) {
                activity = open(next);
                end = Math.min(end, System.currentTimeMillis() + 1000);
            } else if (System.currentTimeMillis() >= end) {
                return activity;
            } else {
                Thread.sleep(50);
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Opens " + type.getName());
        // setup() drives create, start, postCreate, resume and making the window visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<View> find(View view, Class<?> type, List<View> found) {
        // Only the view itself must be VISIBLE; children of a hidden group are still searched,
        // unlike in printTexts.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Fixed pixel size of the PNG; the EXACTLY specs force the root to it whatever the screen
        // configuration says.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // GraphicsMode NATIVE on the class makes this draw real pixels instead of a blank bitmap.
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; if target does not exist, FileOutputStream throws
        // FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getName() + " saved to " + png.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // An invisible view hides its whole subtree, so its descendants' texts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
