/*
 * Holds one tab view's icon and label widgets, fills them from a tab descriptor on bind, and
 * records which descriptor is shown.
 */
package com.solretia.weenergies.screens.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.getString

class NavigationTabViewHolder(private val view: View) {
    var iconView: ImageView = view.findViewById(R.id.icon)
    var nameView: TextView = view.findViewById(R.id.name)

    /**
     * Stays null until bind is first called.
     */
    var type: NavigationItem? = null

    fun bind(item: NavigationItem) {
        type = item

        with(item) {
            iconView.setImageResource(iconId)
            // The label is a resource wrapper, so it is resolved against the view's context at
            // bind time.
            nameView.text = getString(view.context, tabName)
        }
    }
}
