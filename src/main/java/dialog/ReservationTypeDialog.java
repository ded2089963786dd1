/*
 * Lists two choices, the image view and the form, and on a tap runs the matching listener set
 * beforehand; the list dialog closes on any tap.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import common.RecreatedDialogs;

/** Pre-reservation by image or by form: each row runs its listener. */
public class ReservationTypeDialog extends DialogFragment {
    private View.OnClickListener imageClickListener, formClickListener;

    public void setImageClickListener(View.OnClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setFormClickListener(View.OnClickListener listener) {
        this.formClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is rebuilt, and the listeners set
        // by the caller are plain fields that are not kept across that.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("사전 예약")
                .setItems(new String[] {"이미지로 보기", "신청서 작성"}, (d, which) -> {
                    // Row 0 is the image view and any other row is the form; onClick gets null
                    // because no view is passed.
                    View.OnClickListener listener = which == 0 ? imageClickListener : formClickListener;
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .create();
    }
}
