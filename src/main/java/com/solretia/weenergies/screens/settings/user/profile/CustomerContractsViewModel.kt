/*
 * Builds the edit-account screen model for one customer. It takes the customer list from
 * AccountsDataStore, finds the entry whose id matches customerId, turns each of its contracts into
 * a ContractListItem, and wraps the name, a pluralised account count and the items in
 * UiEditAccount. The Either result is then mapped to a success or error UI model, and the stream
 * is tied to the loading spinner through monitoredBy.
 */
package com.solretia.weenergies.screens.settings.user.profile

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Customer
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getFormattedAccountNumber
import com.solretia.weenergies.utils.monitoredBy
import io.reactivex.Single

class CustomerContractsViewModel(
    private val customerId: String,
    private val accountsDataStore: AccountsDataStore,
    private val loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<CustomerContractsViewModel>() {

    fun getCustomerContracts() =
        accountsDataStore.getCustomers().map { result ->
            result.map {
                // The customer must be in the list, because first throws NoSuchElementException
                // when no id matches.
                val customer = it.first { it.customerId == customerId }
                val contracts = customer.contracts.map { contract ->
                    ContractListItem(
                        customerId,
                        contract.nonNullNickname,
                        contract.displayServiceAddress,
                        getFormattedAccountNumber(contract.accountNumber)
                    )
                }
                // The count string gets contracts.size both to pick the plural form and as its
                // format argument, so two contracts give the plural text filled with 2.
                UiEditAccount(
                    customer.customerName,
                    StringResource.plural(
                        R.plurals.edit_profile_num_accounts,
                        contracts.size,
                        contracts.size
                    ),
                    contracts
                )
            }
        }
            .map {
                // Since displayError is always General, a NoInternetConnection error becomes
                // NoInternet and every other DataError becomes General.
                when (it) {
                    is Either.Right -> getUiModelSuccess(it.b)
                    is Either.Left -> {
                        val error = it.a
                        val displayError = UIError.General

                        getUiModelError(
                            if (error is DataError.NoInternetConnection && displayError == UIError.General) {
                                UIError.NoInternet
                            } else {
                                displayError
                            }
                        )
                    }
                }
            }
            .monitoredBy(loadingSpinnerViewModel)
}
