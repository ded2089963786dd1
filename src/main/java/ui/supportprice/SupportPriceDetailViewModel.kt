/*
 * Holds the screen's selection (main and sub carrier, model name, date) and turns it into
 * SupportPriceRepository requests, publishing prices and compare results as UiState StateFlows.
 * Navigation and picker events go out once each through two buffered channels read as flows. Price
 * rows are cached in items and shown in PAGE_SIZE steps through loadedCount, which onPageLoaded
 * advances and resetPaging clears. loadPrices and requestCompare do nothing useful until
 * selectModel has set a name. setDate and requestCompare both reload prices.
 */
package ui.supportprice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.UiState
import option.CalendarOption
import price.SupportPriceDetail
import sjw.core.monkeysphone.data.exception.EmptyResponseBodyException
import spec.SpecInfo
import telecom.Carrier

/**
 * The support prices of the picked model on the picked date, shown a page at a time, and the compare
 * panel of that model.
 */
open class SupportPriceDetailViewModel(private val repository: SupportPriceRepository) : ViewModel() {

    /** Used where the fragment is not given the component's factory: the repository reads the base URL setting alone. */
    constructor() : this(SupportPriceRepository(null))

    /** What the phone detail screen needs to open the compared device. */
    data class MobileDetailPayload(val carrier: Carrier, val modelId: String, val device: Device, val specInfo: SpecInfo, val extra: String) {
        data class Device(val id: String)
    }

    /**
     * Starts at midnight today. setDate keeps the time of day, while setDateTime replaces it with
     * the given hour and does not reload.
     */
    private val _dateFlow = MutableStateFlow(LocalDate.now().atStartOfDay())
    val dateFlow: StateFlow<LocalDateTime> = _dateFlow.asStateFlow()

    private val _priceState = MutableStateFlow<UiState<SupportPriceDetail>>(UiState.Idle)
    val priceState: StateFlow<UiState<SupportPriceDetail>> = _priceState.asStateFlow()

    private val _compareState = MutableStateFlow<UiState<CompareDetail>>(UiState.Idle)
    val compareState: StateFlow<UiState<CompareDetail>> = _compareState.asStateFlow()

    /** One-shot: the screen opens the phone detail once, not again each time it comes back to the front. */
    private val _mobileDetailState = Channel<UiState<MobileDetailPayload>>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector once. The buffer lets trySend succeed
     * while no one is collecting.
     */
    val mobileDetailState: Flow<UiState<MobileDetailPayload>> = _mobileDetailState.receiveAsFlow()

    private val _sideEffect = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    var carrier: Carrier = Carrier.SKT
        private set
    private var sub: Carrier? = null
    /**
     * With no sub carrier set, the main carrier stands in for it.
     */
    val subCarrier: Carrier get() = sub ?: carrier
    val telIconRes: Int? get() = carrier.logoResId
    val subTelIconRes: Int? get() = sub?.badgeRes()

    private var modelName = ""
    private var mIdx = ""
    private var needsReload = true
    private var compareDetail: CompareDetail? = null
    private var items: List<Any> = emptyList()

    /**
     * ISO text from LocalDate.toString. It is the date parameter of price requests and the extra
     * of the detail payload.
     */
    val selectedDate: String get() = _dateFlow.value.toLocalDate().toString()

    // ===== Paging =====
    var isFirstPage = true
        private set
    var loadedCount = 0
        private set
    val filteredCount: Int get() = items.size
    /**
     * For example, 45 cached rows give 20, and 7 rows give 7.
     */
    val initialCount: Int get() = minOf(PAGE_SIZE, items.size)

    /**
     * True once the counted rows reach the number of cached rows.
     */
    fun isLastPage(page: Int): Boolean = loadedCount >= filteredCount
    /**
     * For example, with loadedCount 20, indexes from 40 up count as past a full page.
     */
    fun isPageFilled(index: Int): Boolean = index >= loadedCount + PAGE_SIZE
    fun getItem(index: Int): Any = items[index]

    /** The rows shown so far grow by a page (the first page is initialCount rows). */
    fun onPageLoaded() {
        // With 45 rows the count goes 0, 20, 40, 45 and never passes the cached size.
        loadedCount = minOf(loadedCount + PAGE_SIZE, filteredCount)
        isFirstPage = false
    }

    fun resetPaging() {
        isFirstPage = true
        loadedCount = 0
    }

    /**
     * Returns the carriers to SKT with no sub and drops the model, rows and compare. The date and
     * paging counters are left as they are.
     */
    fun resetFilters() {
        setCarriers(Carrier.SKT, null)
        modelName = ""
        items = emptyList()
        clearCompare()
    }

