package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * [ViewBinding] factory for fragments. Binds the view of the stored
 * [fragment]; the fragment passed to [invoke] is not used.
 */
class FragmentViewBinder<out VB : ViewBinding>(private val binder: (View) -> VB,
                                               private val fragment: Fragment) : (Fragment) -> VB {
    override fun invoke(it: Fragment): VB {
        // Builds a new binding on every call. requireView throws IllegalStateException unless the
        // stored fragment's view exists.
        return binder(fragment.requireView())
    }
}
