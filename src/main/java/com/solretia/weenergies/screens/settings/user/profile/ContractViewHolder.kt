/*
 * Shows one contract's nickname, address and account number as plain text. setViewBindings assigns
 * the three TextView fields from the binding, so it must run before bind writes to them.
 * customerId is carried in the item but is not displayed. accountItem keeps the last bound item.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemContractDetailBinding

class ContractViewHolder(
    parent: ViewGroup
) : BaseViewHolder<ContractListItem>(parent, R.layout.list_item_contract_detail) {

    override val binding: ListItemContractDetailBinding = ListItemContractDetailBinding.bind(itemView)
    override fun setViewBindings() {
        super.setViewBindings()
        contractNickname = binding.contractNickname
        contractAddress = binding.contractAddress
        accountNumber = binding.contractNumber
    }

    lateinit var contractNickname: TextView
    lateinit var contractAddress: TextView
    lateinit var accountNumber: TextView

    private lateinit var accountItem: ContractListItem

    override fun bind(item: ContractListItem) {
        super.bind(item)

        accountItem = item

        contractNickname.text = item.contractNickName
        contractAddress.text = item.contractAddress
        // The layout's contractNumber view shows the accountNumber field, which is also the key
        // ContractAdapter gives its base class.
        accountNumber.text = item.accountNumber
    }
}
