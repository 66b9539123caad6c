/*
 * Connects a dollar-amount notification settings screen to its view model. The field's label comes
 * from the dollarsStringResource stream, and a Left from that stream goes to onErrorSubmitted.
 * Input passes through DollarFormatter's filtering listener, and after every edit the text watcher
 * sends the field's full text to onAmountChange.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import arrow.core.Either

import com.solretia.weenergies.utils.DollarFormatter
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.setStringResource

abstract class NotificationTypeWithDollarFragment :
    BaseNotificationTypeFragment<BaseNotificationTypeWithDollarsViewModel>() {

    abstract val dollarEditText: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribe(viewModel.live("Dollars string resource") { dollarsStringResource }) {
            when (it) {
                is Either.Right -> dollarEditText.setStringResource(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        dollarEditText.addFilteringListener(DollarFormatter)
        dollarEditText.addTextChangedListener(textChangedListener)

    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * onViewCreated registers it, even though it is declared below that method.
     */
    private val textChangedListener = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // Sends the whole current text, not just the changed span, so the view model always
            // gets the complete amount string.
            s.toString().let { viewModel.onAmountChange(it) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //Do nothing
        }

    }
}
