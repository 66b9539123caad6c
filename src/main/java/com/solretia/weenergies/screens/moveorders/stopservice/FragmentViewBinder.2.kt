package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * requireView throws IllegalStateException if called before the view exists or after it is
 * destroyed.
 */
@Suppress("ClassName")
class `FragmentViewBinder`(
    private val binder: (View) -> ViewBinding,
    private val fragment: Fragment
): Function1<Fragment, ViewBinding> {
    // Binds against the captured fragment's view; the argument itself is not used.
    override fun invoke(it: Fragment): ViewBinding = fragment.requireView().let(binder)
}
