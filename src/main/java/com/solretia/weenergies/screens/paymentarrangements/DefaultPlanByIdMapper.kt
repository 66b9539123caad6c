/*
 * Wraps PlanIdFinder for a whole data result: a successful list is searched for the constructor
 * id, a DataError passes through unchanged, and no match gives a success holding null.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.DefaultPayArrangement

internal class DefaultPlanByIdMapper(

  private val id: Int

) : (Either<DataError, List<DefaultPayArrangement>>) ->

  Either<DataError, DefaultPayArrangement?> {

  override fun invoke(

    it: Either<DataError, List<DefaultPayArrangement>>

  ) = it.map(PlanIdFinder(id))
}
