/*
 * Presents the name-on-bill and full tax ID inputs as an account-info form for when no account
 * number is entered. A host fragment calls onBound first, which looks up both layouts in its view
 * and gets their field helpers from Kodein. After that, the interface properties read and write
 * the helpers' input text and error state, and show switches both fields on or off together.
 * onUnbound releases the helpers.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseFragment
import com.solretia.weenergies.base.ViewDecorator
import com.solretia.weenergies.utils.fieldhelpers.LastFourFieldHelper
import com.solretia.weenergies.utils.fieldhelpers.NameFieldHelper
import com.solretia.weenergies.utils.getString
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WithoutAccountNumber(private val host: BaseFragment) : ViewDecorator(host),
    AccountInfoDecorator {
    lateinit var nameFieldLayout: ConstraintLayout
    lateinit var fullTaxIdFieldLayout: ConstraintLayout

    override var isVisible: Boolean = false
        private set

    override var taxId: String
        get() = fullTaxIdField.fieldInputText.getText().toString()
        set(value) {
            fullTaxIdField.fieldInputText.setText(value)
        }

    /**
     * Reading always gives false. Writing only shows or hides the error on the tax ID field.
     */
    override var taxIdError: Boolean
        get() = false
        set(value) {
            fullTaxIdField.showError(value)
        }

    override var name: String
        get() = nameField.fieldInputText.getText().toString()
        set(value) {
            nameField.fieldInputText.setText(value)
        }

    override var nameError: Boolean
        get() = false
        set(value) {
            nameField.showError(value)
        }

    // No account number is entered in this mode
    override var account: String
        get() = ""
        set(_) {}

    /**
     * Writes are dropped because there is no account field to flag.
     */
    override var accountError: Boolean
        get() = false
        set(_) {}

    /**
     * A null mode hides both fields and sets isVisible to false. Otherwise both fields are shown,
     * relabelled from the mode's string resources and given its tax ID length and formatter.
     */
    fun show(mode: UiWithoutAccountNumber?) {
        isVisible = mode != null
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        nameField.visibility(visibility)
        fullTaxIdField.visibility(visibility)
        if (mode != null) {
            // The current text is passed back in, so input the user already typed survives a
            // relabel.
            nameField.initializeFieldType(
                getString(host, mode.nameOnBill),
                nameField.fieldInputText.getText().toString()
            )
            fullTaxIdField.initializeFieldType(
                getString(host, mode.taxId),
                fullTaxIdField.fieldInputText.getText().toString()
            )
            fullTaxIdField.setLengthFilter(mode.taxIdLength, mode.taxIdFormatter)
        }
    }

    private lateinit var nameField: NameFieldHelper
    private lateinit var fullTaxIdField: LastFourFieldHelper

    override fun onBound() {
        // requireView throws if the host has no view yet, so binding must follow view creation.
        nameFieldLayout = host.requireView().findViewById(R.id.name_field)
        fullTaxIdFieldLayout = host.requireView().findViewById(R.id.last_four_field)

        nameField = direct.instance(arg = nameFieldLayout)
        fullTaxIdField = direct.instance(arg = fullTaxIdFieldLayout)

        // Puts each field's info button after its input in traversal order.
        setTransversalAfter(nameField.fieldInfoButton, nameField.fieldInputText)
        setTransversalAfter(fullTaxIdField.fieldInfoButton, fullTaxIdField.fieldInputText)
    }

    override fun onUnbound() {
        // The helpers are lateinit, so this throws unless onBound ran first.
        nameField.release()
        fullTaxIdField.release()
    }
}
