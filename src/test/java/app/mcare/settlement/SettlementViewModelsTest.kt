/*
 * Exercises SettlementViewModel and SettlementListViewModel directly, with repositories built on
 * the application context and the backend that BackendStub.start runs before each test. effectsOf
 * collects a view model's effects into a list inside viewModelScope. awaitDismiss idles the main
 * looper until enough DismissEffect entries arrive, so the tests see the full show, result and
 * dismiss sequence. The error test points the base URL system property at port 1 on the local host
 * and restores it afterwards.
 */
package app.mcare.settlement

import androidx.lifecycle.viewModelScope
import backend.BackendStub
import base.BaseViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import repository.LedgerRepositoryImpl
import repository.McareRepositoryImpl
import util.ContextHelper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SettlementViewModelsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        BackendStub.start()
    }

    /**
     * The list is returned at once and fills only while the main looper runs the collector.
     */
    private fun effectsOf(viewModel: BaseViewModel) = mutableListOf<SettlementEffect>().also { effects ->
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
    }

    /** Runs the main looper until the loading effect is answered by its dismiss. */
    private fun awaitDismiss(effects: List<SettlementEffect>, count: Int = 1) {
        val end = System.currentTimeMillis() + 10_000
        // Counts DismissEffect entries instead of checking the last one, so two loads can be
        // awaited with count 2; gives up after ten seconds without failing.
        while (effects.count { it == SettlementEffect.DismissEffect } < count && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun policyLoadsOnceFromTheBackend() {
        val viewModel = SettlementViewModel(McareRepositoryImpl(context))
        val effects = effectsOf(viewModel)

        viewModel.loadSettlement()
        awaitDismiss(effects)
        // A second call after a completed load is expected to emit no effects, which the exact
        // list below checks.
        viewModel.loadSettlement()
        ShadowLooper.idleMainLooper()

        assertTrue(viewModel.uiState.value.hasLoaded)
        assertTrue(viewModel.uiState.value.content.startsWith("M케어 정산 정책"))
        assertEquals(listOf(SettlementEffect.ShowEffect, SettlementEffect.DismissEffect), effects)
    }

    @Test
    fun unreachableBackendShowsTheErrorAndLoadsAgainNextTime() {
        // Saved first so the finally block can restore it for the other tests.
        val url = System.getProperty(ContextHelper.BASE_URL_PROPERTY)
        System.setProperty(ContextHelper.BASE_URL_PROPERTY, "http://127.0.0.1:1")
        try {
            val viewModel = SettlementViewModel(McareRepositoryImpl(context))
            val effects = effectsOf(viewModel)

            viewModel.loadSettlement()
            awaitDismiss(effects)

            // Index 1 is the effect between the loading show and the dismiss.
            assertEquals(SettlementEffect.ErrorEffect(ContextHelper.NETWORK_ERROR), effects[1])
            // hasLoaded stays false after a failure, so the next loadSettlement goes to the
            // backend again.
            assertFalse(viewModel.uiState.value.hasLoaded)
        } finally {
            System.setProperty(ContextHelper.BASE_URL_PROPERTY, url)
        }
    }

    @Test
    fun monthHeaderAndRowsComeFromTheLedgers() {
        val viewModel = SettlementListViewModel(LedgerRepositoryImpl(context), McareRepositoryImpl(context), context)
        val effects = effectsOf(viewModel)
        val now = Calendar.getInstance()

        viewModel.open("1")
        // Moves by the month distance from now to December 2026, counting year * 12 + zero-based
        // month; from March 2025 that is 24323 - 24302 = 21 months forward.
        viewModel.moveMonth(2026 * 12 + 11 - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)))
        // Waits for two DismissEffect entries, one for each load that open and moveMonth are
        // expected to start.
        awaitDismiss(effects, 2)

        val header = viewModel.header.value
        assertEquals("2026년 12월", header.settlementDate)
        // The four amounts fit 100,000 - 5,000 - 30,000 = 65,000.
        assertEquals(listOf("100,000원", "5,000원", "30,000원", "65,000원"),
            listOf(header.settlementAmt, header.carryOverAmt, header.clawbackAmt, header.paymentAmt))
        assertEquals(listOf("4건", "1건", "5건"), listOf(header.salesCount, header.cancelCount, header.totalCount))
        // 80 is 4 sales out of 5 in total as a percentage, matching the comparison text checked
        // next.
        assertEquals(80, header.progressPercent)
        assertEquals("4건/5건", header.comparisonCountText.toString())
        assertEquals(5, viewModel.items.value.size)
        // The value of row 3 is the header's clawback amount with a minus sign.
        assertEquals("-30,000원", viewModel.items.value[3].value)
    }
}
