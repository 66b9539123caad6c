/*
 * A ListAdapter whose diffing uses DefaultDiffUtilCallback built from the identifier function, and
 * whose binding hands each position's item to the holder's bind.
 */
package com.solretia.weenergies.utils

import androidx.recyclerview.widget.ListAdapter

import com.solretia.weenergies.base.BaseViewHolder

abstract class SimpleListAdapter<T, R, VH : BaseViewHolder<T>>(
    identifier: (T) -> R
) : ListAdapter<T, VH>(DefaultDiffUtilCallback(identifier)) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(getItem(position))
    }

}
