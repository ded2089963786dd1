/*
 * Loads one member's settlement month and the texts behind the header buttons, and exposes them as
 * state flows for ComponentFragment and ComponentDialog. open sets the member and loads the
 * current month, and moveMonth shifts a shared Calendar and reloads. Each load runs through
 * launchLoading, which surrounds it with show and dismiss effects and turns failures into an error
 * effect.
 */
package app.mcare.settlement

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.monkeysphone.R
import app.model.SettlementItem
import app.model.SettlementStatus
import app.model.SettlementType
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import repository.Ledger
import repository.LedgerRepository
import repository.McareRepository
import java.util.Calendar

/**
 * The M-Care settlement month: the header's amounts and counts and the rows of one member's month,
 * from the ledgers; also the texts behind the header's contact, guide, request and standard buttons.
 */
class SettlementListViewModel(
    private val ledgerRepository: LedgerRepository,
    private val mcareRepository: McareRepository,
    private val context: Context,
) : BaseViewModel() {
    private val month: Calendar = Calendar.getInstance()
    private var memberIdx: String? = null

    /**
     * Counts month loads; a response is applied only if no newer load began meanwhile.
     */
    private var monthRequest = 0

    private val _header = MutableStateFlow(SettlementHeaderUiModel.EMPTY)
    val header: StateFlow<SettlementHeaderUiModel> = _header.asStateFlow()

    private val _items = MutableStateFlow<List<SettlementItem>>(emptyList())
    val items: StateFlow<List<SettlementItem>> = _items.asStateFlow()

    private val _text = MutableStateFlow(StandardDialogUiState("", false))
    val text: StateFlow<StandardDialogUiState> = _text.asStateFlow()

    /** Loads the current month for the member once; a later call for the same member keeps what is shown. */
    fun open(memberIdx: String) {
        // memberIdx starts as null, so even an empty id loads on the first call.
        if (memberIdx == this.memberIdx) return
        this.memberIdx = memberIdx
        loadMonth()
    }

    /** Moves by whole months (-1 previous, 1 next) and loads that month. */
    fun moveMonth(delta: Int) {
        // Calendar.add carries into the year, so -1 from January gives the previous December.
        month.add(Calendar.MONTH, delta)
        loadMonth()
    }

    fun loadText(kind: String) {
        // Reset first so that a previous kind's text is not shown while the new one loads.
        _text.value = StandardDialogUiState("", false)
        launchLoading { _text.value = StandardDialogUiState(mcareRepository.fetchSettlementText(kind).content, true) }
    }

    private fun loadMonth() {
        val year = month.get(Calendar.YEAR)
        val monthOfYear = month.get(Calendar.MONTH) + 1
        val request = ++monthRequest
        launchLoading {
            val ledger = ledgerRepository.fetchLedger(memberIdx.orEmpty(), "%d-%02d".format(year, monthOfYear))
            // E.g. two quick taps start loads 1 and 2; if load 1 answers after load 2 began, 1
            // differs from 2 and its data is dropped.
            if (request != monthRequest) return@launchLoading
            _header.value = toHeader(context.getString(R.string.settlement_month_format, year, monthOfYear), ledger)
            _items.value = toItems(ledger)
        }
    }

    /**
     * Dismiss is sent in finally, so it follows every Show whether the block succeeds or throws; a
     * null message becomes empty.
     */
    private fun launchLoading(block: suspend () -> Unit) {
        viewModelScope.launch {
            effectChannel.send(SettlementEffect.ShowEffect)
            try {
                block()
            } catch (throwable: Throwable) {
                effectChannel.send(SettlementEffect.ErrorEffect(throwable.message.orEmpty()))
            } finally {
                effectChannel.send(SettlementEffect.DismissEffect)
            }
        }
    }

    private fun won(amount: Int) = context.getString(R.string.settlement_amount_format, amount)

    private fun count(count: Int) = context.getString(R.string.settlement_count_format, count)

    /**
     * Settlement = revenue, carry-over = charges, clawback = deductions (totals as sent, positive),
     * payment = settlement - clawback - carry-over; sales are the month's lines not cancelled.
     */
    private fun toHeader(date: String, ledger: Ledger): SettlementHeaderUiModel {
        val revenue = ledger.revenue.groups.sumOf { it.totalAmount }
        val deduction = ledger.deduction.groups.sumOf { it.totalAmount }
        val charge = ledger.charge.groups.sumOf { it.totalAmount }
        val lines = ledger.history.groups.flatMap { it.items }
        val cancelled = lines.count { SettlementStatus.of(it.status) == SettlementStatus.CANCELLED }
        // E.g. revenue 100000, deduction 20000 and charge 5000 give a payment of 75000. With 3
        // lines of which 1 is cancelled, sales is 2 and the rate 2*100/3 is 66 by integer
        // division. An empty month gives a rate of 0 instead of dividing by zero.
        val sales = lines.size - cancelled
        return SettlementHeaderUiModel(
            date, won(revenue), won(charge), won(deduction), won(revenue - deduction - charge),
            count(sales), count(cancelled), count(lines.size),
            if (lines.isEmpty()) 0 else sales * 100 / lines.size,
            "${count(sales)}/${count(lines.size)}", lines.isEmpty(),
        )
    }

    /**
     * Rows follow the history groups in order, and each carries both the parsed status and
     * category and their raw values.
     */
    private fun toItems(ledger: Ledger) = ledger.history.groups.flatMap { it.items }.map {
        SettlementItem(
            it.title, it.detail, it.date, SettlementStatus.of(it.status), it.status,
            won(it.amount), SettlementType.of(it.category), it.category,
        )
    }
}
