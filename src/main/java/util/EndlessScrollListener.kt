/*
 * On each scroll, waits until the adapter's count has grown past the last seen total. It then
 * calls onLoadMore with the next page number once the last visible row is within VISIBLE_THRESHOLD
 * of the end. resetState starts over at page 0.
 */
package util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page when the list is scrolled near its last row. */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    private var currentPage = 0
    private var previousTotal = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        // If the count does not grow after a request, loading stays on and no further pages are
        // asked for until resetState.
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        // For example, with 20 rows and row 17 the last one visible, 17 + 3 ≥ 20, so the next page
        // is requested.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            currentPage++
            loading = true
            onLoadMore(currentPage, total, recyclerView)
        }
    }

    fun resetState() {
        currentPage = 0
        previousTotal = 0
        loading = true
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 3
    }
}
