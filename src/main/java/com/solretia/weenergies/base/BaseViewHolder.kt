package com.solretia.weenergies.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base class for view holders with some nice conveniences
 */
abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * attachToRoot is false because RecyclerView adds the view itself; parent only supplies layout
     * params.
     */
    constructor(parent: ViewGroup, @LayoutRes layoutId: Int) : this(
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    )

    /**
     * View binding of this holder, null unless a subclass provides one
     */
    protected open val binding: ViewBinding? = null

    open fun bind(item: T) {
        // Overrides must call super or setViewBindings is skipped.
        setViewBindings()
    }

    /**
     * Optionally override to set bindings. This gets called when binding starts/re-binds
     */
    open fun setViewBindings() {}

    /**
     * Runs the block through the hosting [BaseActivity]'s throttle, if the context is one
     */
    fun throttle(block: ()->Unit) {
        (itemView.context as? BaseActivity)?.throttle(block)
    }
}
