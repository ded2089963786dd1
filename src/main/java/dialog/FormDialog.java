/*
 * Shows a pre-reservation form with customer name and phone fields, titled with the carrier when
 * one was given. The Builder collects the carriers and copies them onto the dialog made by
 * create(). 확인 shows a toast naming the customer as written in the name field.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import common.ToastUtils;
import telecom.Carrier;

/** The pre-reservation (사전 예약) form of a carrier: the customer's name and phone. */
public class FormDialog extends DialogFragment {
    public static class Builder {
        /**
         * Set only in the builder's constructor and not copied onto the dialog by build().
         */
        protected final boolean phone;
        protected Carrier carrier, otherCarrier;

        public Builder(boolean phone) {
            this.phone = phone;
        }

        public Builder setCarrier(Carrier carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder setOtherCarrier(Carrier otherCarrier) {
            this.otherCarrier = otherCarrier;
            return this;
        }

        /**
         * Protected, so a subclass builder can return its own FormDialog type while build() still
         * copies the carriers onto it.
         */
        protected FormDialog create() {
            return new FormDialog();
        }

        public FormDialog build() {
            // create() runs first, and the carriers are set on whatever instance it returns.
            FormDialog dialog = create();
            dialog.carrier = carrier;
            dialog.otherCarrier = otherCarrier;
            return dialog;
        }
    }

    protected Carrier carrier, otherCarrier;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(requireContext());
        name.setHint("고객명");
        EditText phone = new EditText(requireContext());
        phone.setHint("연락처");
        form.addView(name);
        form.addView(phone);
        return new AlertDialog.Builder(requireContext())
                .setTitle((carrier == null ? "" : carrier.name() + " ") + "사전 예약 신청서")
                .setView(form)
                .setPositiveButton("확인", (d, w) -> ToastUtils.show(requireContext(),
                        name.getText() + " 고객님의 사전 예약 신청서가 작성되었습니다."))
                .setNegativeButton("취소", null)
                .create();
    }
}
