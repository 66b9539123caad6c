package com.solretia.weenergies.screens.settings.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal class ViewBindingFunction(private val binder: (View) -> ViewBinding,
                                   private val fragment: Fragment) : (Fragment) -> ViewBinding {
    // Binds the view of the captured fragment, not the one passed in.
    override fun invoke(it: Fragment): ViewBinding {
        // requireView throws IllegalStateException before onCreateView returns a view or after it
        // is destroyed.
        return binder(fragment.requireView())
    }
}
