package repository

import android.content.Context
import app.telecom.plan.BaseLoader
import app.telecom.plan.DetailState
import common.DeviceIdHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Sends one backend request for the signed-in member (m_idx unless a param names another) and suspends until it answers. */
suspend fun request(context: Context, name: String, vararg params: Pair<String, String>): DetailState =
    suspendCancellableCoroutine { continuation ->
        val loader = object : BaseLoader(context, name) {
            override fun onResult(code: Int, state: DetailState) {
                if (continuation.isActive) continuation.resume(state)
            }
        }
        loader.addParam("m_idx", DeviceIdHelper.getMemberIdx(context))
        params.forEach { loader.addParam(it.first, it.second) }
        loader.execute(false, false)
    }

/** The answer's rows; throws with the server's message when the result is not "Y". */
internal suspend fun requestRows(context: Context, name: String, vararg params: Pair<String, String>): List<Any?> {
    val state = request(context, name, *params)
    if (state.result != "Y") throw IllegalStateException(state.message)
    return state.list.orEmpty()
}
