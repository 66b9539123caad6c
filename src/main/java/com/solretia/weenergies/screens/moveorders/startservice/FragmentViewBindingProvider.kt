/*
 * A Fragment-to-ViewBinding function that runs the binder on the root view of the fragment passed
 * to the constructor.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProvider(
    private val binder: (View) -> ViewBinding,
    private val fragment: Fragment
) : (Fragment) -> ViewBinding {

    override fun invoke(it: Fragment): ViewBinding {
        // The argument is ignored; requireView throws if that fragment has no view yet.
        return binder(fragment.requireView())
    }
}
