/*
 * Each item's view type comes from passing its runtime class to viewType, so different subclasses
 * of T can map to different view types.
 */
package com.solretia.weenergies.utils

import com.solretia.weenergies.base.BaseViewHolder

abstract class ClassBasedListAdapter<T : Any, R, VH : BaseViewHolder<T>>(
    identifier: (T) -> R
) : SimpleListAdapter<T, R, VH>(identifier) {

    override fun getItemViewType(position: Int): Int {
        return viewType(getItem(position)::class)
    }
}
