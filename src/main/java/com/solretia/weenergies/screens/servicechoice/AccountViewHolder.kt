/*
 * Binds one account row, showing the nickname, address and number and checking the radio button
 * from isSelected. A row tap and a radio tap both call accountClickListener with the bound item.
 * The radio listener is set once in setViewBindings and reads the item that bind stores, while the
 * row listener is set again on every bind.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemServiceChoiceAccountBinding

class AccountViewHolder(
    parent: ViewGroup,
    private val accountClickListener: (accountListItem: AccountListItem) -> Unit
) : BaseViewHolder<AccountListItem>(parent, R.layout.list_item_service_choice_account) {
    
    override val binding: ListItemServiceChoiceAccountBinding = ListItemServiceChoiceAccountBinding.bind(itemView)
    /**
     * Holds the latest bound item so the radio listener, set only once, acts on whichever account
     * this recycled holder now shows.
     */
    private var accountItem: AccountListItem? = null
    
    lateinit var radioButton: RadioButton
    lateinit var accountNickname: TextView
    lateinit var accountAddress: TextView
    lateinit var accountNumber: TextView
    
    override fun setViewBindings() {
        super.setViewBindings()
        
        radioButton = binding.serviceChoiceAccountRadioButton
        accountNickname = binding.accountNickname
        accountAddress = binding.accountAddress
        accountNumber = binding.accountNumber
        
        radioButton.setOnClickListener {
            onRadioAccountClick()
        }
    }
    
    override fun bind(item: AccountListItem) {
        super.bind(item)
        
        accountItem = item
        accountNickname.text = item.accountNickName
        accountAddress.text = item.accountAddress
        accountNumber.text = item.accountNumber
        
        // Set on every bind so a recycled holder does not keep the previous account's checked
        // state.
        radioButton.isChecked = item.isSelected
        
        itemView.setOnClickListener {
            accountClickListener(item)
        } 
    }
    
    /**
     * Returns null without calling the listener if bind has not run yet.
     */
    fun onRadioAccountClick(): Unit? =
        accountItem?.let { item ->
            accountClickListener(item)
        }
}
