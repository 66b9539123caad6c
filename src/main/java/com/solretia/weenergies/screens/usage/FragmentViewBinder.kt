/*
 * Turns a fragment's root view into a view binding through the given binder function.
 */
package com.solretia.weenergies.screens.usage

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class FragmentViewBinder<B : ViewBinding>(
    private val binder : (View) -> B,
    private val fragment: Fragment
) : (Fragment) -> ViewBinding{


    override fun invoke(it : Fragment): ViewBinding {
        // The view comes from the constructor's fragment, not the argument, and requireView throws
        // if that fragment has no view yet.
        return binder.invoke(fragment.requireView())
    }
}
