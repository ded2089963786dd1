package ui.supportprice

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A thin line between the support-price rows. */
class CompareDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
