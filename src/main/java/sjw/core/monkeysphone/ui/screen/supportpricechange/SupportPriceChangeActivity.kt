/*
 * Hosts SupportPriceDetailFragment in a container built in code. Back presses go to the fragment's
 * dialog, and the screen finishes when the shared view model signals back. The fragment is added
 * only on first creation, because after recreation the fragment manager restores it.
 */
package sjw.core.monkeysphone.ui.screen.supportpricechange

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.core.monkeysphone.HiltBaseActivity
import app.core.monkeysphone.P_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ui.supportprice.SupportPriceDetailFragment

/** The support-price screen the detail screen opens: hosts the support-price detail page; back asks first. */
class SupportPriceChangeActivity : HiltBaseActivity() {
    private val viewModel: SupportPriceChangeViewModel by viewModels()

    override fun inject(component: P_2) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            // commitNow adds the fragment at once, so the back callback can find it by TAG right
            // away.
            supportFragmentManager.beginTransaction().add(CONTAINER_ID, SupportPriceDetailFragment(), TAG).commitNow()
        }
        // If no fragment is found under TAG, back simply finishes the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (supportFragmentManager.findFragmentByTag(TAG) as? SupportPriceDetailFragment)?.showBackDialog() ?: finish()
            }
        })
        lifecycleScope.launch {
            // Collecting only while started lets a signal sent in the background wait in the
            // conflated channel until the screen is visible again.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.back.collect { finish() } }
        }
    }

    private companion object {
        /**
         * A fixed container id keeps the restored fragment attached to the same container after
         * recreation.
         */
        const val CONTAINER_ID = 0x5350
        const val TAG = "SupportPriceDetail"
    }
}
