/*
 * Supplies outage screens with data as RxJava Singles of Either<DataError, …>. The safety and
 * gas-tip card lists are fixed in code and always emitted as success. getOutage checks a
 * remote-config flag and the account type before loading through a cache keyed by premise id, then
 * turns the response into one Outage variant. reportOutage sends a report to the service and
 * clears that same cache when it succeeds, so the next getOutage has to load fresh data instead of
 * reusing an entry from before the report.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.DisabledReporting
import com.solretia.weenergies.models.NonReportedOutage
import com.solretia.weenergies.models.NotAvailable
import com.solretia.weenergies.models.Outage
import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.models.RecentlyReportedOutage
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.CallBeforeDiggingCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.FloodEmergenciesCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.GasPipelinesCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.HomeWinterCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.InspectionNoticesCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.MetersAccessibleCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.PreventCarbonCard
import com.solretia.weenergies.screens.outages.GasLeakTipsCarouselCard.SewerBlockageCard
import com.solretia.weenergies.screens.outages.SafetyBasicsCard
import com.solretia.weenergies.screens.outages.SafetyBasicsCard.HeatingCard
import com.solretia.weenergies.screens.outages.SafetyBasicsCard.OtherTipsCard
import com.solretia.weenergies.screens.outages.SafetyBasicsCard.SafetyEquipmentCard
import com.solretia.weenergies.screens.outages.SafetyBasicsCard.VentilationCard
import com.solretia.weenergies.screens.outages.SafetyBasicsCard.WaterHeaterCard
import com.solretia.weenergies.screens.outages.UIGasLeakTipBundle
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.AvoidFlyAwayHazardsCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.DontRemoveTreesBranchesCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.ManuallyOperateDevicesCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.PlanCommunicationsCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.PlanMedicalNeedsCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.PrepareEmergencyKitCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.PreventFrozenCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.StayAwayHazardsCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.StayOffRoadsCard
import com.solretia.weenergies.screens.stormmode.OutageSafetyInfoCard.UseFlashlightCard
import com.solretia.weenergies.screens.stormmode.UIOutageSafetyBundle
import com.solretia.weenergies.service.OutageService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.StringResource
import io.reactivex.Single
import kotlin.Unit
import retrofit2.adapter.rxjava2.Result
import com.solretia.weenergies.models.ExternalReportedOutage
import com.solretia.weenergies.models.OutageIpModel
import com.solretia.weenergies.models.ReportedOutage
import com.solretia.weenergies.models.ResolvedExternallyReportedOutage
import com.solretia.weenergies.models.ResolvedUserReportedOutage
import com.solretia.weenergies.models.UserReportedOutage

/**
 * outagesCache holds raw service Results keyed by premise id and is shared by getOutage, which
 * reads it, and reportOutage, which clears it; remoteConfigService flags are read on each call
 * rather than stored.
 */
