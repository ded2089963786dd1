/*
 * Starts the home activity with stored preferences, delivers the M-Care return deep link through
 * newIntent, and finds the settlement screen by its class-name tag. It checks that the month label
 * follows the current calendar month and that the previous-month button moves it back one month.
 * The policy and guide buttons must each show a dialog in the screen's child fragment manager,
 * also found by class-name tags. Loading is asynchronous, so waitFor polls between looper idles.
 */
package app.mcare.settlement

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.monkeysphone.R
import backend.BackendStub
import common.DeviceIdHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sjw.core.monkeysphone.ui.screen.main.MainActivity
import java.util.Calendar

/** The settlement screen opened by the home screen's M-Care return link, with its view models from the app component and data from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettlementScreenTest {
    /**
     * Idles the main looper every 10 ms for up to ten seconds, then asserts the condition, so a
     * timeout fails the test here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Yields null while the dialog or the view is missing, so the waits keep polling until it
     * appears.
     */
    private fun DialogFragment.text(id: Int) = dialog?.findViewById<TextView>(id)?.text?.toString()

    /**
     * requireDialog and !! make a missing dialog or view throw at once.
     */
    private fun DialogFragment.click(id: Int) = requireDialog().findViewById<TextView>(id)!!.performClick()

    /**
     * Child dialogs live in the screen's childFragmentManager; the result is null until the dialog
     * is shown.
     */
    private fun shown(fragment: DialogFragment, tag: String) = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun monthButtonsAndTextDialogs() {
        BackendStub.start()
        val context = RuntimeEnvironment.getApplication()
        // Written before the activity is built, so the home screen reads these values during
        // setup.
        DeviceIdHelper.putString(context, "m_idx", "1")
        DeviceIdHelper.putString(context, "mainPopup", "N")
        DeviceIdHelper.putString(context, "serverNoticePopup", "N")
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        // newIntent delivers the deep link to the running activity, and one idle then lets it add
        // the screen.
        home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("monkeysphone://mcare/return")))
        ShadowLooper.idleMainLooper()
        val screen = home.get().supportFragmentManager.findFragmentByTag(ComponentFragment::class.java.name) as ComponentFragment
        val now = Calendar.getInstance()
        // Built like the label: year, then month + 1, because Calendar months start at 0.
        waitFor { screen.text(R.id.tvSettlementDate) == "${now.get(Calendar.YEAR)}년 ${now.get(Calendar.MONTH) + 1}월" }

        screen.click(R.id.btnPrevMonth)
        // Calendar.add also rolls the year back, so January steps to December of the previous
        // year.
        now.add(Calendar.MONTH, -1)
        waitFor { screen.text(R.id.tvSettlementDate) == "${now.get(Calendar.YEAR)}년 ${now.get(Calendar.MONTH) + 1}월" }

        screen.click(R.id.btnPolicy)
        waitFor { shown(screen, SettlementFragment::class.java.name)?.text(R.id.tvPolicyContent)?.startsWith("M케어 정산 정책") == true }
        val policy = shown(screen, SettlementFragment::class.java.name)!!
        policy.click(R.id.btnClose)
        ShadowLooper.idleMainLooper()
        // The close button must remove the policy dialog, not just hide it.
        assertFalse(policy.isAdded)

        screen.click(R.id.btnGuide)
        waitFor { shown(screen, ComponentDialog::class.java.name)?.text(R.id.tvPolicyContent)?.startsWith("정산 안내") == true }
        assertEquals("정산 안내", shown(screen, ComponentDialog::class.java.name)!!.text(R.id.tvTitle))
    }
}
