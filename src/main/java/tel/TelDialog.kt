/*
 * Shows a device's name as the dialog title and its model code as the message, with one confirm
 * button. newInstance packs these, plus carrier, partner carrier and a selectable flag, into the
 * arguments that onCreateDialog reads back.
 */
package tel

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The picked device's name and model code. */
class TelDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the dialog was created without newInstance, since only newInstance sets
        // arguments.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_NAME))
            .setMessage(args.getString(ARG_CODE))
            .setPositiveButton("확인", null)
            .create()
    }

    companion object {
        private const val ARG_CARRIER = "tel_carrier"
        private const val ARG_SUB = "tel_sub"
        private const val ARG_CODE = "tel_model_code"
        private const val ARG_NAME = "tel_model_name"
        private const val ARG_SELECTABLE = "tel_selectable"

        fun newInstance(carrier: String?, subCarrier: String?, modelCode: String, modelName: String, selectable: Boolean) =
            TelDialog().apply {
                arguments = bundleOf(ARG_CARRIER to carrier, ARG_SUB to subCarrier, ARG_CODE to modelCode,
                    ARG_NAME to modelName, ARG_SELECTABLE to selectable)
            }
    }
}
