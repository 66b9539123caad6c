/*
 * Turns status-account pairs into selectable account rows. Only eligible, not-yet-enrolled
 * accounts are kept and one row is preselected. Its key is pushed to the view model's
 * selected-account processor before the rows are returned.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.models.AccountKey
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.solretia.weenergies.utils.formattedAccountNumber

internal class BuildAccountListItems(private val viewModel: ServiceChoicePlanViewModel) : (List<Pair<ServiceChoiceStatus, AccountKey>>) -> List<AccountListItem> {
    override fun invoke(
        it: List<Pair<ServiceChoiceStatus, AccountKey>>,
    ): List<AccountListItem> {
        // Filtering comes first, so every index below refers to the filtered list, not the input.
        val eligibleStatuses = it.filter { t ->
            t.first.isEligible && !t.first.isEnrolled
        }
        // Preselect the primary account, falling back to the first one
        val initialIndex = eligibleStatuses.indexOf(eligibleStatuses.firstOrNull { t -> t.second.isPrimary }).takeIf { i -> i != -1 } ?: 0

        // With no eligible accounts nothing is pushed and an empty list is returned. Example:
        // filtered keys [A, B(primary), C] give initialIndex 1, so B is pushed and marked
        // selected.
        eligibleStatuses.getOrNull(initialIndex)?.let { t -> viewModel.selectedAccountIdProcessor.onNext(t.second.accountKey) }

        // isSelected marks the preselected row, which is the first row when no account is primary.
        return eligibleStatuses.mapIndexed { index, (_, key) ->
            AccountListItem(
                accountId = key.accountKey,
                accountNickName = key.nonNullNickname,
                accountAddress = key.displayServiceAddress,
                accountNumber = key.accountNumber.formattedAccountNumber,
                isSelected = index == initialIndex,
            )
        }
    }
}
