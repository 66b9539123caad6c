/*
 * Supplies a view binding factory for the activity that manages autopay accounts. It inflates the
 * shared fragment container layout with the given activity's layout inflater.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import androidx.viewbinding.ViewBinding

import com.solretia.weenergies.base.BaseActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding

class ManageAutopayAccountsActivityViewBinding(private val activity: BaseActivity): () -> ViewBinding {
    override fun invoke(): ViewBinding = ActivityFragmentContainerBinding.inflate(activity.layoutInflater)
}
