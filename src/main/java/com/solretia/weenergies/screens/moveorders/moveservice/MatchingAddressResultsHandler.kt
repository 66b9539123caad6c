/*
 * Turns an address-match lookup result into autocomplete rows and pushes them to the view model's
 * autocompleteProcessor. On success each MatchAddress becomes an AutocompleteItem whose street,
 * unit and zip texts are built from its optional parts. An empty success or an error pushes one
 * empty item flagged notResultState, so each call emits exactly once.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.MatchAddress

internal class MatchingAddressResultsHandler(
  private val viewModel: MoveServiceViewModel
) : (Either<DataError, List<MatchAddress>>) -> Unit {
  override fun invoke(wrapper: Either<DataError, List<MatchAddress>>) {
    with(viewModel) {
      if (wrapper is Either.Right) {
        autocompleteProcessor.onNext(
          wrapper.b
            .map {
              // Optional parts are joined with single spaces, so 12, N, Main and St give 12 N Main
              // St, and with no prefix or type the result is 12 Main.
              val houseNumberAndPrefix = if (it.streetDirPrefixCd != null)
                it.houseNumber + " " + it.streetDirPrefixCd
              else
                it.houseNumber

              val houseNumAndNameWithPrefixAndSuffix =
                houseNumberAndPrefix + " " + it.streetName +
                  if (it.streetTypeCd != null) " " + it.streetTypeCd else ""

              // A unit number alone keeps a leading space, as in " 4", while type plus number
              // gives "Unit 4". Text that is blank after trimming becomes null.
              var apartmentAndNum: String? = ""
              apartmentAndNum = if (it.apartmentTypeCd != null)
                apartmentAndNum + it.apartmentTypeCd
              else
                apartmentAndNum
              apartmentAndNum = if (it.apartmentNum != null)
                apartmentAndNum + " " + it.apartmentNum
              else
                apartmentAndNum
              apartmentAndNum = if (apartmentAndNum.orEmpty().trim().isEmpty())
                null
              else
                apartmentAndNum

              // A blank extension is ignored, so zip 53202 with extension 1234 gives 53202-1234.
              val zipAndExt = if (it.postalExtCd != null && it.postalExtCd!!.trim().isNotEmpty()) it.zipCode + "-" + it.postalExtCd else it.zipCode
              AutocompleteItem(
                it.premiseId,
                it.compressedAddress,
                houseNumAndNameWithPrefixAndSuffix,
                apartmentAndNum,
                it.cityName,
                it.stateName,
                zipAndExt,
                duplicate = it.duplicate
              )
            }
            .let {
              if (it.isEmpty()) {
                val list = it.toMutableList()
                list.add(AutocompleteItem.initEmpty().copy(notResultState = true))
                list
              } else it
            }
        )
      }
    }
    with(viewModel) {
      if (wrapper is Either.Left) {
        autocompleteProcessor.onNext(listOf(AutocompleteItem.initEmpty().copy(notResultState = true)))
      }
    }
  }
}
