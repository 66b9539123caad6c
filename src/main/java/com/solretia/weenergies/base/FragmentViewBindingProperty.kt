package com.solretia.weenergies.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KFunction1

class FragmentViewBindingProperty<out T : ViewBinding>(
    viewBinder: (Fragment) -> T
) : ViewBindingProperty<Fragment, T>(viewBinder) {

    /**
     * Binds the fragment's view with a generated XBinding::bind. Only a function reference fits
     * here, so a lambda always goes to the primary constructor.
     */
    constructor(bind: KFunction1<View, T>) :
        this({ fragment: Fragment -> bind(fragment.requireView()) })

    /**
     * The binding belongs to the fragment's view, so it is scoped to the view's lifecycle.
     */
    override fun getLifecycleOwner(thisRef: Fragment): LifecycleOwner = thisRef.viewLifecycleOwner
}
