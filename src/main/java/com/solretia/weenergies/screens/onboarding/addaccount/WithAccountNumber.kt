/*
 * Shows or hides a three-field form (name, account number, last-four tax id) in a host fragment
 * and exposes its text and error flags through AccountInfoDecorator. onBound must run first: it
 * finds each field layout in the host's view and gets a helper for it from Kodein, and every
 * property and show use those helpers. show(null) hides all three fields, while a non-null mode
 * relabels them, keeps any text already typed and sets length filters. onUnbound releases the
 * helpers.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseFragment
import com.solretia.weenergies.base.ViewDecorator
import com.solretia.weenergies.utils.AccountNumberFormatter
import com.solretia.weenergies.utils.fieldhelpers.AccountFieldHelper
import com.solretia.weenergies.utils.fieldhelpers.LastFourFieldHelper
import com.solretia.weenergies.utils.fieldhelpers.NameFieldHelper
import com.solretia.weenergies.utils.getString
import org.kodein.di.direct
import org.kodein.di.generic.instance

class WithAccountNumber(private val host: BaseFragment) : ViewDecorator(host),
	AccountInfoDecorator {
	private lateinit var nameField: NameFieldHelper
	private lateinit var accountField: AccountFieldHelper
	private lateinit var lastFourTaxIdField: LastFourFieldHelper
	/**
	 * Changed only by show, so isVisible reports whether the last show call got a non-null mode.
	 */
	private var visible = false
	override val isVisible: Boolean
		get() = visible
	/**
	 * Reads and writes go straight to the helper's EditText, so touching these before onBound
	 * throws UninitializedPropertyAccessException.
	 */
	override var name: String
		get() {
			return nameField.fieldInputText.text.toString()
		}
		set(value) {
			nameField.fieldInputText.setText(value)
		}
	override var account: String
		get() {
			return accountField.fieldInputText.text.toString()
		}
		set(value) {
			accountField.fieldInputText.setText(value)
		}
	override var taxId: String
		get() {
			return lastFourTaxIdField.fieldInputText.text.toString()
		}
		set(value) {
			lastFourTaxIdField.fieldInputText.setText(value)
		}
	/**
	 * Setting forwards to the helper's showError, but the flag is not stored, so reading it always
	 * yields false.
	 */
	override var nameError: Boolean
		get() = false
		set(value) {
			nameField.showError(value)
		}
	override var accountError: Boolean
		get() = false
		set(value) {
			accountField.showError(value)
		}
	override var taxIdError: Boolean
		get() = false
		set(value) {
			lastFourTaxIdField.showError(value)
		}

	fun show(mode: UiWithAccountNumber?) {
		// The same visibility is applied to all three fields, so they always appear or hide
		// together.
		visible = mode != null
		val visibility = if (isVisible) View.VISIBLE else View.GONE
		nameField.visibility(visibility)
		accountField.visibility(visibility)
		lastFourTaxIdField.visibility(visibility)
		if (null != mode) {
			nameField.initializeFieldType(
				host.getString(mode.nameOnBill),
				nameField.fieldInputText.text.toString()
			)
			accountField.initializeFieldType(
				host.getString(mode.accountNumber),
				accountField.fieldInputText.text.toString()
			)
			// Keep only the last four characters of any previously entered tax id
			var taxIdText = lastFourTaxIdField.fieldInputText.text.toString()
			// An earlier entry such as "123456789" becomes "6789", while text of four or fewer
			// characters passes through unchanged.
			if (taxIdText.length > 4) {
				taxIdText = taxIdText.substring(taxIdText.length - 4, taxIdText.length)
			}
			lastFourTaxIdField.initializeFieldType(host.getString(mode.taxId), taxIdText)
			// The account field is capped at 16 with AccountNumberFormatter, whatever the mode,
			// while the tax field takes its length and formatter from the mode.
			accountField.setLengthFilter(16, AccountNumberFormatter)
			lastFourTaxIdField.setLengthFilter(mode.taxIdLength, mode.taxIdFormatter)
		}
	}

	override fun onBound() {
		// requireView throws if the host fragment has no view yet, so binding has to happen after
		// the fragment's view exists.
		nameFieldLayout = host.requireView().findViewById(R.id.name_field)
		accountFieldLayout = host.requireView().findViewById(R.id.account_field)
		lastFourTaxIdFieldLayout = host.requireView().findViewById(R.id.last_four_field)
		nameField = direct.instance(arg = nameFieldLayout)
		accountField = direct.instance(arg = accountFieldLayout)
		lastFourTaxIdField = direct.instance(arg = lastFourTaxIdFieldLayout)
		setTransversalAfter(nameField.fieldInfoButton, nameField.fieldInputText)
		setTransversalAfter(accountField.fieldInfoButton, accountField.fieldInputText)
		setTransversalAfter(
			lastFourTaxIdField.fieldInfoButton,
			lastFourTaxIdField.fieldInputText
		)
	}

	override fun onUnbound() {
		nameField.release()
		accountField.release()
		lastFourTaxIdField.release()
	}

	/**
	 * These are assigned only in onBound and stay uninitialized until then.
	 */
	lateinit var nameFieldLayout: ConstraintLayout
	lateinit var accountFieldLayout: ConstraintLayout
	lateinit var lastFourTaxIdFieldLayout: ConstraintLayout
}
