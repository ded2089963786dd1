/*
 * Shows a device's support-price detail for a selected date and carrier, next to a compare panel
 * with the device's spec and color thumbnails. The fragment renders three view-model state flows
 * (compare spec, price list, mobile detail) and turns one side-effect flow into dialogs and
 * pickers, while most clicks are forwarded to the view model. Price rows reach the adapter in two
 * steps: the first page is submitted whole when price data arrives, and later rows are inserted
 * one by one as the endless scroll listener fires. Dialog callbacks write carriers, dates and
 * models back into the view model. setupRecyclerView must run before onDestroyView, which needs
 * the listener it creates.
 */
package ui.supportprice

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarDialog
import telecom.Carrier
import danmal.DanmalDialog
import dialog.CompareSelectDialog
import app.dialog.MessageDialogFragment
import app.base.BaseBindingFragment
import common.DeviceIdHelper
import common.StringUtil
import common.ToastUtils
import extensions.applySelected
import extensions.backgroundTintColor
import extensions.collectEffects
import extensions.collectState
import extensions.gone
import extensions.isNotNullOrEmpty
import extensions.loadImage
import extensions.setOnSingleClickListener
import extensions.startOfYear
import extensions.visible
import extensions.visibleIf
import format.toDisplay
import java.time.LocalDate
import java.time.LocalDateTime
import listener.OnDateSelectedListener
import model.CompareSpecInfo
import model.Danmal
import model.UiState
import option.CalendarOption
import picker.CarrierPickerDialog
import price.SupportPriceDetail
import app.core.monkeysphone.R
import sjw.core.monkeysphone.data.exception.EmptyResponseBodyException
import app.ui.FragmentSupportPriceDetailBinding
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec
import app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeViewModel
import spec.SpecInfo
import tel.TelDialog
import util.EndlessScrollListener

