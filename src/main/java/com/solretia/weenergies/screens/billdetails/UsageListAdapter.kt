/*
 * Turns a list of usage legend items into rows for the project's AdapterView, one row per item.
 * Each row's icon is tinted with the item's color, and its title text comes from the item's string
 * resource.
 */
package com.solretia.weenergies.screens.billdetails

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.AdapterView

private fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

class UsageListAdapter(private val usageItems: List<UiUsageLegendItem>) : AdapterView.Adapter() {

    override fun getCount() = usageItems.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call and convertView is not used; parent must be
        // non-null here or the !! throws.
        val view = parent!!.inflate(R.layout.list_item_usage_number)
        val item = usageItems[position]

        val color = ResourcesCompat.getColor(view.resources, item.usageColor, null)
        view.findViewById<ImageView>(android.R.id.icon).imageTintList = ColorStateList.valueOf(color)

        view.findViewById<TextView>(android.R.id.title).text = getString(view, item.description)

        return view
    }
}
