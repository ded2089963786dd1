/*
 * Shows a list of mixed items in two-line platform rows, but binds only SupportPriceItem entries.
 * submitItems and clear replace the whole list with a full refresh, insertItem adds one row, and
 * refreshFrom rebinds the tail. setSelectedDate should come before binding, because the date
 * suffix is decided against it.
 */
package ui.supportprice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import price.SupportPriceItem

/** The support-price rows of the picked date: plan, support amount, and the announcement date when it is not that date. */
class CompareSpecAdapter : RecyclerView.Adapter<CompareSpecAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)!!
        val detail: TextView = view.findViewById(android.R.id.text2)!!
    }

    private val items = mutableListOf<Any>()
    private var selectedDate = ""
    private var releaseDate = ""

    fun setSelectedDate(date: String) {
        selectedDate = date
    }

    fun setReleaseDate(date: String) {
        releaseDate = date
    }

    fun submitItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun insertItem(position: Int, item: Any) {
        // The position is clamped, so -1 inserts at the front and anything past the end appends.
        val at = position.coerceIn(0, items.size)
        items.add(at, item)
        notifyItemInserted(at)
    }

    fun refreshFrom(position: Int) {
        // For example, with 5 items and position 2, rows 2 to 4 are rebound. A position at or past
        // the end changes nothing.
        if (position < items.size) notifyItemRangeChanged(position, items.size - position)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Items of other types are skipped, leaving the row's views as they were.
        val item = items[position] as? SupportPriceItem ?: return
        holder.title.text = item.planName
        holder.detail.text = buildString {
            append(item.support).append("원")
            // A row announced on another day gets that day in brackets after the amount. A row
            // from the selected day, or with no date, shows the amount alone.
            if (item.reserveDate.isNotEmpty() && item.reserveDate != selectedDate) append(" (").append(item.reserveDate).append(" 공시)")
        }
    }
}
