/*
 * Turns an address-match result into autocomplete rows and pushes them to
 * viewModel.autocompleteProcessor. Each MatchAddress becomes an AutocompleteItem with a built
 * street line, an optional apartment line and a zip with an optional extension. An empty list and
 * a DataError both push one empty item flagged notResultState, so each call sends exactly one
 * list.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MatchAddress
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

internal class MatchingAddressResultsHandler(private val viewModel: StartServiceViewModel) :
    (Either<DataError, List<MatchAddress>>) -> Unit by { wrapper ->

        wrapper.map { model ->
            model.map { matchListPick ->

                var addressToShowStr = if (matchListPick.streetDirPrefixCd == null) {
                    matchListPick.houseNumber
                } else {
                    matchListPick.houseNumber + " " + matchListPick.streetDirPrefixCd
                }

                addressToShowStr += " " + matchListPick.streetName

                if (matchListPick.streetTypeCd != null) {
                    addressToShowStr += " " + matchListPick.streetTypeCd
                }

                // Starts as an empty string so the parts can be appended: type APT and number 4
                // give "APT 4".
                var apartmentToShow: String? = ""
                if (matchListPick.apartmentTypeCd != null) {
                    apartmentToShow += matchListPick.apartmentTypeCd
                }
                if (matchListPick.apartmentNum != null) {
                    apartmentToShow += " " + matchListPick.apartmentNum
                }
                // The extension is added only when not blank: 53202 with 1234 gives "53202-1234".
                var zipCode = matchListPick.zipCode
                if (matchListPick.postalExtCd != null &&
                    matchListPick.postalExtCd!!.trim().isNotEmpty()
                ) {
                    zipCode += "-" + matchListPick.postalExtCd
                }

                // A blank apartment string becomes null, so no second address line is set.
                if (apartmentToShow != null && apartmentToShow!!.trim().isEmpty()) {
                    apartmentToShow = null
                }

                AutocompleteItem(
                    id = matchListPick.premiseId,
                    address = matchListPick.compressedAddress,
                    addressLine = addressToShowStr,
                    addressLine2 = apartmentToShow,
                    addressCity = matchListPick.cityName,
                    addressState = matchListPick.stateName,
                    addressZip = zipCode,
                    duplicate = matchListPick.duplicate
                )
            }
        }.map { autocompleteItems ->
            viewModel.autocompleteProcessor.onNext(
                autocompleteItems.ifEmpty {
                    // An empty match list shows the same no-result placeholder that a DataError
                    // sends.
                    listOf(
                        AutocompleteItem.initEmpty().copy(notResultState = true)
                    )
                }
            )
        }.mapLeft { dataError ->
            viewModel.autocompleteProcessor.onNext(
                listOf(AutocompleteItem.initEmpty().copy(notResultState = true))
            )
        }
    }
