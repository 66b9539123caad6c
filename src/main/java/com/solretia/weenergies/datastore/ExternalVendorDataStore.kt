/*
 * Contract for looking up addresses that match a free-text query, returning candidates or a
 * DataError.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.MatchAddress

import io.reactivex.Single

interface ExternalVendorDataStore {
    fun queryAddress(address: String): Single<Either<DataError, List<MatchAddress>>>
}
