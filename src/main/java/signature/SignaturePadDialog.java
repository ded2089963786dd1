/*
 * Builds a signing dialog in code: a title, a message, a white pad and two buttons that split the
 * row. Touches draw into one path on the pad. Save refuses an untouched pad; otherwise it renders
 * the pad into a bitmap, writes it as a PNG to the cache folder, passes the file to onSaved and
 * dismisses. Cancel runs onCleared and dismisses. Title and message are read once in onCreateView,
 * so setting them later changes nothing on screen.
 */
package signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import app.core.monkeysphone.R;
import app.dialog.BaseDialogFragment;
import common.StringUtil;
import common.ToastUtils;
import common.RecreatedDialogs;

/**
 * A pad to sign on. Save writes the drawing to a PNG in the cache folder and hands the file on;
 * cancel reports that there is no signature.
 */
public class SignaturePadDialog extends BaseDialogFragment {
    private String title = "서명";
    private String message = "";
    /**
     * Start of the saved file's name: with this default and a clock of 12345 ms, the file is
     * signature_12345.png.
     */
    private String filePrefix = "signature_";
    private Consumer<File> onSaved;
    private Runnable onCleared;

    public static SignaturePadDialog newInstance() {
        return new SignaturePadDialog();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setFilePrefix(String filePrefix) {
        this.filePrefix = filePrefix;
    }

    public void setOnSaved(Consumer<File> onSaved) {
        this.onSaved = onSaved;
    }

    public void setOnCleared(Runnable onCleared) {
        this.onCleared = onCleared;
    }

    /** The drawing surface: one path following the finger. */
    static class PadView extends View {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Set by any touch, a plain tap included, and never reset, so save accepts a pad that has
         * been touched once.
         */
        boolean signed;

        PadView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setColor(Color.BLACK);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each new finger-down starts a new stroke inside the same path; move, up and other
            // actions extend it with a line to the touch point, so strokes pile up.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                path.moveTo(event.getX(), event.getY());
            else
                path.lineTo(event.getX(), event.getY());
            signed = true;
            invalidate();
            // Returning true claims the gesture, so the following move events keep coming to this
            // view.
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.dialog_background);
        root.setPadding(30, 30, 30, 30);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setText(title);
        root.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        root.addView(messageView);
        PadView pad = new PadView(context);
        // The pad fills the width and is 500 pixels tall.
        root.addView(pad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        // Both buttons get zero width and weight 1, so they share the row equally.
        buttons.addView(button(context, "취소", v -> {
            if (onCleared != null)
                onCleared.run();
            dismiss();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, "저장", v -> save(pad)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return root;
    }

    private TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 24, 0, 24);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void save(PadView pad) {
        if (!pad.signed) {
            ToastUtils.show(getContext(), "서명해주세요.");
            return;
        }
        // createBitmap throws on a zero size, so a pad not yet laid out still yields a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, pad.getWidth()), Math.max(1, pad.getHeight()), Bitmap.Config.ARGB_8888);
        // draw paints the white background as well as the path, so the PNG is black on white.
        pad.draw(new Canvas(bitmap));
        File file = new File(requireContext().getCacheDir(), filePrefix + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Any write error leaves the dialog open and onSaved uncalled.
            ToastUtils.show(getContext(), "서명을 저장하지 못했습니다.");
            return;
        }
        // The stream is already closed here, so the file handed on is complete.
        if (onSaved != null)
            onSaved.accept(file);
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        // Eighty percent of the screen width: a 1080-pixel screen gives 864.
        return (int) (StringUtil.getScreenWidth(getDialog().getWindow().getWindowManager()) * 0.8f);
    }
}
