/*
 * Turns an enrollment request, given as a pair of URL and body, into a call on the view model's
 * service choice data store. The data store's Single of error or Unit is returned unchanged, with
 * no mapping here.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ServiceChoiceEnrollBody

import io.reactivex.Single

import kotlin.Pair
import kotlin.Unit

internal class EnrollEmailServiceChoiceFunction(
    private val viewModel: ServiceChoicePlanViewModel
) : (Pair<String, ServiceChoiceEnrollBody>) -> Single<Either<DataError, Unit>> {

    override fun invoke(params: Pair<String, ServiceChoiceEnrollBody>): Single<Either<DataError, Unit>> {
        val (url, body) = params
        return viewModel.serviceChoiceDataStore.enrollEmailServiceChoice(url, body)
    }
}
