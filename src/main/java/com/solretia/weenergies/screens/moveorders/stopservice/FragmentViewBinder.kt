package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireView throws IllegalStateException before onCreateView or after onDestroyView of the
 * captured fragment.
 * requireView throws IllegalStateException if called before the view exists or after it is
 * destroyed.
 */
class FragmentViewBinder(private val binder: (View) -> ViewBinding, private val fragment: Fragment) : (Fragment) -> ViewBinding {
    // Binds the view of the captured fragment, not the one passed in
    // Binds against the captured fragment's view; the argument itself is not used.
    override fun invoke(it: Fragment): ViewBinding = binder(fragment.requireView())
}
