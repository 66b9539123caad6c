/*
 * Binds one AccountSelectorTabItem to a tab's name view. It turns off ellipsizing for scrollable
 * tabs, formats names flagged as truncated through the suffix_with_ellipsis string, and shows the
 * selected tab in bold and the others in normal type.
 */
package com.solretia.weenergies.screens.dashboard

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.solretia.weenergies.R

internal class AccountSelectorTabViewHolder(view: View) {
  var nameView: TextView = view.findViewById(R.id.tab_name)

  fun bind(item: AccountSelectorTabItem) {
    var displayName = item.displayName
    if (item.isScrollable) {
      nameView.ellipsize = null
    }
    if (item.isTruncated) {
      displayName = nameView.context.getString(R.string.suffix_with_ellipsis, displayName)
    }

    if (item.isSelected) {
      setSelected()
    } else {
      setUnselected()
    }

    nameView.text = displayName
  }

  fun setSelected() {
    nameView.setTypeface(null, Typeface.BOLD)
  }

  fun setUnselected() {
    nameView.setTypeface(null, Typeface.NORMAL)
  }
}
