package com.solretia.weenergies.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<out T : ViewBinding>(
    viewBinder: (Fragment) -> T
) : ViewBindingProperty<Fragment, T>(viewBinder) {

    /**
     * Binds the fragment's view with a generated XBinding::bind. The unused second parameter only
     * ranks this constructor after the primary one for lambdas.
     */
    constructor(bind: (View) -> T, @Suppress("UNUSED_PARAMETER") fromView: Unit = Unit) :
        this({ fragment: Fragment -> bind(fragment.requireView()) })

    /**
     * The binding belongs to the fragment's view, so it is scoped to the view's lifecycle.
     */
    override fun getLifecycleOwner(thisRef: Fragment): LifecycleOwner = thisRef.viewLifecycleOwner
}
