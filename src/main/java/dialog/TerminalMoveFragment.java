/*
 * Asks before moving use to another device and calls the move listener only when the move button
 * is pressed; cancel just closes the dialog.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import common.RecreatedDialogs;

/**
 * Confirms moving the account to another device; the move listener signs this device out.
 */
public class TerminalMoveFragment extends DialogFragment {

    public interface OnMoveListener {
        void onMove();
    }

    private OnMoveListener moveListener;

    public static class Builder {
        public TerminalMoveFragment build() {
            // Returns a fresh fragment on each call; the listener is set on it afterwards with
            // setOnMoveListener.
            return new TerminalMoveFragment();
        }
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null savedInstanceState means the fragment is rebuilt, and the move listener, a
        // plain field, is not carried over.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("단말기 이동")
                .setMessage("다른 기기에서 사용하시려면 이 기기에서 로그아웃됩니다.\n단말기를 이동하시겠습니까?")
                .setPositiveButton("이동하기", (d, which) -> {
                    if (moveListener != null) {
                        moveListener.onMove();
                    }
                })
                .setNegativeButton("취소", null)
                .create();
    }
}