open class SupportPriceDetailFragment : BaseBindingFragment<FragmentSupportPriceDetailBinding>(
    FragmentSupportPriceDetailBinding::inflate
) {
    // ===== View Models =====
    protected open val viewModel: SupportPriceDetailViewModel by viewModels()
    /**
     * Activity-scoped, so this is the same instance other fragments of the host activity get from
     * activityViewModels; only the back confirmation uses it here.
     */
    private val priceChangeViewModel: SupportPriceChangeViewModel by activityViewModels()
    /**
     * Built on first access, which happens in setupRecyclerView; createAdapter reads
     * viewModel.selectedDate at that moment, and later date changes are pushed with
     * setSelectedDate.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Null until setupRecyclerView assigns it; onDestroyView removes it through checkNotNull, and
     * a successful price load calls resetState on it.
     */
    private var scrollListener: EndlessScrollListener? = null

    // ===== Compare Thumb =====
    private fun addThumbsOf(detail: CompareDetail) {
        // Clearing first keeps repeated compare results from stacking thumbs; exactly ten are
        // built whatever the color count, and bindCompareDetail hides the unused ones.
        binding.layoutCompare.llCompareThumb.removeAllViews()
        repeat(10) { index ->
            View.inflate(requireContext(), R.layout.item_compare_thumb, null).apply {
                // A zero height with weight 1 divides the parent's height evenly among the ten
                // thumbs when the parent stacks them vertically.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
                // The lambda captures this detail object and its index, so a click reads the
                // colors of the spec that built these thumbs.
                setOnClickListener { onThumbClick(detail, index) }
            }.also { binding.layoutCompare.llCompareThumb.addView(it) }
        }
    }

    private fun onThumbClick(detail: CompareDetail, index: Int) {
        val imageUrl: String
        val colorName: String
        // The color's image and name are used only when it has an image URL; otherwise empty
        // strings go to showCompareItem, which clears the main image, hides the name and shows the
        // empty icon.
        if (!StringUtil.isEmpty(detail.spec.colors[index].imageUrl)) {
            imageUrl = detail.spec.colors[index].imageUrl
            colorName = detail.spec.colors[index].colorName
        } else {
            imageUrl = ""
            colorName = ""
        }
        showCompareItem(index, imageUrl, colorName)
        // The panel is redrawn before the view model hears about the new index, so the visible
        // selection does not wait on it.
        viewModel.selectColor(index)
    }

    private fun bindCompareDetail(detail: CompareDetail) = binding.run {
        detail.spec.run {
            // Three cases for the main image: null info gives a blank panel, info without colors
            // gives the not-registered marker that showCompareItem turns into a placeholder
            // drawable, and otherwise the color at selectedIndex is shown with its thumb selected.
            if (info == null) {
                showCompareItem(0, "", "")
            } else {
                if (colors.isEmpty()) {
                    showCompareItem(0, "_spec_img_not_registered", "")
                } else {
                    detail.spec.colors[detail.selectedIndex].run {
                        showCompareItem(
                            detail.selectedIndex,
                            imageUrl,
                            colorName
                        )
                    }
                }
            }
        }

        // Walks the thumbs addThumbsOf just created, so it must run after that call; each is
        // filled with its parsed color code, and any exception, from a color index past the list
        // or an unparsable code, lands in the catch.
        layoutCompare.llCompareThumb.run {
            repeat(childCount) {
                (getChildAt(it) as FrameLayout).run {
                    try {
                        (this.getChildAt(0) as ImageView).run {
                            Color.parseColor(detail.spec.colors[it].colorCode).also {
                                setImageDrawable(
                                    ColorDrawable(
                                        it
                                    )
                                )
                            }
                        }
                        visible()
                    } catch (e: Exception) {
                        // Thumbs without a color: hide them, collapsing the ones after the sixth
                        getChildAt(0).setBackgroundColor(Color.TRANSPARENT)
                        // With three colors, for example, thumbs 0 to 2 show, 3 to 5 are invisible
                        // but keep their slots, and 6 to 9 are gone.
                        visibility = if (it > 5) View.GONE else View.INVISIBLE
                    }
                }
            }
        }

        // Text fields are filled only when info is present; with null info they keep their
        // previous text unless clearCompareDetail has blanked them.
        detail.spec.info?.let { item ->
            layoutCompare.llCompareThumb.visible()
            layoutCompare.run {
                tvCompareName.text = item.modelName
                // trimIndent removes the shared indentation, so model number, release date and OS
                // end up on three lines without leading spaces.
                tvCompareInfo.text = """
                    ${item.modelNumber}
                    출시일 : ${item.releaseDateText(true)}
                    OS : ${item.os}
                    """.trimIndent()
            }

            layoutCompare.layoutCompareSpec.run {
                tvSpecDisplay.text = item.display
                tvSpecProcessor.text = item.processor
                tvSpecStorage.text = item.storage
                tvSpecCamera.text = """
                    전면 ${item.frontCamera}
                    후면 ${item.rearCamera}
                    """.trimIndent()
                tvSpecBattery.text = item.battery
                tvSpecCharging.text = item.charging
                tvSpecWeight.text = item.weight
                tvSpecSize.text = item.size
            }

            layoutCompare.tvCompareSpecSummary.text = item.specSummary
            layoutCompare.tvCompareSpecNote.text = item.specNote

            // Auto-size text inside LinearLayout
            val views = arrayOf(
                layoutCompare.layoutCompareSpec.tvSpecDisplay,
                layoutCompare.layoutCompareSpec.tvSpecProcessor,
                layoutCompare.layoutCompareSpec.tvSpecStorage,
                layoutCompare.layoutCompareSpec.tvSpecCamera,
                layoutCompare.layoutCompareSpec.tvSpecBattery,
                layoutCompare.layoutCompareSpec.tvSpecCharging,
                layoutCompare.layoutCompareSpec.tvSpecWeight,
                layoutCompare.layoutCompareSpec.tvSpecSize
            )
            // The minimum is 55% of the maximum, truncated: a 48 px maximum gives 26 px (26.4 cut
            // down), and each view may step between them in 1 px increments.
            val maxTextSize = resources.getDimensionPixelSize(R.dimen.text_size_24)
            val minTextSize = (maxTextSize * 0.55).toInt()

            views.forEach { view ->
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    view,
                    minTextSize,
                    maxTextSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            }

            layoutCompare.layoutCompareSpec.guidelineSpec.setGuidelinePercent(0f)
            layoutCompare.layoutCompareSpec.btnSpecAction.gone()
        }
    }

    private fun showCompareItem(
        curPosition: Int,
        imgUrl: String,
        name: String
    ) = binding.layoutCompare.run {
        // The marker string is tested before the empty case: a real URL loads at no less than 700
        // px wide (a view's width is 0 before layout), an empty URL clears the bitmap, and the
        // marker shows the not-registered drawable.
        if (!StringUtil.isEmpty(imgUrl) && imgUrl != "_spec_img_not_registered") {
            ivCompareImg.loadImage(
                imgUrl,
                ivCompareImg.width.coerceAtLeast(700),
                isLockFit = true
            )
        } else if (StringUtil.isEmpty(imgUrl)) {
            ivCompareImg.setImageBitmap(null)
        } else {
            ivCompareImg.setImageResource(R.drawable.bg_img_not_registered)
        }

        tvCompareColorname.text = name
        tvCompareColorname.visibleIf(!StringUtil.isEmpty(name))

        // Only the thumb at curPosition is marked selected and has its child at index 1 shown, so
        // each thumb layout needs at least two children; all others are deselected.
        for (i in 0 until llCompareThumb.childCount) {
            llCompareThumb.getChildAt(i).applySelected(i == curPosition)
            (llCompareThumb.getChildAt(i) as ViewGroup).getChildAt(1).visibleIf(i == curPosition)
        }
        // Tied to an empty URL only, so the not-registered marker keeps the empty icon hidden.
        binding.layoutCompare.ivCompareEmpty.visibleIf(StringUtil.isEmpty(imgUrl))
    }

    /**
     * Public reset of the compare panel, called here after a compare error; the thumb row is
     * hidden and the info line becomes a dash rather than blank.
     */
    fun clearCompareDetail() = binding.layoutCompare.run {
        showCompareItem(0, "", "")
        llCompareThumb.gone()
        tvCompareName.text = ""
        tvCompareInfo.text = "-"
        layoutCompareSpec.tvSpecDisplay.text = ""
        layoutCompareSpec.tvSpecProcessor.text = ""
        layoutCompareSpec.tvSpecStorage.text = ""
        layoutCompareSpec.tvSpecCamera.text = ""
        layoutCompareSpec.tvSpecBattery.text = ""
        layoutCompareSpec.tvSpecCharging.text = ""
        layoutCompareSpec.tvSpecWeight.text = ""
        layoutCompareSpec.tvSpecSize.text = ""
        tvCompareSpecSummary.text = ""
        tvCompareSpecNote.text = ""
    }

    // ===== Price Detail =====
    private fun onPriceDetailLoaded(result: SupportPriceDetail) = binding.run {
        // Only the first page is submitted here: indices 0 until initialCount are copied from
        // result.items, so items must hold at least that many; later rows arrive through
        // loadMoreItems.
        if (viewModel.isFirstPage) {
            mutableListOf<Any>().run {
                repeat(viewModel.initialCount) { add(result.items[it]) }
                // The release date reaches the adapter before the items, then the list jumps to
                // the top and onPageLoaded advances the view model's paging.
                adapter.setReleaseDate(result.releaseDate)
                adapter.submitItems(this)
                rvSupportPriceDetail.scrollToPosition(0)
                viewModel.onPageLoaded()
            }
        }
        // Runs on every successful load, first page or not, undoing an earlier showEmptyState and
        // refreshing both price labels.
        tvSupportPriceDetailNothing.gone()
        layoutSupportPriceDetailChulgo.root.visible()
        rvSupportPriceDetail.visible()
        bindNoticeLabel(result)
        bindChulgoPrice(result)
    }

    // ===== Adapter / Recycler =====
    private fun createAdapter(): CompareSpecAdapter = CompareSpecAdapter().apply {
        setSelectedDate(
            viewModel.selectedDate
        )
    }

    private fun setupRecyclerView() = binding.run {
        val layoutManager = LinearLayoutManager(requireContext())
        rvSupportPriceDetail.apply {
            this.layoutManager = layoutManager
            // One LinearLayoutManager serves both the list and the scroll listener, so the
            // listener reads the positions the list actually lays out.
            addItemDecoration(CompareDividerDecoration(requireContext()))
            adapter = this@SupportPriceDetailFragment.adapter
            // With no item animator, rows inserted by loadMoreItems and refreshed through
            // refreshFrom change without animation.
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Kept in a field so a new price result can call resetState and onDestroyView can remove
        // it.
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView
            ) {
                // Each load-more event passes the listener's page number on; loadMoreItems asks
                // the view model whether it is the last.
                loadMoreItems(page)
            }
        }
        rvSupportPriceDetail.addOnScrollListener(scrollListener!!)
    }

    private fun loadMoreItems(page: Int) = binding.run {
        // On the last page this returns before onPageLoaded, so paging does not advance.
        if (viewModel.isLastPage(page)) return@run
        (rvSupportPriceDetail.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            var visibleLastPosition = layoutManager.findLastVisibleItemPosition()
            val subTelsCount = viewModel.loadedCount
            val filteredDataSize = viewModel.filteredCount
            var newItemsCount = 1

            // Rows go right after the last visible row, not at the list's end. Example:
            // loadedCount 20, filteredCount 35, last visible row 19: item 20 goes to position 20,
            // item 21 to 21, and so on until isPageFilled is true or item 34 is placed.
            for (i in subTelsCount until filteredDataSize) {
                if (viewModel.isPageFilled(i)) {
                    break
                }
                val newItem = viewModel.getItem(i)
                adapter.insertItem(visibleLastPosition + newItemsCount, newItem)
                newItemsCount += 1
            }

            // Posting defers the refresh until after the current message, so the inserts are
            // applied first; the refresh starts just past the row that was last visible before
            // them.
            root.post {
                scrollToNext(visibleLastPosition)
            }
        }
        // Called once per load-more event, even if the cast fails or nothing was inserted.
        viewModel.onPageLoaded()
    }

    private fun scrollToNext(currentIndex: Int) {
        // No scrolling happens here: adapter rows are refreshed from one past currentIndex, so 19
        // refreshes from 20.
        val nextIndex = currentIndex + 1
        adapter.refreshFrom(nextIndex)
    }

    // ===== Filters =====
    private fun resetFilters() {
        // Paging is reset before the filters and the adapter is emptied at once, so no row from
        // the old filter stays; icons are then redrawn from the view model's current carrier
        // values.
        viewModel.resetPaging()
        viewModel.resetFilters()
        adapter.clear()
        bindSupportIcons()
    }

    // ===== Pricetag / Calendar =====
    private fun bindChulgoPrice(result: SupportPriceDetail) = binding.layoutSupportPriceDetailChulgo.run {
        // The before-price view is made visible up front; the branches set its text and color and
        // decide whether the change-price view and arrow show.
        tvItemSupportPriceDetailChulgoBeforePrice.visible()

        when {
            // Both prices empty shows the unavailable label in red, with the arrow and
            // change-price view hidden.
            StringUtil.isEmpty(result.originPrice) && StringUtil.isEmpty(result.flexEndPrice) -> {
                tvItemSupportPriceDetailChulgoBeforePrice.text = "확인불가"
                tvItemSupportPriceDetailChulgoBeforePrice.visible()
                tvItemSupportPriceDetailChulgoChangePrice.gone()
                tvItemSupportPriceDetailChulgoArrow.gone()
                tvItemSupportPriceDetailChulgoBeforePrice.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorRedFF686D
                    )
                )
            }

            else -> {
                // Formats with StringUtil.formatNumber plus the won suffix, except that a value of
                // exactly "18" becomes the same unavailable label.
                fun formatPrice(value: String): String =
                    if (value.equals("18")) "확인불가" else "${
                        StringUtil.formatNumber(value)
                    }원"

                val osP = formatPrice(result.originPrice)
                val stP = formatPrice(result.flexEndPrice)
                // First match wins: no release date and no reserve date on the first item, then
                // equal formatted prices, then a change. Since formatted strings are compared, two
                // "18" values both become the label and count as equal. result.items[0] is read,
                // so items must not be empty.
                when {
                    StringUtil.isEmpty(result.releaseDate) &&
                            StringUtil.isEmpty(result.items[0].reserveDate) -> {
                        tvItemSupportPriceDetailChulgoBeforePrice.text = "확인불가"
                        tvItemSupportPriceDetailChulgoBeforePrice.visible()
                        tvItemSupportPriceDetailChulgoChangePrice.gone()
                        tvItemSupportPriceDetailChulgoArrow.gone()
                        tvItemSupportPriceDetailChulgoBeforePrice.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorRedFF686D
                            )
                        )
                    }

                    // An unchanged price shows one value in red, with the arrow and change-price
                    // view hidden.
                    osP == stP -> {
                        tvItemSupportPriceDetailChulgoBeforePrice.text = osP
                        tvItemSupportPriceDetailChulgoBeforePrice.visible()
                        tvItemSupportPriceDetailChulgoChangePrice.gone()
                        tvItemSupportPriceDetailChulgoArrow.gone()
                        tvItemSupportPriceDetailChulgoBeforePrice.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorRedFF686D
                            )
                        )
                    }

                    else -> {
                        // On a change the before-price view shows the flex-end price in gray and
                        // the change-price view the origin price; e.g. originPrice "1000" and
                        // flexEndPrice "900" put formatPrice("900") first and formatPrice("1000")
                        // after the arrow.
                        tvItemSupportPriceDetailChulgoBeforePrice.text = stP
                        tvItemSupportPriceDetailChulgoBeforePrice.visible()
                        tvItemSupportPriceDetailChulgoBeforePrice.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_464646
                            )
                        )

                        tvItemSupportPriceDetailChulgoChangePrice.text = osP
                        tvItemSupportPriceDetailChulgoChangePrice.visible()
                        tvItemSupportPriceDetailChulgoArrow.visible()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when telIconRes is null, leaving both icons as they were; otherwise the main
     * icon is set and the sub icon shown only when subTelIconRes is set, hidden when not.
     */
    private fun bindSupportIcons() = binding.run {
        viewModel.telIconRes?.let {
            ivSupportPriceDetailTel.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    it
                )
            )

            viewModel.subTelIconRes?.let { subTelImageResId ->
                ivSupportPriceDetailSubtel.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        subTelImageResId
                    )
                )
                ivSupportPriceDetailSubtel.visible()
            } ?: run { ivSupportPriceDetailSubtel.gone() }
        }
    }

    private fun bindNoticeLabel(result: SupportPriceDetail) = binding.layoutSupportPriceDetailChulgo.run {
        try {
            // First match wins: missing release and reserve dates, an "18" in either price, both
            // prices empty, then the numeric comparisons. The three early branches all show the
            // unavailable label in gray with the background removed.
            when {
                StringUtil.isEmpty(result.releaseDate) &&
                        StringUtil.isEmpty(result.items[0].reserveDate) -> {
                    tvItemSupportPriceDetailNoticeChulgo.text = "확인불가"
                    tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_464646
                        )
                    )
                    tvItemSupportPriceDetailNoticeChulgo.setBackgroundResource(0)
                }

                result.originPrice == "18" || result.flexEndPrice == "18" -> {
                    tvItemSupportPriceDetailNoticeChulgo.text = "확인불가"
                    tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_464646
                        )
                    )
                    tvItemSupportPriceDetailNoticeChulgo.setBackgroundResource(0)
                }

                StringUtil.isEmpty(result.originPrice) && StringUtil.isEmpty(result.flexEndPrice) -> {
                    tvItemSupportPriceDetailNoticeChulgo.text = "확인불가"
                    tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_464646
                        )
                    )
                    tvItemSupportPriceDetailNoticeChulgo.setBackgroundResource(0)
                }

                else -> {
                    // From here both prices go through toInt, so a non-numeric value, such as one
                    // price empty and the other not, throws and the catch shows the error message
                    // instead.
                    val originPrice = result.originPrice
                    val flexEndPrice = result.flexEndPrice

                    // Dates are compared as strings with selectedDate; a release on the selected
                    // day with unchanged price gets the new-release tag on the red drawable tinted
                    // base_700.
                    if (result.releaseDate == viewModel.selectedDate && originPrice.toInt() == flexEndPrice.toInt()) {
                        tvItemSupportPriceDetailNoticeChulgo.text = "NEW 출시"
                        tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white_FAFAFA
                            )
                        )
                        tvItemSupportPriceDetailNoticeChulgo.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_red)
                        tvItemSupportPriceDetailNoticeChulgo.backgroundTintColor(R.color.base_700)
                    }
                    else if (result.items[0].reserveDate == viewModel.selectedDate) {
                        // Reached when the first item's reserve date is the selected day.
                        // selectedDate and releaseDate go through LocalDate.parse, so both must be
                        // ISO dates or the parse throws into the catch. A selected day on or after
                        // both the fixed cutoff and the release date matches neither branch, and
                        // the label keeps its previous text and style.
                        val specialStartDate = LocalDate.of(2025, 9, 12)
                        val compareDate = LocalDate.parse(viewModel.selectedDate)
                        val firstDate = LocalDate.parse(result.releaseDate)

                        when {
                            // 기준일 이전(old) 데이터인 경우 블록 처리
                            compareDate.isBefore(specialStartDate) -> {
                                tvItemSupportPriceDetailNoticeChulgo.text = "확인불가"
                                tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_464646
                                    )
                                )
                                tvItemSupportPriceDetailNoticeChulgo.setBackgroundResource(0)
                            }

                            // A selected day before the release date marks a pre-order, on the red
                            // drawable tinted yellow.
                            compareDate.isBefore(firstDate) -> {
                                tvItemSupportPriceDetailNoticeChulgo.setBackgroundResource(R.drawable.bg_new_red)
                                tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white_FAFAFA
                                    )
                                )
                                tvItemSupportPriceDetailNoticeChulgo.text = "사전예약"
                                tvItemSupportPriceDetailNoticeChulgo.backgroundTintColor(R.color.colorYellowFFEF4E)
                            }
                        }
                    }
                    else if (result.releaseDate != viewModel.selectedDate && originPrice.toInt() == flexEndPrice.toInt()) {
                        // A release on another day with equal prices shows the no-change text in
                        // light gray on a cleared background.
                        tvItemSupportPriceDetailNoticeChulgo.setBackgroundColor(0)
                        tvItemSupportPriceDetailNoticeChulgo.text = "변경없음"
                        tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.grayA3A3A3
                            )
                        )
                    }
                    else if (originPrice.toInt() < flexEndPrice.toInt()) {
                        // originPrice below flexEndPrice, e.g. 900 against 1000, gets the
                        // price-cut tag on a green-tinted drawable. When originPrice is the larger
                        // and no earlier branch matched, nothing here runs and the label keeps its
                        // last state.
                        tvItemSupportPriceDetailNoticeChulgo.text = "출고가 인하"
                        tvItemSupportPriceDetailNoticeChulgo.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white_FAFAFA
                            )
                        )
                        tvItemSupportPriceDetailNoticeChulgo.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.bg_new_red)
                        tvItemSupportPriceDetailNoticeChulgo.backgroundTintColor(R.color.colorGreen3FCC7A)
                    }
                }
            }
            // Made visible only when nothing threw; the catch leaves both views as they were.
            tvItemSupportPriceChangeDetailChulgoYogum.visible()
            tvItemSupportPriceDetailNoticeChulgo.visible()
        } catch (e: Exception) {
            e.printStackTrace()
            tvItemSupportPriceDetailChulgoErrorMessage.visible()
        }
    }


    // ===== Dialogs =====
    private fun showCalendarDialog(
        option: CalendarOption,
        initial: String,
        code: String
    ) = binding.run {
        // Opens the picker only while a network is connected; otherwise a request-error toast is
        // shown and the date stays.
        if (StringUtil.isNetworkConnected(requireContext())) {
            val dialog = CalendarDialog.newInstance(option, initial, code, true, true)

            dialog.setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onDateSelected(year: Int, month: Int, day: Int, hour: Int) {
                    // Order in the callback: paging reset, date-time then date stored, header
                    // rebuilt, adapter date updated, reload flag cleared, dialog closed.
                    viewModel.resetPaging()
                    viewModel.setDateTime(year, month, day, hour)
                    viewModel.setDate(year, month, day)
                    // Starts from LocalDateTime.now().startOfYear() and replaces year, month and
                    // day; withMonth accepts only 1 to 12, so the dialog's month must be 1-based.
                    tvSupportPriceDetailDate.text = LocalDateTime.now().startOfYear().withYear(year)
                        .withMonth(month).withDayOfMonth(day).toDisplay()

                    adapter.setSelectedDate(
                        viewModel.selectedDate
                    )
                    viewModel.setNeedsReload(false)

                    dialog.dismiss()
                }

                // Cancelling leaves every value untouched.
                override fun onCancel() {
                }
            })

            dialog.show(childFragmentManager, CalendarDialog::class.java.name)
        } else {
            ToastUtils.show(requireContext(), getString(R.string.format_supportprice_request_error))
        }
    }

    private fun showCompareDialog() {
        // Nothing opens while compareDialogData is null; its first element gives the names and its
        // second the summary, shown selectable from pager 0.
        viewModel.compareDialogData?.let { temp ->
            val names = temp.first
            val summary = temp.second
            CompareSelectDialog.Builder(names, summary).apply {
                setSelectable(true)
                setCurrentPager(0)
                build().show(childFragmentManager, CompareSelectDialog::class.java.name)
            }
        }
    }

    private fun showDanmalDialog(
        carrier: Carrier,
        subCarrier: Carrier,
        monthValue: String,
        modelName: String,
        factoryName: String
    ) {
        // Sort type and subsidy are read through DeviceIdHelper under these keys, with the shown
        // strings passed as defaults.
        val type = DeviceIdHelper.getString(requireContext(), "_RENEWAL_DANMAL_COMPARE", "기본정렬순")
        val subsidy = DeviceIdHelper.getString(requireContext(), "_RENEWAL_DANMAL_SUBSIDY", "전체")

        // Arguments are positional; the Calendar side effect supplies its selection's first value
        // as monthValue and its second as modelName.
        DanmalDialog.newInstance(
            true,
            carrier,
            subCarrier,
            false,
            modelName,
            monthValue,
            type,
            "",
            subsidy,
            false,
            "",
            factoryName
        ).also { j ->
            j.setOnDanmalSelectedListener { danmal, list, capture, compareSpecInfo ->
                onDanmalSelected(danmal, list, capture, compareSpecInfo)
            }
            // Compare-spec requests go to openCompareSpec together with this dialog, so it can
            // dismiss the dialog before starting the activity.
            j.setOnCompareSpecListener { intent: Intent -> openCompareSpec(j, intent) }
            j.show(childFragmentManager, DanmalDialog::class.java.name)
        }
    }

    private fun onDanmalSelected(
        danmal: Danmal,
        list: List<String>,
        capture: Boolean,
        monthCompareSpecInfo: CompareSpecInfo
    ) = danmal.modelName.run {
        // Only the chosen device's model name is used; the list, capture flag and spec info are
        // ignored.
        viewModel.selectModel(this)
    }

    private fun openCompareSpec(j: DanmalDialog, intent: Intent) {
        // An ActCompareSpec returned by getInstance is finished first, so only the one started
        // below stays.
        ActCompareSpec.getInstance()?.finish()
        // The extras carry the view model's current carrier and sub-carrier plus 0.
        intent.putExtras(
            ActCompareSpec.createExtras(
                viewModel.carrier,
                viewModel.subCarrier,
                0
            )
        )
        j.dismiss()
        startActivity(intent)
    }

    private fun showTelDialog(danmalInfo: SpecInfo?) {
        // Requires a spec whose model name is non-empty; otherwise only a toast asks the user to
        // pick a device.
        if (danmalInfo != null && !StringUtil.isEmpty(danmalInfo.modelName)) {
            TelDialog.newInstance(
                null,
                null,
                danmalInfo.modelCode,
                danmalInfo.modelName,
                false
            ).also { it.show(childFragmentManager, TelDialog::class.java.name) }
            return
        }
        ToastUtils.show(requireContext(), "단말기를 선택해주세요.")
    }

    private fun showCategoryPicker(
        carrier: Carrier,
        modelName: String
    ) = binding.run {
        Carrier.showPicker(requireActivity(), carrier, object : CarrierPickerDialog.OnCarrierSelectedListener {
            override fun onSelected(
                dialog: DialogFragment?,
                mainCate: Carrier?,
                subCate: Carrier?
            ) {
                // A null main carrier is ignored. Carriers are stored before bindSupportIcons so
                // the icons match them; a sub-carrier then replaces the sub icon with its badge
                // and resets paging, which is skipped when none was picked.
                if (mainCate == null) return

                viewModel.setCarriers(mainCate, subCate)
                bindSupportIcons()

                if (subCate != null) {
                    ivSupportPriceDetailSubtel.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), subCate.badgeRes())
                    )

                    viewModel.resetPaging()
                }

                // The model is selected again under the new carriers only when a name was passed.
                if (modelName.isNotEmpty()) {
                    viewModel.selectModel(modelName)
                }
            }
        }, false)
    }

    private fun showSubtelPicker(modelName: String) = binding.run {
        CarrierPickerDialog.Companion.Builder().apply {
            setSubCarrierEnabled(true)
            build().also { dialog ->
                dialog.setOnCarrierSelectedListener(object : CarrierPickerDialog.OnCarrierSelectedListener {
                    override fun onSelected(
                        dialog: DialogFragment?,
                        mainCate: Carrier?,
                        subCate: Carrier?
                    ) {
                        if (mainCate == null) return

                        // Unlike showCategoryPicker, icons are set directly rather than through
                        // bindSupportIcons: the sub icon is hidden, the main icon takes
                        // mainCate.logoResId, and the sub badge returns only for a picked
                        // sub-carrier. Paging is not reset, and this callback dismisses the dialog
                        // itself.
                        ivSupportPriceDetailSubtel.gone()
                        ivSupportPriceDetailTel.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                mainCate.logoResId
                            )
                        )

                        viewModel.setCarriers(mainCate, subCate)

                        if (subCate != null) {
                            ivSupportPriceDetailSubtel.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    subCate.badgeRes()
                                )
                            )
                            ivSupportPriceDetailSubtel.visible()
                        }

                        if (modelName.isNotEmpty()) {
                            viewModel.selectModel(modelName)
                        }
                        dialog?.dismiss()
                    }
                })
                dialog.show(childFragmentManager, CarrierPickerDialog::class.java.name)
            }
        }
    }


    /**
     * Public; confirming calls navigateBack on the activity-scoped view model, and cancel has no
     * handler.
     */
    fun showBackDialog() {
        MessageDialogFragment.Builder().run {
            setMessage("변동내역으로 돌아가시겠습니까?")
            setConfirm("확인") { onChangeConfirmed() }
            setCancel("취소", null)
            build().also { it.show(childFragmentManager, MessageDialogFragment::class.java.name) }
        }
    }

    private fun onChangeConfirmed() {
        priceChangeViewModel.navigateBack()
    }

    /**
     * Counterpart of the tail of onPriceDetailLoaded; callers set the empty text before calling
     * it.
     */
    private fun showEmptyState() = binding.run {
        tvSupportPriceDetailNothing.visible()
        layoutSupportPriceDetailChulgo.root.gone()
        rvSupportPriceDetail.gone()
    }

    override fun onDestroyView() {
        // checkNotNull throws IllegalStateException if setupRecyclerView never ran; the listener
        // is removed before super.onDestroyView.
        binding.rvSupportPriceDetail.removeOnScrollListener(checkNotNull(scrollListener))
        super.onDestroyView()
    }

    override fun initView() {
        // Icons are bound before the list; setupRecyclerView first touches the lazy adapter, which
        // takes the selected date current at this point.
        bindSupportIcons()
        setupRecyclerView()
    }

    override fun setupListeners() {
        with(binding) {
            // All but the reset-item button and the main image forward to the view model.
            layoutCompare.btnCompareDetail.setOnSingleClickListener { onCompareDetailClick(it) }
            layoutCompare.btnCompareResetItem.setOnSingleClickListener { onResetItemClick(it) }
            // btnCompareMore goes through onResetClick to onCompareMoreClicked, not to
            // resetFilters.
            layoutCompare.btnCompareMore.setOnSingleClickListener { onResetClick(it) }
            layoutCompare.ivCompareImg.setOnSingleClickListener { onCompareListClick(it) }
            clSupportPriceDetailCalendarContainer.setOnSingleClickListener { onCalendarClick(it) }
            layoutCompare.tvCompareName.setOnSingleClickListener { onNameClick(it) }
            ivSupportPriceDetailTel.setOnSingleClickListener { onTelClick(it) }
            ivSupportPriceDetailSubtel.setOnSingleClickListener { onSubTelClick(it) }
        }
    }

    private fun onCompareDetailClick(view: View) {
        viewModel.onCompareDetailClicked()
    }

    private fun onResetItemClick(view: View) {
        resetFilters()
    }

    private fun onResetClick(view: View) {
        viewModel.onCompareMoreClicked()
    }

    private fun onCompareListClick(view: View) {
        showCompareDialog()
    }

    private fun onCalendarClick(view: View) {
        viewModel.onCalendarClicked()
    }

    private fun onNameClick(view: View) {
        viewModel.requestCompare(DeviceIdHelper.getMemberIdx(requireContext()))
    }

    private fun onTelClick(view: View) {
        viewModel.onTelClicked()
    }

    private fun onSubTelClick(view: View) {
        viewModel.onSubTelClicked()
    }

    override fun observeViewModel() {
        with(binding) {
            // Each dateFlow emission rewrites the header, alongside the direct write in the
            // calendar callback.
            collectState(viewModel.dateFlow) {
                tvSupportPriceDetailDate.text = it.toDisplay()
            }

            collectState(viewModel.compareState) {
                when (it) {
                    UiState.Idle -> {}
                    // Loading shows the shared progress dialog, and each Success and Error branch
                    // dismisses it.
                    UiState.Loading -> progressDialog.show()
                    is UiState.Success -> {
                        val result = it.data

                        // addThumbsOf must come before bindCompareDetail, which tints the thumbs
                        // it builds; without specs only a toast appears and the panel keeps its
                        // old content.
                        if (result.spec.specs.isNotNullOrEmpty()) {
                            addThumbsOf(result)
                            bindCompareDetail(result)
                        } else {
                            ToastUtils.show(requireContext(), "해당 기기의 스펙이 등록되지 않았습니다.")
                        }
                        progressDialog.dismiss()
                    }

                    is UiState.Error -> {
                        // An empty response body re-sends the compare request at once; in both
                        // cases the lines below still reset paging, clear the compare, show the
                        // empty state and blank the panel.
                        when (it.throwable) {
                            is EmptyResponseBodyException -> {
                                ToastUtils.show(context, "선택하신 통신사에는 해당 단말기가 없습니다.")
                                viewModel.requestCompare(DeviceIdHelper.getMemberIdx(requireContext()))
                            }
                            else -> ToastUtils.show(
                                requireContext(),
                                "내역을 불러올 수 없습니다.\n인터넷 연결 상태를 확인해주세요."
                            )
                        }
                        viewModel.resetPaging()
                        viewModel.clearCompare()
                        showEmptyState()
                        clearCompareDetail()
                        progressDialog.dismiss()
                    }
                }
            }

            collectState(viewModel.priceState) {
                when (it) {
                    UiState.Idle -> {}
                    UiState.Loading -> progressDialog.show()
                    is UiState.Success -> {
                        val result = it.data
                        // A non-empty supportPrices first resets the endless listener, then binds
                        // the result; an empty one shows the none message through showEmptyState.
                        if (result.supportPrices.isNotNullOrEmpty()) {
                            result.run {
                                scrollListener?.resetState()
                                onPriceDetailLoaded(this)
                            }
                        } else {
                            tvSupportPriceDetailNothing.text = getString(R.string.format_supportprice_none)
                            showEmptyState()
                        }
                        progressDialog.dismiss()
                    }

                    is UiState.Error -> {
                        tvSupportPriceDetailNothing.text = getString(R.string.format_supportprice_request_error)
                        showEmptyState()
                        progressDialog.dismiss()
                    }
                }
            }

            collectState(viewModel.mobileDetailState) {
                when (it) {
                    UiState.Idle -> {}
                    UiState.Loading -> progressDialog.show()
                    is UiState.Success -> {
                        progressDialog.dismiss()
                        // A MobileDetailActivity returned by getInstance is finished before the
                        // new one starts; the sub-carrier is passed only when it differs from the
                        // payload's carrier, else null.
                        MobileDetailActivity.getInstance()?.finish()

                        val payload = it.data
                        val intent =
                            MobileDetailActivity.IntentBuilder(payload.carrier, viewModel.subCarrier.takeIf { it != payload.carrier }).run {
                                setPhoneModelIdx(payload.device.id)
                                setActivity(ActCompareSpec::class.java.simpleName)
                                toIntent(requireContext())
                            }
                        startActivity(intent)
                    }

                    is UiState.Error -> {
                        // Every mobile-detail error gets the same not-on-this-carrier toast.
                        ToastUtils.show(context, "선택하신 통신사에는 해당 단말기가 없습니다.")
                        progressDialog.dismiss()
                    }
                }
            }

            // 사이드 이펙트 처리
            collectEffects(viewModel.sideEffect) { sideEffect ->
                when (sideEffect) {
                    is SideEffect.Tel -> showTelDialog(sideEffect.specInfo)
                    is SideEffect.Calendar -> showDanmalDialog(
                        sideEffect.carrier,
                        sideEffect.subCarrier,
                        sideEffect.selection.first,
                        sideEffect.selection.second,
                        sideEffect.factoryName
                    )
                    is SideEffect.Subtel -> showSubtelPicker(sideEffect.modelName)
                    is SideEffect.Category -> showCategoryPicker(
                        sideEffect.carrier,
                        sideEffect.modelName
                    )
                    is SideEffect.Date -> showCalendarDialog(
                        sideEffect.option,
                        sideEffect.initial,
                        sideEffect.code
                    )
                    is SideEffect.Name -> onTelSelected(sideEffect.name)
                }
            }
        }
    }

    private fun onTelSelected(name: String) {
        // Handles the Name side effect: an empty name only shows a pick-a-device toast, any other
        // starts the compare.
        if (StringUtil.isEmpty(name)) {
            ToastUtils.show(context, "단말기를 선택해주세요")
            return
        }
        viewModel.startCompare()
    }
}
