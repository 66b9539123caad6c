package com.solretia.weenergies.screens.paymentarrangements

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// Binds the fragment's root view with the given binder
class PayArrangementCustomizePlanViewBinding(
    private val binder: (View) -> ViewBinding,
    private val fragment: Fragment
) : (Fragment) -> ViewBinding {

    /**
     * Uses the captured fragment, not the argument; requireView throws if its view is not created
     * or already destroyed.
     */
    override fun invoke(it: Fragment): ViewBinding = binder(fragment.requireView())
}
