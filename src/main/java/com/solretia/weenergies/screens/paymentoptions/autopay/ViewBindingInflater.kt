package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

// Lazily inflates the fragment container layout with the activity's layout inflater
class ViewBindingInflater(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // Each call inflates a new, unattached view hierarchy; nothing is cached between calls.
        return ActivityFragmentContainerBinding.inflate(layoutInflater)
    }
}
