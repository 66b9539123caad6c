package com.solretia.weenergies.screens.overview

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds the view of the given fragment with the supplied binder.
 */
class FragmentViewBinder(private val binder: (View) -> ViewBinding, private val fragment: Fragment): (Fragment) -> ViewBinding{
    /**
     * The argument is ignored; requireView throws IllegalStateException when the constructor
     * fragment has no view.
     */
    override fun invoke(it: Fragment) = binder.invoke(fragment.requireView())
}
