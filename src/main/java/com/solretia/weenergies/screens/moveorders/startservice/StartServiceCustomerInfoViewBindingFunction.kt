/*
 * Binds the stored fragment's root view with the given binder and ignores the fragment passed to
 * invoke.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class StartServiceCustomerInfoViewBindingFunction(
    private val binder: (View) -> ViewBinding,
    private val fragment: Fragment
) : (Fragment) -> ViewBinding {
    /**
     * requireView throws IllegalStateException while the fragment has no view.
     */
    override fun invoke(it: Fragment): ViewBinding =
        binder(fragment.requireView())
}
