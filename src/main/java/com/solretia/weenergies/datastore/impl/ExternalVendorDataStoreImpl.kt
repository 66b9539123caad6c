/*
 * Looks up matching addresses through an external vendor service and returns them as an Either
 * result.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.models.MatchAddress
import com.solretia.weenergies.service.ExternalVendorService

import io.reactivex.Single

/**
 * A data store which retrieves data from an external vendor
 */
class ExternalVendorDataStoreImpl(
        private val externalVendorService: ExternalVendorService
) : ExternalVendorDataStore {
    /**
     * Query the addresses matching [address]
     */
    override fun queryAddress(address: String): Single<Either<DataError, List<MatchAddress>>> {
        // A failure from dataModel passes through untouched, since the inner map only rewrites the
        // success side to its results; errors of the service stream itself are not caught here.
        return externalVendorService.getMatchingAddress(address = address)
                .map { it.dataModel }
                .map { it.map { it.results } }
    }
}
