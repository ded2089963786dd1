/*
 * Shows the home screen's notice as an AlertDialog built from the fragment's arguments. Only
 * newInstance sets the flag that adds the second button.
 */
package popup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import common.DeviceIdHelper

/** The intro popup on the home screen; "다시 보지 않기" stores "N" under mainPopup. */
class PopupFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle("안내")
            .setMessage("VIP 종사자 인증 후 모든 상담 기능을 이용하실 수 있습니다.")
            .setPositiveButton("닫기", null)
        // A missing flag reads as false, so that button only appears when newInstance was given
        // true.
        if (requireArguments().getBoolean(ARG_DONT_SHOW_AGAIN)) {
            builder.setNegativeButton("다시 보지 않기") { _, _ ->
                DeviceIdHelper.putString(requireContext(), "mainPopup", "N")
            }
        }
        return builder.create()
    }

    companion object {
        private const val ARG_DONT_SHOW_AGAIN = "dontShowAgain"

        fun newInstance(showDontShowAgain: Boolean) = PopupFragment().apply {
            arguments = bundleOf(ARG_DONT_SHOW_AGAIN to showDontShowAgain)
        }
    }
}
