/*
 * Shows a fixed notice about the M케어플러스 event with a single close button; the fragment takes no
 * arguments, so newInstance just constructs it.
 */
package event;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The M케어플러스 event banner's page.
 */
public class EventFragment extends DialogFragment {

    public static EventFragment newInstance() {
        return new EventFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The close button has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle("M케어플러스 이벤트")
                .setMessage("M케어플러스 이벤트 진행중입니다.\n자세한 내용은 상담 화면에서 확인해 주세요.")
                .setPositiveButton("닫기", null)
                .create();
    }
}