class OutageDataStoreImpl(
    private val outageService: OutageService,
    override val outagesCache: PrivateDataStoreCache<String, Result<OutageIpWrapper>>,
    private val remoteConfigService: RemoteConfigService
) : OutageDataStore {

    /**
     * Returns the same five cards in this fixed order on every call, with no I/O, so the Single
     * never emits a Left.
     */
    override fun getSafetyBasicCards(): Single<Either<DataError, List<SafetyBasicsCard>>> {
        return Single.just(
            listOf(
                SafetyEquipmentCard,
                HeatingCard,
                WaterHeaterCard,
                VentilationCard,
                OtherTipsCard,
            ).dataModelSuccess
        )
    }

    /**
     * Builds two bundles, outdoor first and indoor second, each with four tips; the title is a
     * StringResource holding the resource id, not resolved text.
     */
    override fun getTipsInfo(): Single<Either<DataError, List<UIGasLeakTipBundle>>> {
        return Single.just(
            listOf(
                UIGasLeakTipBundle(
                    title = StringResource(R.string.gas_leak_outdoor_safety_title),
                    tips = listOf(
                        CallBeforeDiggingCard,
                        MetersAccessibleCard,
                        GasPipelinesCard,
                        SewerBlockageCard,
                    ),
                ),
                UIGasLeakTipBundle(
                    title = StringResource(R.string.gas_leak_indoor_safety),
                    tips = listOf(
                        PreventCarbonCard,
                        InspectionNoticesCard,
                        FloodEmergenciesCard,
                        HomeWinterCard,
                    ),
                ),
            ).dataModelSuccess
        )
    }

    /**
     * A single bundle in a list, keeping the same shape as the during-outage method so both can be
     * rendered the same way.
     */
    override fun getOutageSafetyInfoBeforeOutageCards(): Single<Either<DataError, List<UIOutageSafetyBundle>>> {
        return Single.just(
            listOf(
                UIOutageSafetyBundle(
                    title = StringResource(R.string.outage_safety_before_outage),
                    infoList = listOf(
                        PrepareEmergencyKitCard,
                        PlanMedicalNeedsCard,
                        PlanCommunicationsCard,
                        ManuallyOperateDevicesCard,
                        AvoidFlyAwayHazardsCard,
                    )
                )
            ).dataModelSuccess
        )
    }

    /**
     * Mirrors the before-outage method with the five during-outage cards in display order.
     */
    override fun getOutageSafetyInfoDuringOutageCards(): Single<Either<DataError, List<UIOutageSafetyBundle>>> {
        return Single.just(
            listOf(
                UIOutageSafetyBundle(
                    title = StringResource(R.string.outage_safety_during_outage),
                    infoList = listOf(
                        StayAwayHazardsCard,
                        DontRemoveTreesBranchesCard,
                        UseFlashlightCard,
                        StayOffRoadsCard,
                        PreventFrozenCard
                    ),
                )
            ).dataModelSuccess
        )
    }

    /**
     * The checks run in order, so when reporting is disabled by remote config, DisabledReporting
     * is returned even for gas-only accounts; neither of the first two branches touches the cache
     * or the network.
     */
    override fun getOutage(account: Account): Single<Either<DataError, Outage>> {
        return when {
            remoteConfigService.isDisableOutageReportingEnabled -> Single.just(
                DisabledReporting.dataModelSuccess
            )
            // Gas-only accounts get NonReportedOutage directly without a lookup.
            account.isGasOnly -> Single.just(NonReportedOutage.dataModelSuccess)
            else -> outagesCache.invoke(account.premiseId) { outageService.getOutage(account.premiseId) }.map { result ->
                result.dataModel.map {
                    // doesOrderExist marks an order already on file for the premise, and becomes
                    // the isUserReported argument of toReportedOutage.
                    val doesOrderExist = it.doesOrderExist
                    val hasIp = it.outageIpModel != null
                    // Presence of a restore time is what marks the outage as resolved; the time
                    // value itself is not used here.
                    val hasRestoreTime  = it.outageIpModel?.restoreTime != null
                    // Example: an IP model with a restore time and an existing order gives
                    // ResolvedUserReportedOutage; no IP model but an order gives
                    // RecentlyReportedOutage; neither gives NonReportedOutage.
                    val outage: Outage = when {
                        // hasIp was computed from the same property just above, so the non-null
                        // assertion relies on outageIpModel being non-null at that check.
                        hasIp -> it.outageIpModel!!.toReportedOutage(doesOrderExist, hasRestoreTime)
                        doesOrderExist -> RecentlyReportedOutage
                        else -> NonReportedOutage
                    }
                    outage
                }
            }.flatMap { result ->
                // a failed lookup is reported as an outage status that is not available
                when(result){
                    is Either.Right -> Single.just(Either.right(result.b))
                    is Either.Left -> Single.just(result.a).map {
                        // The DataError value is dropped, so every failure kind produces the same
                        // NotAvailable success and the returned Single emits a Right on this path.
                        NotAvailable.dataModelSuccess
                    }
                }
            }

        }
    }

    /**
     * Returns Unit on success because the response body is discarded after the error check.
     */
    override fun reportOutage(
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

    ): Single<Either<DataError, Unit>> {
        // troubleTypes is read by position: index 0 is sent as elecType, 1 as singleOrAll, 2 as
        // troubleTypeId. A one-element list sends null for the last two, and entries past index 2
        // are ignored. After the response is turned into an Either and its body replaced with
        // Unit, a Right clears the whole cache for every premise, not only premiseId; a Left is
        // passed through with no side effect.
        return outageService.reportOutage(
            contactPhoneNum = contactPhoneNumber,
            customerId = customerId,
            contractNum = contractSequenceNumber,
            premiseNum = premiseId,
            orderType = orderType,
            elecType = troubleTypes.getOrNull(0),
            singleOrAll = troubleTypes.getOrNull(1),
            troubleTypeId = troubleTypes.getOrNull(2),
            isHeardExplosion = heardLoudNoise,
            isCheckedFuses = isCheckedFuses,
            isNeedContact = callbackFlag,
            callbackPhoneNum = callbackPhoneNumber
        ).map { it.dataModel }.map { it.map { } }
            .doOnSuccess { result ->
                when (result) {
                    is Either.Right -> outagesCache.clear()
                    is Either.Left -> result.a
                }
            }
    }

    /**
     * Reads the flag when called and wraps it as a success, so changes in remote config show up on
     * the next call.
     */
    override fun isStormModeFeatureEnabled() =
        Single.just(remoteConfigService.isStormModeEnabled.dataModelSuccess)

}

/**
 * Picks one of four ReportedOutage types from the two flags; every branch passes the same eight
 * fields in the same order, so a field change must be made in all four constructors.
 */
private fun OutageIpModel.toReportedOutage(isUserReported: Boolean, isResolvedOutage: Boolean): ReportedOutage {
    return if (isUserReported && isResolvedOutage) {
        // Order on file and a restore time present.
        ResolvedUserReportedOutage(customersAffected,
            outageStartTime,
            lastUpdated,
            estimatedRestorationTime,
            isGlobalErt,
            statusShort,
            statusLong,
            cause
        )

    } else if (isUserReported && !isResolvedOutage) {
        // Order on file but no restore time yet.
        UserReportedOutage(customersAffected,
            outageStartTime,
            lastUpdated,
            estimatedRestorationTime,
            isGlobalErt,
            statusShort,
            statusLong,
            cause
        )

    } else if (!isUserReported && isResolvedOutage) {
            // No order on file, restore time present.
            ResolvedExternallyReportedOutage(customersAffected,
                outageStartTime,
                lastUpdated,
                estimatedRestorationTime,
                isGlobalErt,
                statusShort,
                statusLong,
                cause
            )

    } else if (!isUserReported && !isResolvedOutage) {
        // No order on file and no restore time.
        ExternalReportedOutage(customersAffected,
            outageStartTime,
            lastUpdated,
            estimatedRestorationTime,
            isGlobalErt,
            statusShort,
            statusLong,
            cause
        )
    } else {
        // The four conditions above cover every combination of two booleans, so this branch is not
        // reached; it exists because an if used as an expression must end with an else.
        throw IllegalStateException("OutageIpModel.toReportedOutage: This case should never happen")
    }
}
