/*
 * Picks a main carrier and reports it to the listener. When sub carriers are enabled and the
 * carrier is not major, it first shows a second list to pick a network partner. The Builder stores
 * the enable flag in the arguments under ARG_SUB, while the listener lives only in a field and is
 * set separately. onCreate passes the saved state to RecreatedDialogs.closeIfRecreated.
 */
package picker

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import telecom.Carrier
import common.RecreatedDialogs

/** Picks a carrier; a budget carrier then picks its network partner when sub carriers are enabled. */
class CarrierPickerDialog : DialogFragment() {

    interface OnCarrierSelectedListener {
        fun onSelected(dialog: DialogFragment?, mainCate: Carrier?, subCate: Carrier?)
    }

    private var listener: OnCarrierSelectedListener? = null

    fun setOnCarrierSelectedListener(listener: OnCarrierSelectedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rows follow the order of Carrier.values(), so the clicked index selects from the same
        // array directly.
        val carriers = Carrier.values()
        return AlertDialog.Builder(requireContext())
            .setTitle("통신사 선택")
            .setItems(carriers.map { it.name }.toTypedArray()) { _, which ->
                val main = carriers[which]
                // With the flag off, or with a major carrier, the listener gets the main carrier
                // and null for the partner; otherwise the partner list opens. With no listener
                // set, a pick is dropped.
                if (requireArguments().getBoolean(ARG_SUB) && !Carrier.isMajor(main)) pickPartner(main) else listener?.onSelected(this, main, null)
            }
            .create()
    }

    private fun pickPartner(main: Carrier) {
        val partners = arrayOf(Carrier.SKT, Carrier.KT, Carrier.LG)
        // The partner list is a plain AlertDialog shown directly, not a fragment, and its pick
        // reports this fragment as the dialog together with both carriers.
        AlertDialog.Builder(requireContext())
            .setTitle("${main.name} 망 선택")
            .setItems(partners.map { it.name }.toTypedArray()) { _, which -> listener?.onSelected(this, main, partners[which]) }
            .show()
    }

    companion object {
        private const val ARG_SUB = "carrier_sub_enabled"

        class Builder {
            private var subCarrierEnabled = false

            fun setSubCarrierEnabled(enabled: Boolean) = apply { subCarrierEnabled = enabled }

            /**
             * The flag goes into the arguments bundle, which is where onCreateDialog reads it
             * from.
             */
            fun build() = CarrierPickerDialog().apply { arguments = bundleOf(ARG_SUB to subCarrierEnabled) }
        }
    }
}
