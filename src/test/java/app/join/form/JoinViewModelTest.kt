/*
 * Drives JoinViewModel through its event API, records the effects it emits, and checks the order
 * of the submit checks and the branch taken for a second phone number. certified builds the view
 * model with the two saved-state keys it reads and starts collecting effects on the main
 * dispatcher. It then sends a phone number and waits for the first MoveToNextPage before clearing
 * the list, so each test starts certified and with no earlier effects. Collection runs on the
 * Robolectric main looper, which advances only when idled, hence waitFor and the explicit idles.
 */
package app.join.form

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import backend.BackendStub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The join's submit rules against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class JoinViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendStub.start()
        }
    }

    /**
     * Shared by certified, waitFor and lastToast; the collector started in certified appends to it
     * only while the main looper is idled.
     */
    private val effects = mutableListOf<JoinEffect>()

    private fun certified(phone: String): JoinViewModel {
        val viewModel = JoinViewModel(
            RuntimeEnvironment.getApplication(),
            SavedStateHandle(mapOf(JoinViewModel.KEY_MODEL_NAME to "SM-S921N", JoinViewModel.KEY_PS_INDEX to "7"))
        )
        // Dispatchers.Main runs on the paused Robolectric main looper here, so no effect reaches
        // the list until the looper is idled.
        CoroutineScope(Dispatchers.Main).launch { viewModel.effect.collect { effects += it } }
        viewModel.send(JoinEvent.CellPhoneChanged(phone))
        waitFor(JoinEffect.MoveToNextPage)
        // Drops the phone step's MoveToNextPage so a later waitFor for the same effect cannot be
        // satisfied by it.
        effects.clear()
        return viewModel
    }

    private fun waitFor(effect: JoinEffect) {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, and returns quietly on
        // timeout, leaving the assertion that follows to fail.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effect in effects) return
            Thread.sleep(20)
        }
    }

    /**
     * last() throws NoSuchElementException when no toast has been emitted.
     */
    private fun lastToast() = effects.filterIsInstance<JoinEffect.ShowToast>().last().message

    @Test
    fun submitNeedsEveryConsentAndASignature() {
        val viewModel = certified("01012345678")
        viewModel.send(JoinEvent.NextRequested)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("필수 약관에 모두 동의해주세요.", lastToast())

        viewModel.send(JoinEvent.AllRequiredChanged(true))
        viewModel.send(JoinEvent.NextRequested)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("서명해주세요.", lastToast())

        viewModel.send(JoinEvent.SignaturePath("/cache/sign.png"))
        viewModel.send(JoinEvent.NextRequested)
        waitFor(JoinEffect.MoveToNextPage)
        assertEquals(1, viewModel.getDocumentImages().size)
    }

    @Test
    fun customerWithoutAlimtalkStepsIsAskedToFinishThem() {
        // Given the same consent and signature as the first test, this number gets AlimtalkSent
        // and not the next page.
        val viewModel = certified("01099998888")
        viewModel.send(JoinEvent.AllRequiredChanged(true))
        viewModel.send(JoinEvent.SignaturePath("/cache/sign.png"))
        viewModel.send(JoinEvent.NextRequested)
        waitFor(JoinEffect.AlimtalkSent)
        assertEquals(true, JoinEffect.AlimtalkSent in effects)
        assertEquals(false, JoinEffect.MoveToNextPage in effects)
    }
}
