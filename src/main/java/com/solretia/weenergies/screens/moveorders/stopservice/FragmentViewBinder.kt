package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireView throws IllegalStateException before onCreateView or after onDestroyView of the
 * captured fragment.
 */
class FragmentViewBinder(private val binder: (View) -> ViewBinding, private val fragment: Fragment) : (Fragment) -> ViewBinding {
    // Binds the view of the captured fragment, not the one passed in
    override fun invoke(it: Fragment): ViewBinding = binder(fragment.requireView())
}
