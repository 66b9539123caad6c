/*
 * Lets the user pick checking or savings in the add-bank-account flow, using the two-card layout
 * from its parent class. It sets the toolbar title, the header, and each card's text, icon and
 * accessibility label. A throttled click then passes the chosen type to the shared
 * add-bank-account view model.
 */
package com.solretia.weenergies.screens.carddetail

import android.os.Bundle
import android.view.View
import com.solretia.weenergies.R

class BankAccountTypeFragment : BankAccountCardFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.apply {
            setTitle(R.string.title_add_bank_account)
        }

        headerTextView.setText(R.string.add_bank_account_type_header)

        leftCard.apply {
            setText(R.string.bank_account_checking)
            setCompoundDrawablesWithIntrinsicBounds(0 , R.drawable.ic_checking, 0, 0)
            // The description wraps the card's current text, so setText must run before this line.
            setContentDescription(getString(R.string.accessibility_button_wrapper, leftCard.text.toString()))
        }
        rightCard.apply {
            setText(R.string.bank_account_saving)
            setCompoundDrawablesWithIntrinsicBounds(0 , R.drawable.ic_savings, 0, 0)
            setContentDescription(getString(R.string.accessibility_button_wrapper, rightCard.text.toString()))
        }
    }

    override fun onLeftCardClick() = throttle {
        addBankAccountViewModel.submitBankAccountType(BankAccountType.CHECKING)
    }

    override fun onRightCardClick() = throttle {
        addBankAccountViewModel.submitBankAccountType(BankAccountType.SAVINGS)
    }
}
