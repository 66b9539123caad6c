/*
 * Builds each log row in code as a full-width text view with side padding, and shows one log
 * line's text on bind.
 */
package com.solretia.weenergies.screens.debug

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder

internal class ViewLogsViewHolder(parent: ViewGroup) : BaseViewHolder<String>(
    TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        with(this) {
            val padding = resources.getDimensionPixelOffset(R.dimen.space_s)
            // Only left and right padding come from the dimension resource, and top and bottom
            // stay at zero.
            setPadding(padding, 0, padding, 0)
        }
    }
) {
    // This cast holds because the constructor always passes a TextView as the item view.
    private val textView: TextView = itemView as TextView

    override fun bind(item: String) {
        super.bind(item)

        textView.text = item
    }
}
