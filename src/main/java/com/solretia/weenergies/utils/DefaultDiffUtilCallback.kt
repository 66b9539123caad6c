package com.solretia.weenergies.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Two items are the same item when [identifier] gives equal keys; their contents are the same
 * when the items are equal.
 */
class DefaultDiffUtilCallback<T, R>(
    private val identifier: (T) -> R
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        identifier(oldItem) == identifier(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
