package dialog.installment

import android.content.Context
import app.telecom.plan.DetailState
import entity.InstallmentInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** Reads and saves the member's standard instalment settings on the server, one row per carrier (tk_idx). */
class InstallmentRepository(private val context: Context) {

    private suspend fun request(type: InstallmentLoader.Type, params: Map<String, String>): DetailState =
        suspendCancellableCoroutine { cont ->
            val loader = object : InstallmentLoader(context, type) {
                override fun onResult(code: Int, state: DetailState) {
                    cont.resume(state)
                }
            }
            params.forEach { (key, value) -> loader.addParam(key, value) }
            loader.execute(false, false)
        }

    /** The saved rows by tk_idx, or null when the server could not answer. */
    suspend fun load(mIdx: String): Map<String, InstallmentInfo>? {
        val state = request(InstallmentLoader.Type.LIST, mapOf("m_idx" to mIdx))
        if (state.result != "Y") return null
        return state.list.orEmpty().filterIsInstance<JSONObject>().associate {
            it.optString("tk_idx") to InstallmentInfo(it.optString("plan"), it.optString("installment"))
        }
    }

    /** Saves each row; null when all were saved, else the server's message. */
    suspend fun save(mIdx: String, rows: List<Pair<String, InstallmentInfo>>): String? {
        for ((tkIdx, info) in rows) {
            val state = request(
                InstallmentLoader.Type.SAVE,
                mapOf("m_idx" to mIdx, "tk_idx" to tkIdx, "plan" to info.plan, "installment" to info.installment),
            )
            if (state.result != "Y") return state.message
        }
        return null
    }
}
