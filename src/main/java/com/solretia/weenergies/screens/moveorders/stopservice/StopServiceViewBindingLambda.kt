/*
 * Turns a view-binding function into a fragment-to-binding function that binds the captured
 * fragment's root view.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

class StopServiceViewBindingLambda(binder:(View) -> ViewBinding,fragment: Fragment) : (Fragment) -> ViewBinding{
    private val binder:(View) -> ViewBinding
    private val fragment: Fragment

    override fun invoke(it:Fragment):ViewBinding{
        // The fragment argument is ignored, and requireView throws IllegalStateException until the
        // captured fragment has a view.
        return this.binder.invoke(this.fragment.requireView())
    }

    init {
        this.binder = binder
        this.fragment = fragment
    }
}
