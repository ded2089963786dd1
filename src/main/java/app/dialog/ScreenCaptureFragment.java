package app.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util.ScreenshotBuilder;

import common.AlertDialogBuilder;
import common.DetailView;

/**
 * 화면캡처 기능을 제공하는 프래그먼트의 부모 클래스.
 * 진행 다이얼로그 표시, 캡처 콜백, 카운트 모드를 관리한다.
 */
public abstract class ScreenCaptureFragment extends HiltFragment implements DetailView {
    // 콜백 설정 여부 체크
    boolean hasCallback = false;
    // 콜백 설정시 전달받는 인스턴스
    ScreenshotBuilder.SaveCallback saveCallback;
    ScreenshotBuilder.ErrorCallback errorCallback = null;
    // 특정 부가기능 구분용
    /* 카운트 모드 */
    private boolean countdownMode = false;
    private int maxCount = 0;
    /**
     * Counts 1..maxCount and returns to 1 after the last capture of a cycle. It only advances
     * while a callback is set.
     */
    private int currentCount = 1; // 1부터 maxCount까지 증가
    /* 스크린샷에 지정할 태그 */
    private String screenshotTag = null;

    /**
     * 카운트 모드일 때 - 캡처 완료 처리
     * @param progressDialog
     */
    private void finishCountedCapture(AlertDialogBuilder progressDialog) {
        progressDialog.dismiss();
        setFullScreen(false);
        if (isCallbackSet()) {
            // With maxCount 3, captures 1 and 2 only increment the count, and capture 3 dismisses
            // and resets it to 1. A maxCount below 1 never matches, so dismiss is never reached here.
            if (this.currentCount == this.maxCount) {
                dismiss();
                this.currentCount = 1;
                return;
            }
            this.currentCount++;
        }
    }

    /**
     * 카운트 모드가 아닐 때 - 캡처 완료 처리
     * @param progressDialog
     */
    private void finishCapture(AlertDialogBuilder progressDialog) {
        progressDialog.dismiss();
        setFullScreen(false);
        if (isCallbackSet()) {
            dismiss();
        }
    }

    /**
     * 스크린샷 빌더를 구성해 캡처를 실행한다.
     */
    private void performCapture(final Context context, ScreenshotBuilder.SaveCallback saveCallback, ScreenshotBuilder.ErrorCallback errorCallback, String captureName, AlertDialogBuilder progressDialog) {
        // A new builder is made per capture, so the tag and error callback are applied fresh each
        // time.
        ScreenshotBuilder builder = new ScreenshotBuilder(context, "screenShot");
        builder.setSaveCallback(saveCallback);

        String str = this.screenshotTag;
        if (str != null) {
            builder.setTag(str);
        }
        if (errorCallback != null) {
            builder.setErrorCallback(errorCallback);
        }
        if (countdownMode) {
            builder.setCountMode(true);

            // Count mode passes false as the fourth capture argument, while single mode passes
            // true.
            builder.capture(captureName, findPromoView(), true, false, () -> finishCountedCapture(progressDialog));
        } else {
            builder.capture(captureName, findPromoView(), true, true, () -> finishCapture(progressDialog));
        }
    }

    /**
     * 진행 다이얼로그를 표시하며 화면캡처
     * @see #captureScreenWithProgress
     */
    protected void captureScreen(Context context, ScreenshotBuilder.SaveCallback saveCallback, String captureName, ScreenshotBuilder.ErrorCallback errorCallback) {
        captureScreenWithProgress(context, saveCallback, captureName, true, errorCallback);
    }

    /**
     * 화면 캡처 시작 - 500ms 뒤 캡처를 실행한다.
     * @param context
     * @param saveCallback
     * @param captureName
     * @param showProgressBar
     * @param errorCallback
     */
    protected void captureScreenWithProgress(final Context context, final ScreenshotBuilder.SaveCallback saveCallback, final String captureName, boolean showProgressBar, ScreenshotBuilder.ErrorCallback errorCallback) {
        final AlertDialogBuilder progressDialog = new AlertDialogBuilder(context);
        progressDialog.setMessage("화면을 캡쳐중입니다.");

        if (showProgressBar) {
            if (this.countdownMode) {
                // In count mode the dialog is shown only for the first capture of a cycle. Every
                // later capture still gets its own, unshown dialog, which the finish path
                // dismisses.
                if (this.currentCount == 1) {
                    progressDialog.show();
                }
            } else {
                progressDialog.show();
            }
        }
        // setFullScreen(true) is always paired with setFullScreen(false) in both finish paths once the capture completes.
        setFullScreen(true);

        // The capture runs on the main looper 500 ms later. This dialog is the one the finish
        // callback dismisses.
        new Handler(Looper.getMainLooper()).postDelayed(() -> performCapture(context, saveCallback, errorCallback, captureName, progressDialog), 500);
    }

    /**
     * 설정된 저장 콜백
     * @return
     */
    public ScreenshotBuilder.SaveCallback getSaveCallback() {
        return this.saveCallback;
    }

    public ScreenshotBuilder.ErrorCallback getErrorCallback() {
        return this.errorCallback;
    }

    public boolean isCallbackSet() {
        return this.hasCallback;
    }

    /**
     * 콜백 2종 세팅
     * @param saveCallback
     * @param errorCallback
     */
    public void setCallbacks(ScreenshotBuilder.SaveCallback saveCallback, ScreenshotBuilder.ErrorCallback errorCallback) {
        // This does not touch countdownMode or maxCount, so values from an earlier
        // setCallbacksWithCount stay in effect.
        this.hasCallback = true;
        this.saveCallback = saveCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * 카운트 모드와 함께 콜백 세팅
     * @param saveCallback
     * @param countdownMode
     * @param maxCount
     * @param errorCallback
     */
    public void setCallbacksWithCount(ScreenshotBuilder.SaveCallback saveCallback, boolean countdownMode, int maxCount, ScreenshotBuilder.ErrorCallback errorCallback) {
        this.hasCallback = true;
        this.saveCallback = saveCallback;
        this.errorCallback = errorCallback;
        // currentCount is not reset here. If it already exceeds the new maxCount, the cycle never
        // completes.
        this.countdownMode = countdownMode;
        this.maxCount = maxCount;
    }

    /**
     * 화면 캡처 - 스크린샷 태그 설정
     * @param str
     */
    public void setScreenshotTag(String str) {
        this.screenshotTag = str;
    }
}
