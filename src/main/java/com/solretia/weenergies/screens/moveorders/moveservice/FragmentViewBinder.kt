package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireView throws IllegalStateException unless the captured fragment currently has a view.
 */
class FragmentViewBinder(private val binder: (View) -> ViewBinding,
                         private val fragment: Fragment) : (Fragment) -> ViewBinding {
    // Binds the view of the captured fragment; the passed fragment is not used.
    override fun invoke(it: Fragment): ViewBinding = binder.invoke(fragment.requireView())
}
