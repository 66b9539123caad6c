/*
 * Binds views for activities and returns the activity itself whenever the base property asks for a
 * lifecycle owner.
 */
package com.solretia.weenergies.base

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

class ActivityViewBindingProperty<out T: ViewBinding>(
    viewBinder: (Activity) -> T
) : ViewBindingProperty<ComponentActivity, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: ComponentActivity): ComponentActivity = thisRef
}