    // ===== Date =====
    fun setDateTime(year: Int, month: Int, day: Int, hour: Int) {
        _dateFlow.value = LocalDateTime.of(year, month, day, hour, 0)
    }

    fun setDate(year: Int, month: Int, day: Int) {
        // Keeps the time of day set earlier.
        _dateFlow.value = LocalDate.of(year, month, day).atTime(_dateFlow.value.toLocalTime())
        loadPrices()
    }

    fun setNeedsReload(value: Boolean) {
        needsReload = value
    }

    // ===== Carrier and model =====
    fun setCarriers(main: Carrier, subCarrier: Carrier?) {
        carrier = main
        sub = subCarrier
    }

    fun selectModel(name: String) {
        modelName = name
        _sideEffect.trySend(SideEffect.Name(name))
    }

    fun selectColor(index: Int) {
        compareDetail = compareDetail?.copy(selectedIndex = index)
    }

    /** The compared device's colour names and its summary, for the compare list dialog. */
    val compareDialogData: Pair<ArrayList<String>, String>?
        get() = compareDetail?.let { detail -> ArrayList(detail.spec.colors.map { it.colorName }) to detail.spec.info?.specSummary.orEmpty() }

    // ===== Requests =====
    fun requestCompare(mIdx: String) {
        this.mIdx = mIdx
        // Without a model, only an empty Name event goes out and nothing loads. mIdx is still
        // stored, so startCompare can repeat the request later.
        if (modelName.isEmpty()) {
            _sideEffect.trySend(SideEffect.Name(""))
            return
        }
        // Set before the coroutine starts, so the screen sees Loading at once.
        _compareState.value = UiState.Loading
        viewModelScope.launch {
            _compareState.value = try {
                // compareDetail changes only on success, so a failed request leaves the previous
                // compare for compareDialogData.
                UiState.Success(repository.compare(mIdx, tkIdx(), modelName).also { compareDetail = it })
            } catch (e: Exception) {
                // The carrier has no such device: it is to be picked again (a new request asks for it).
                if (e is EmptyResponseBodyException) modelName = ""
                UiState.Error(e)
            }
        }
        // Runs right after the compare is launched, while modelName still holds the name, so
        // prices load for the same model the compare asks for.
        loadPrices()
    }

    /**
     * Repeats the last compare with the current carriers and model.
     */
    fun startCompare() = requestCompare(mIdx)

    fun clearCompare() {
        compareDetail = null
        _compareState.value = UiState.Idle
    }

    private fun loadPrices() {
        // Returns silently without a model, leaving priceState as it was.
        if (modelName.isEmpty()) return
        _priceState.value = UiState.Loading
        viewModelScope.launch {
            _priceState.value = try {
                // Cached rows are replaced only on success. Paging counters are not reset here.
                repository.supportPrices(selectedDate, tkIdx(), modelName).also { items = it.items }.let { UiState.Success(it) }
            } catch (e: Exception) {
                UiState.Error(e)
            }
        }
    }

    /**
     * The carrier code sent with every request is built from both carriers.
     */
    private fun tkIdx() = Carrier.getTkIdx(carrier, sub)

    // ===== Clicks =====
    fun onCalendarClicked() {
        _sideEffect.trySend(SideEffect.Date(CalendarOption.DATE, selectedDate, tkIdx()))
    }

    fun onTelClicked() {
        _sideEffect.trySend(SideEffect.Category(carrier, modelName))
    }

    fun onSubTelClicked() {
        _sideEffect.trySend(SideEffect.Subtel(modelName))
    }

    fun onCompareMoreClicked() {
        // The pair is the month number as text together with the model; for example, March gives
        // "3".
        _sideEffect.trySend(SideEffect.Calendar(carrier, subCarrier, _dateFlow.value.monthValue.toString() to modelName, ""))
    }

    fun onCompareDetailClicked() {
        val spec = compareDetail?.spec
        val info = spec?.info
        // With no compare loaded, or no spec info, a Tel(null) event is sent instead of a payload.
        if (info == null) {
            _sideEffect.trySend(SideEffect.Tel(null))
            return
        }
        val specInfo = SpecInfo(info.modelName, info.modelNumber, info.storage)
        // The model number becomes modelId, the server's device index becomes Device.id, and the
        // selected date rides along as extra.
        _mobileDetailState.trySend(UiState.Success(
            MobileDetailPayload(carrier, info.modelNumber, MobileDetailPayload.Device(spec.deviceIdx), specInfo, selectedDate),
        ))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
