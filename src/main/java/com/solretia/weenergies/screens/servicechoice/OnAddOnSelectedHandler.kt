/*
 * Toggles one add-on in the current selection when given a set of selected add-ons. The add-on is
 * removed if it is present and added if it is absent, and the new set is pushed to the view
 * model's selected add-ons processor.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.ServiceOffering

internal class OnAddOnSelectedHandler(
    private val addOn: ServiceOffering,
    private val viewModel: ServiceChoicePlanViewModel,
) : (Either<DataError, Set<ServiceOffering>>) -> Unit {

    override operator fun invoke(either: Either<DataError, Set<ServiceOffering>>) {
        // An error result emits nothing. For example, with the set {A, B} and addOn B, the
        // processor receives {A}.
        either.fold(
            ifLeft = {},
            ifRight = { currentAddOns ->
                val updatedAddOns =
                    if (addOn in currentAddOns)
                        currentAddOns - addOn
                    else
                        currentAddOns + addOn

                viewModel.selectedAddOnsProcessor.onNext(updatedAddOns.getDataModelSuccess())
            }
        )
    }

}
