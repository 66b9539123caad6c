/*
 * Shows one account's nickname row and reads the user's edits back out. setViewBindings takes the
 * views from the generated binding and wires the tooltip, edit-icon and focus listeners. bind
 * fills those views from an AccountNicknameListItem and keeps that item. accountNicknameItem
 * returns the kept item updated with the typed name and the toggle state, so callers read edits
 * through it instead of from the views.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemAccountNicknameBinding

abstract class AccountNicknameViewHolder(
    parent: ViewGroup
) : BaseViewHolder<AccountNicknameListItem>(parent, R.layout.list_item_account_nickname) {

    lateinit var accountNameView: EditText

    lateinit var addressView: TextView

    lateinit var accountNumberView: TextView

    lateinit var nameErrorView: TextView

    /**
     * Bound from itemView at construction, so setViewBindings can read its views.
     */
    override val binding: ListItemAccountNicknameBinding = ListItemAccountNicknameBinding.bind(itemView)

    /**
     * bind, focus and accountNicknameItem read lateinit views that throw
     * UninitializedPropertyAccessException until this method assigns them, so it must run before
     * any of them.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        accountNameView = binding.fieldInput
        addressView = binding.accountNicknameAddress
        accountNumberView = binding.accountNicknameAccountNumber
        nameErrorView = binding.nicknameError
        fieldDividerView = binding.fieldDivider
        primaryAccountToggle = binding.primaryAccountToggle
        toggleLabel = binding.primaryAccountToggleLabel
        primaryAccountTooltipButton = binding.primaryAccountTooltipButton
        fieldEditIconButton = binding.fieldEditIcon

        primaryAccountTooltipButton.setOnClickListener {
            onPrimaryAccountTooltipClick()
        }

        fieldEditIconButton.setOnClickListener {
            onFieldEditIconClick()
        }

        accountNameView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onAccountNameFocusChange(hasFocus)
        }
    }

    lateinit var fieldDividerView: View

    var item: AccountNicknameListItem? = null

    lateinit var primaryAccountToggle: SwitchCompat

    lateinit var toggleLabel: TextView

    lateinit var primaryAccountTooltipButton: ImageButton

    lateinit var fieldEditIconButton: ImageButton

    override fun bind(item: AccountNicknameListItem) {
        super.bind(item)

        this.item = item
        accountNameView.setText(item.accountName)
        addressView.text = item.address
        accountNumberView.text = item.accountNumber
        primaryAccountToggle.isChecked = item.isPrimary
        // The toggle, its label and the tooltip button share one flag, so they always show or hide
        // together.
        primaryAccountToggle.visibility = if (item.shouldShowPrimaryAccountToggle) View.VISIBLE else View.GONE
        toggleLabel.visibility = if (item.shouldShowPrimaryAccountToggle) View.VISIBLE else View.GONE
        primaryAccountTooltipButton.visibility = if (item.shouldShowPrimaryAccountToggle) View.VISIBLE else View.GONE
        // The divider is activated and the error text shown only when the nickname is marked
        // invalid. A valid item resets both, so a reused row keeps no old error.
        fieldDividerView.isActivated = !item.hasValidNickname
        nameErrorView.visibility = if (item.hasValidNickname) View.GONE else View.VISIBLE
    }

    abstract fun onPrimaryAccountTooltipClick()

    fun focus() {
        accountNameView.requestFocus()
        // Puts the caret after the last character; for a 6-character name the selection becomes 6.
        accountNameView.setSelection(accountNameView.text.length)
        itemView.requestLayout()
    }

    /**
     * Null before the first bind. Otherwise it is a copy of the bound item whose accountName and
     * isPrimary come from the current views.
     */
    val accountNicknameItem: AccountNicknameListItem? get() {
        return item?.copy(
            accountName = accountNameView.text.toString(),
            isPrimary = primaryAccountToggle.isChecked
        )
    }

    private fun onFieldEditIconClick() {
        // While the field already has focus, a tap does not move the caret to the end.
        if (!accountNameView.hasFocus()) {
            focus()
        }
    }

    private fun onAccountNameFocusChange(hasFocus: Boolean) {
        // INVISIBLE keeps the icon's space, so the row's layout does not shift when focus changes.
        fieldEditIconButton.visibility = if (hasFocus) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

}
