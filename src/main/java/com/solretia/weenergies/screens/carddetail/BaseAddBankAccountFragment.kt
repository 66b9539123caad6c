/*
 * Base for add-bank-account screens that sends toolbar back and cancel actions to a shared
 * AddBankAccountViewModel. Back handling is final, so subclasses cannot override it.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.utils.hideKeyboard
import org.kodein.di.generic.instance

abstract class BaseAddBankAccountFragment : BaseMvvmFragment() {

    protected val addBankAccountViewModel by instance<AddBankAccountViewModel>()

    final override fun onToolbarNavigationClick() {
        addBankAccountViewModel.pageBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is used with no null check, so each subclass layout needs a view with id
        // toolbar_cancel.
        val cancel = view.findViewById<View>(R.id.toolbar_cancel)
        cancel.setOnClickListener {
            onToolbarCancelClick()
        }
    }

    fun onToolbarCancelClick() {
        hideKeyboard()
        addBankAccountViewModel.cancel()
    }
}
