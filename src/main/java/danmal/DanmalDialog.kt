/*
 * Shows the PHONE_MODEL phones as a plain tappable list and reports the tapped phone, as a Danmal
 * made from its name and code, to the selection listener. Rows appear once the loader answers.
 * Each JSON row feeds both the models list and the adapter in the same pass, so a tap's index fits
 * both. The selection callback always receives an empty option list, false and a new
 * CompareSpecInfo.
 */
package danmal

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.telecom.plan.BaseLoader
import app.telecom.plan.DetailState
import model.CompareSpecInfo
import model.Danmal
import org.json.JSONObject
import common.RecreatedDialogs

/** Picks a device from the server's phone models (PHONE_MODEL). */
class DanmalDialog : DialogFragment() {
    private var onSelected: ((Danmal, List<String>, Boolean, CompareSpecInfo) -> Unit)? = null
    private var onCompareSpec: ((Intent) -> Unit)? = null

    fun setOnDanmalSelectedListener(listener: (Danmal, List<String>, Boolean, CompareSpecInfo) -> Unit) {
        onSelected = listener
    }

    fun setOnCompareSpecListener(listener: (Intent) -> Unit) {
        onCompareSpec = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are plain fields, so a fragment rebuilt by the system would have none. The
        // recreated-dialog check runs right after super.onCreate.
        RecreatedDialogs.closeIfRecreated(this, savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val models = mutableListOf<Danmal>()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        // With setAdapter, a tap on a row also dismisses the dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("단말기 선택")
            .setAdapter(adapter) { _, which -> onSelected?.invoke(models[which], emptyList(), false, CompareSpecInfo()) }
            .create()
        object : BaseLoader(requireContext(), "PHONE_MODEL") {
            override fun onResult(code: Int, state: DetailState) {
                // orEmpty turns a null list into no rows, and filterIsInstance skips entries that
                // are not JSONObject. An answer without usable rows leaves the list empty.
                state.list.orEmpty().filterIsInstance<JSONObject>().forEach {
                    models.add(Danmal(it.optString("name"), it.optString("code")))
                    adapter.add(it.optString("name"))
                }
            }
        }.execute(true, true)
        return dialog
    }

    companion object {
        fun newInstance(
            compare: Boolean, carrier: telecom.Carrier, subCarrier: telecom.Carrier, reserve: Boolean,
            modelName: String, monthValue: String, sortType: String, keyword: String, subsidy: String,
            capture: Boolean, selected: String, factoryName: String,
        ) = DanmalDialog().apply {
            arguments = bundleOf("carrier" to carrier, "subCarrier" to subCarrier, "modelName" to modelName,
                "month" to monthValue, "sort" to sortType, "subsidy" to subsidy, "factory" to factoryName)
        }
    }
}
