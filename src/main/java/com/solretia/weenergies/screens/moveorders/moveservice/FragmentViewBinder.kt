package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireView throws IllegalStateException unless the captured fragment currently has a view.
 * requireView throws IllegalStateException if called before the view exists or after it is
 * destroyed.
 */
class FragmentViewBinder(private val binder: (View) -> ViewBinding,
                         private val fragment: Fragment) : (Fragment) -> ViewBinding {
    // Binds the view of the captured fragment; the passed fragment is not used.
    // Always binds the view of the fragment the delegate was created for, not the argument
    override fun invoke(it: Fragment): ViewBinding = binder.invoke(fragment.requireView())
}
