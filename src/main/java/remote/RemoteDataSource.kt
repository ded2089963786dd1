/*
 * Turns the backend's banner answers into response objects. Each call sends one request with the
 * banner id, keeps only the JSON objects in the returned list, and maps them to banner models. The
 * server's "Y"/other result becomes "success"/"fail", and its message is passed through unchanged.
 */
package remote

import android.content.Context
import banner.model.BannerMobileDetail
import banner.model.BannerMobileImage
import org.json.JSONObject
import repository.request
import response.DetailResponse
import response.ImagesResponse
import types.DetailType

/** The backend's banner requests; result is "success" when the server answers "Y", else "fail". */
class RemoteDataSource(private val context: Context) {
    suspend fun fetchDetail(bannerId: String, type: String): DetailResponse {
        val state = request(context, "banner/DETAIL", "banner_id" to bannerId, "type" to type)
        // rows skips any entry that is not a JSONObject, so a null or mixed list gives fewer
        // details rather than a cast failure.
        val details = rows(state.list).map {
            val images = it.getJSONArray("images")
            // getString and getJSONArray throw JSONException when a field is missing, and an
            // unknown type throws in DetailType.valueOf.
            BannerMobileDetail(it.getString("title"), DetailType.valueOf(it.getString("type")), it.getString("link"),
                (0 until images.length()).map { i -> images.getString(i) })
        }
        return DetailResponse(result(state.result), details, state.message)
    }

    suspend fun fetchImages(bannerId: String): ImagesResponse {
        val state = request(context, "banner/IMAGES", "banner_id" to bannerId)
        val images = rows(state.list).map { BannerMobileImage(it.getString("title"), it.getString("image")) }
        // This answer fills only the images; the second argument is null and the fourth is an
        // empty list.
        return ImagesResponse(result(state.result), null, images, emptyList(), state.message)
    }

    /**
     * Only an exact "Y" is success; "y" or an empty code gives "fail".
     */
    private fun result(code: String) = if (code == "Y") "success" else "fail"

    private fun rows(list: List<Any?>?) = list.orEmpty().filterIsInstance<JSONObject>()
}
