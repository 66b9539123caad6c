package com.solretia.weenergies.screens.stormmode

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// Binds the fragment's root view with the given binder
class FragmentViewBindingLambda(
    private val binder: (View) -> ViewBinding,
    private val fragment: Fragment
) : (Fragment) -> ViewBinding {
    override fun invoke(it: Fragment): ViewBinding {
        // Uses the constructor's fragment, not the argument; requireView throws when no view
        // exists.
        return binder(fragment.requireView())
    }
}
