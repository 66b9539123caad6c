package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireView throws IllegalStateException if called before the view exists or after it is
 * destroyed.
 */
class FragmentViewBinder(
    private val binder: (View) -> ViewBinding,
    private val fragment : Fragment
) : (Fragment) -> ViewBinding {
       // Always binds the view of the fragment the delegate was created for, not the argument
       override fun invoke(fragment: Fragment): ViewBinding = binder(this.fragment.requireView())


}
