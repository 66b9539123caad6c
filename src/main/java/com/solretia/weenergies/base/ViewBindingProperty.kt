package com.solretia.weenergies.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates the binding with [viewBinder] on first read and keeps it until the lifecycle of
 * [getLifecycleOwner] is destroyed; the next read after that binds again.
 */
abstract class ViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val binding = viewBinder(thisRef)
        getLifecycleOwner(thisRef).lifecycle.addObserver(ClearOnDestroy())
        viewBinding = binding
        return binding
    }

    private inner class ClearOnDestroy : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // ON_DESTROY is dispatched before onDestroyView/onDestroy run, which may still read
            // the binding, so it is released once they have returned.
            Handler(Looper.getMainLooper()).post { viewBinding = null }
        }
    }
}
