/*
 * Lists accounts as rows with single-choice radio buttons. It keeps the last submitted list so
 * that selectAccount can set each item's isSelected flag in place, resubmit the list and force a
 * rebind. View holders report taps through accountClickListener, and each item's accountNumber is
 * passed to the base adapter.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

class AccountAdapter(
    private val accountClickListener: (accountListItem: AccountListItem) -> Unit
) : SimpleListAdapter<AccountListItem, String, AccountViewHolder>(AccountListItem::accountNumber) {
    
    /**
     * Stays null until the first submitList, and selectAccount does nothing before then.
     */
    private var listItems: List<AccountListItem>? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        return AccountViewHolder(parent, accountClickListener)
    }
    
    override fun submitList(list: List<AccountListItem>?) {
        super.submitList(list)
        listItems = list
    }
    
    //Marks only the account with the given id as selected and refreshes the list
    fun selectAccount(accountId: String) {
        listItems?.let { list ->
            for(item in list) {
                // Example: with ids a, b and c, selecting b leaves only b selected, and an unknown
                // id clears every row.
                item.isSelected = item.accountId == accountId
            }
            submitList(list)
            // The items were changed in place, so this makes every row rebind its radio button
            // from the new flags.
            notifyDataSetChanged()
        }
    }
}
