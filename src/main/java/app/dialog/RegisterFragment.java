/*
 * Registers a print account from an ID and a password. The submit button checks that neither is
 * blank, then sends a RegisterRequest. That request reports the ID to OnRegisteredListener and
 * dismisses this dialog on success. The cancel button asks for confirmation, then dismisses the
 * dialog and calls the cancel listener given to setCancelMessage. The guide button sends a
 * GuideRequest, which shows the guide image.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.telecom.plan.BaseLoader;
import app.telecom.plan.GuideBaseRequest;
import app.telecom.plan.PlanRequest;
import app.ui.RegisterBinding;

import app.util.OnCancelListener;

import common.AlertDialogBuilder;
import common.DeviceIdHelper;
import common.ToastUtils;
import common.RecreatedDialogs;

public class RegisterFragment extends BaseDialogFragment {
    public interface OnRegisteredListener {
        void onRegistered(String id);
    }

    RegisterBinding binding;

    OnRegisteredListener listener;
    /**
     * When null, confirmCancel falls back to its default question.
     */
    String cancelMessage = null;

    /**
     * Called 300 ms after the ID field requests focus in onViewCreated.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.idInput, 0);
    }

    private void submitRegistration(View v) {
        String id = binding.idInput.getText().toString();
        String pw = binding.passwordInput.getText().toString();

        // Blank checks use trim(), so whitespace-only input is rejected, but the untrimmed values
        // are sent. The ID is checked first, so if both are empty only the ID toast appears.
        if (id.trim().length() == 0) {
            ToastUtils.show(getContext(), "출력 ID를 입력해주세요.");
        } else if (pw.trim().length() == 0) {
            ToastUtils.show(getContext(), "비밀번호를 입력해주세요.");
        } else {
            // The ID is passed to the request so that it can hand the same ID to the listener on
            // success.
            BaseLoader request = new RegisterRequest(this, getContext(), PlanRequest.RequestType.REGISTER, id);
            request.addParam("mIdx", DeviceIdHelper.getMemberIdx(getContext()));
            request.addParam("mngID", id);
            request.addParam("mngPW", pw);
            request.execute(true, true);
        }
    }

    private void cancelRegistration(View v) {
        dismiss();

        // cancelListener is the base field set through setCancelListener in setCancelMessage. It
        // may be null.
        OnCancelListener listener = cancelListener;
        if (listener != null) {
            listener.onCancel(getDialog());
        }
    }

    private void confirmCancel(View v) {
        String message = cancelMessage != null? cancelMessage: "출력 계정 등록을 취소하시겠습니까?";
        AlertDialogBuilder confirm = new AlertDialogBuilder(getContext());
        confirm.setMessage(message);
        // Only the positive button cancels the registration. The negative button has no listener,
        // so it just closes the confirmation.
        confirm.setPositiveListener(button -> cancelRegistration(button));
        confirm.setNegativeListener(null);
        confirm.show();
    }

    private void showGuide(View v) {
        BaseLoader request = new GuideRequest(this, getContext(), GuideBaseRequest.RequestType.GUIDE_DANMAL_ONLY);
        request.addParam("VI_type", "EXPLANATION");
        request.execute(true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegisterBinding.inflate(inflater);
        return binding.getRoot();
    }

    public void setListener(OnRegisteredListener listener) {
        this.listener = listener;
    }

    /**
     * Sets both the confirmation text and the cancel callback, and should be called before the
     * dialog is shown.
     */
    public void setCancelMessage(String message, OnCancelListener listener) {
        super.setCancelListener(listener);
        cancelMessage = message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back presses and outside touches cannot close the dialog, so it closes only by
        // registering or through the cancel confirmation.
        setCancelable(false);

        binding.idInput.requestFocus();
        binding.idInput.postDelayed(this::showKeyboard, 300);

        // Shared by both fields: NEXT moves focus to the password field and DONE clicks submit. It
        // returns true for every action, so no other action is handled by default.
        TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    binding.passwordInput.requestFocus();
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.submitButton.performClick();
                }

                return true;
            }
        };

        binding.idInput.setOnEditorActionListener(editorActionListener);
        binding.passwordInput.setOnEditorActionListener(editorActionListener);
        binding.submitButton.setOnClickListener(this::submitRegistration);
        binding.cancelButton.setVisibility(View.VISIBLE);
        binding.cancelButton.setOnClickListener(this::confirmCancel);
        binding.guideButton.setOnClickListener(this::showGuide);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
