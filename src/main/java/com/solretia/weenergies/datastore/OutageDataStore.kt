/*
 * Contract for fetching an account's outage, reading the storm mode flag, submitting an outage
 * report and loading safety and tip content. Fetches return a Single of Either with DataError on
 * the left. The interface also exposes an outagesCache property next to the safety loaders.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.screens.outages.SafetyBasicsCard
import com.solretia.weenergies.screens.outages.UIGasLeakTipBundle
import com.solretia.weenergies.screens.stormmode.UIOutageSafetyBundle
import com.solretia.weenergies.storage.PublicDataStoreCache

import io.reactivex.Single

interface OutageDataStore {

    /**
     * Takes the whole Account rather than an id.
     */
    fun getOutage(account: Account): Single<Either<DataError, Outage>>

    //Flags
    fun isStormModeFeatureEnabled(): Single<Either<DataError, Boolean>>

    //Report Outage
    fun reportOutage(
        contactPhoneNumber: String,
        customerId: String,
        contractSequenceNumber: String,
        troubleTypes: List<String>,
        heardLoudNoise: Boolean,
        premiseId: String,
        isCheckedFuses: Boolean,
        orderType: String,
        callbackFlag: Boolean,
        callbackPhoneNumber: String
    ): Single<Either<DataError, Unit>>

    //Storm Safety Bundles
    val outagesCache: PublicDataStoreCache<String>
    /**
     * These four loaders take no arguments, so their content is not tied to any account; each
     * yields a list.
     */
    fun getSafetyBasicCards(): Single<Either<DataError, List<SafetyBasicsCard>>>
    /**
     * During and before outage cards share the UIOutageSafetyBundle type and differ only by which
     * call supplies them.
     */
    fun getOutageSafetyInfoDuringOutageCards(): Single<Either<DataError, List<UIOutageSafetyBundle>>>
    fun getOutageSafetyInfoBeforeOutageCards(): Single<Either<DataError, List<UIOutageSafetyBundle>>>
    fun getTipsInfo(): Single<Either<DataError, List<UIGasLeakTipBundle>>>
}
