/*
 * Shows a list of names under a summary title with a single 확인 button. The Builder puts the names,
 * summary, selectable flag and page into the fragment's arguments. onCreateDialog reads the names
 * and summary back from them, so the contents survive the fragment being recreated.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** The compared device's colours under its summary. */
class CompareSelectDialog : DialogFragment() {

    class Builder(private val names: ArrayList<String>, private val summary: String) {
        private var selectable = false
        private var currentPager = 0

        fun setSelectable(selectable: Boolean) = apply { this.selectable = selectable }
        fun setCurrentPager(page: Int) = apply { currentPager = page }

        fun build() = CompareSelectDialog().apply {
            // bundleOf stores the names as a String ArrayList under ARG_NAMES, which is why
            // getStringArrayList reads them back.
            arguments = bundleOf(ARG_NAMES to names, ARG_SUMMARY to summary, ARG_SELECTABLE to selectable, ARG_PAGE to currentPager)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing names entry becomes an empty array, so the dialog then shows only the title
        // and button.
        val names = requireArguments().getStringArrayList(ARG_NAMES).orEmpty().toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(ARG_SUMMARY))
            .setItems(names, null)
            .setPositiveButton("확인", null)
            .create()
    }

    /**
     * Keys shared by the Builder, which writes the arguments, and onCreateDialog, which reads
     * them.
     */
    private companion object {
        const val ARG_NAMES = "compare_names"
        const val ARG_SUMMARY = "compare_summary"
        const val ARG_SELECTABLE = "compare_selectable"
        const val ARG_PAGE = "compare_page"
    }
}
