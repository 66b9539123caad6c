package com.solretia.weenergies.screens.moveorders.startservice

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

/**
 * Inflater used to inflate the binder for the [StartServiceActivity]
 *
 * @param activity Activity to inflate the binder on
 */
class ActivityBindingInflater(private val activity: BaseActivity) :
    () -> ViewBinding {
    /**
     * Inflated with the activity's inflater and no parent; each call yields a new binding object.
     */
    override fun invoke(): ViewBinding = ActivityFragmentContainerBinding.inflate(
        activity.layoutInflater
    )
}
