/*
 * Wraps the callback-based SupportPriceLoader in a suspending request and maps its DetailState
 * into support-price and compare models. Each request builds a loader of the given type, adds
 * every parameter, executes it and resumes with the state its onResult delivers. The NOTHING
 * message tells a request that found nothing apart from other failures.
 */
package ui.supportprice

import android.content.Context
import app.telecom.plan.DetailState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import price.SupportPriceDetail
import price.SupportPriceItem
import sjw.core.monkeysphone.data.exception.EmptyResponseBodyException

/** Reads support prices and compare specs from the server. */
class SupportPriceRepository(private val context: Context?) {

    private suspend fun request(type: SupportPriceLoader.Type, params: Map<String, String>): DetailState =
        suspendCancellableCoroutine { cont ->
            val loader = object : SupportPriceLoader(context, type) {
                override fun onResult(code: Int, state: DetailState) {
                    // Only the state is used; the result code is ignored.
                    cont.resume(state)
                }
            }
            params.forEach { (key, value) -> loader.addParam(key, value) }
            loader.execute(false, false)
        }

    /** The model's support prices on the date; an empty list when none was announced. */
    suspend fun supportPrices(date: String, tkIdx: String, modelName: String): SupportPriceDetail {
        val state = request(SupportPriceLoader.Type.SUPPORT_PRICE_DETAIL, mapOf("date" to date, "tk_idx" to tkIdx, "modelName" to modelName))
        // A result other than "Y" is an error unless the message is NOTHING. In that case no rows
        // come back, which gives an empty item list and blank release and price fields.
        if (state.result != "Y" && state.message != NOTHING) throw IllegalStateException(state.message)
        // List entries that are not JSON objects are dropped.
        val rows = state.list.orEmpty().filterIsInstance<JSONObject>()
        val items = rows.map { SupportPriceItem(it.optString("planName"), it.optString("support"), it.optString("reserveDate")) }
        // The release date and prices come from the first row. With no rows, optString on an empty
        // object returns "".
        val first = rows.firstOrNull() ?: JSONObject()
        return SupportPriceDetail(items, first.optString("releaseDate"), first.optString("originPrice"), first.optString("flexEndPrice"), items)
    }

    /** The model's compare spec; EmptyResponseBodyException when the carrier has no such model. */
    suspend fun compare(mIdx: String, tkIdx: String, modelName: String): CompareDetail {
        val state = request(SupportPriceLoader.Type.COMPARE_SPEC, mapOf("m_idx" to mIdx, "tk_idx" to tkIdx, "modelName" to modelName))
        val row = state.list.orEmpty().filterIsInstance<JSONObject>().firstOrNull()
        if (row == null) {
            // With no row, NOTHING becomes EmptyResponseBodyException, which makes the view model
            // clear its model name. Any other message becomes IllegalStateException.
            if (state.message == NOTHING) throw EmptyResponseBodyException(state.message)
            throw IllegalStateException(state.message)
        }
        // A missing "colors" array gives no colours. An element that is not an object makes
        // getJSONObject throw JSONException.
        val colors = (row.optJSONArray("colors") ?: JSONArray()).let { array ->
            (0 until array.length()).map { array.getJSONObject(it) }
                .map { SpecColor(it.optString("imageUrl"), it.optString("colorName"), it.optString("colorCode")) }
        }
        fun text(key: String) = row.optString(key)
        val info = SpecItem(
            text("modelName"), text("modelNumber"), text("releaseDate"), text("os"), text("display"),
            text("processor"), text("storage"), text("frontCamera"), text("rearCamera"), text("battery"),
            text("charging"), text("weight"), text("size"), text("specSummary"), text("specNote"),
        )
        // Keeps only the non-empty values among the four. For example, display "6.1", processor
        // "", storage "256" and battery "" give ["6.1", "256"].
        val specs = listOf(info.display, info.processor, info.storage, info.battery).filter { it.isNotEmpty() }
        // The first colour starts as the selected one.
        return CompareDetail(CompareSpec(colors, info, specs, text("md_idx")), 0)
    }

    private companion object {
        /** The server's answer when it holds nothing for the request. */
        const val NOTHING = "등록된 내용이 없습니다."
    }
}
