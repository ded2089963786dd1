package banner.repository

import backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import remote.RemoteDataSource
import response.DetailResponse
import response.ImagesResponse
import types.DetailType
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class RemoteBannerRepositoryTest {
    private val repository: BannerRepository = RemoteBannerRepository(RemoteDataSource(RuntimeEnvironment.getApplication()))

    /** Runs one of the repository's suspend calls, turning the main looper until the backend's answer arrives. */
    private fun <T> await(call: (Continuation<T>) -> Any?): T {
        // Stays null until the continuation below is resumed, which is what ends the polling loop.
        var result: Result<T>? = null
        // The lambda passes the coroutine's own continuation to the repository call; if the call
        // returns a value other than COROUTINE_SUSPENDED, that value becomes the result at once.
        val block: suspend () -> T = { suspendCoroutineUninterceptedOrReturn { call(it) } }
        // EmptyCoroutineContext adds no dispatcher, so the completion runs on whichever thread
        // resumes it; the loop only has to see result change.
        block.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        val end = System.currentTimeMillis() + 10_000
        // The answer is posted to the main looper, which Robolectric runs only when idled, so the
        // loop idles it and sleeps 10 ms between checks.
        while (result == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // On timeout result is still null and !! throws; getOrThrow rethrows any failure that the
        // call resumed with.
        return result!!.getOrThrow()
    }

    @Test
    fun bannerDetailAndImagesComeFromTheBackend() {
        // The returned base URL is the prefix that the expected image and link addresses below are
        // built on.
        val baseUrl = BackendStub.start()

        val images = await<DetailResponse> { repository.fetchDetail("사전예약", "IMAGES", it) }
        val link = await<DetailResponse> { repository.fetchDetail("공지사항", "LINK", it) }
        val bannerImages = await<ImagesResponse> { repository.fetchImages("M케어플러스 이벤트", it) }

        assertEquals("success", images.result)
        assertEquals(listOf("$baseUrl/upload/banner/3-1.png"), images.details.single().detailImages)
        assertEquals(DetailType.LINK, link.details.single().detailType)
        assertEquals("$baseUrl/notice", link.details.single().detailLink)
        assertEquals("$baseUrl/upload/banner/1.png", bannerImages.mobileImages.single().image)
    }
}
