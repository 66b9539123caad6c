/*
 * Function object that binds the view of the fragment given at construction and ignores its own
 * argument; requireView throws when that fragment has no view.
 */
package com.solretia.weenergies.screens.billdetails

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Handles creating the view bindings.
 */
class FragmentViewBinding<out T : ViewBinding>(
    private val binder: (View) -> T,
    private val viewBindingFragment: Fragment
) :
    (Fragment) -> T {
    override fun invoke(it: Fragment): T {
        return binder(viewBindingFragment.requireView())
    }
}
