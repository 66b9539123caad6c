/*
 * Turns the account service's Service Choice responses into domain models wrapped in Either for
 * the data layer. The status and plan lookups both request through serviceChoiceCache keyed by
 * account ID. They convert the Result with getDataModel, pass any DataError through unchanged, and
 * map a successful response into a ServiceChoiceStatus or a list of ServiceChoicePlan.
 * Availability checks read the brand and remote config, and enrollment calls the service directly.
 * Two private extensions build ServiceOffering values from a plan's covered services and add-ons.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.datastore.getDataModel
import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.models.SCAvailablePlan
import com.solretia.weenergies.models.SCPlanAddOn
import com.solretia.weenergies.models.ServiceChoiceEnrollBody
import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoiceStatus
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.service.AccountService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

/**
 * The cache is called as a function with an account ID and a loader lambda, and it yields a Single
 * of the raw Result.
 */
class ServiceChoiceDataStoreImpl(
    private val accountService: AccountService,
    private val remoteConfigService: RemoteConfigService,
    private val serviceChoiceCache: PrivateDataStoreCache<String, Result<GetServiceChoiceResponse>>,
    private val appBrand: String
) : ServiceChoiceDataStore {

    override fun isServiceChoiceCompatible(): Single<Either<DataError, Boolean>> {
        // Service choice is only offered for the "merc" brand.
        return Single.just((appBrand == "merc").dataModelSuccess)
    }

    /**
     * Reads the remote config flag on each call and always wraps it as a success, so this Single
     * never carries a DataError.
     */
    override fun isServiceChoiceFeatureEnabled() = Single.just(remoteConfigService.isServiceChoiceEnabled.dataModelSuccess)

    override fun getServiceChoiceStatus(accountId: String): Single<Either<DataError, ServiceChoiceStatus>> {
        // The loader lambda is what requests the account's Service Choice info through the cache.
        return serviceChoiceCache(accountId) { accountService.getAccountServiceChoiceInfo(accountId = accountId) }
            .map { it.getDataModel() }
            .flatMap {
                // A Left is rebuilt with the same error so its type matches the status result. For
                // a Right, the enrolled plan is found by matching the plan label against
                // serviceChoicePlanPattern, taking capture group 1, and looking that name up in
                // the response's plans. For example, "Service Choice: Gold Plan" yields "Gold",
                // which selects the plan named "Gold". If no plan has that name, enrolledPlan is
                // null.
                when (it) {
                    is Either.Left -> Single.just(Either.left(it.a))
                    is Either.Right -> Single.just(it.b)
                        .map { serviceChoiceInfo ->
                            ServiceChoiceStatus(
                                isEnrolled = serviceChoiceInfo.accountDetails.isEnrolled,
                                isEligible = serviceChoiceInfo.accountDetails.isEligible,
                                enrolledPlan = serviceChoiceInfo.accountDetails.enrolledPlanName
                                    ?.let { planName -> serviceChoicePlanPattern.find(planName) }
                                    ?.groupValues?.getOrNull(1)
                                    .let { scPlanName -> serviceChoiceInfo.plans.find { it.name == scPlanName } }
                                    ?.let { scAvailablePlan ->
                                        ServiceChoicePlan(
                                            name = scAvailablePlan.name,
                                            description = scAvailablePlan.description,
                                            basePrice = scAvailablePlan.basePrice,
                                            standardOfferings = scAvailablePlan.getStandardOfferings(),
                                            addOns = scAvailablePlan.getAddOns {
                                                // Keeps an add-on only if some account attribute has
                                                // an attributeName equal to the add-on's
                                                // referenceName and is marked included. This lists
                                                // only the add-ons the account has chosen.
                                                serviceChoiceInfo.accountDetails.addOnAttributes
                                                    .any { attribute ->
                                                        attribute.attributeName == it.referenceName &&
                                                                attribute.isIncluded
                                                    }
                                            },
                                            type = scAvailablePlan.type
                                        )
                                    }
                            )
                        }
                        .map { it.dataModelSuccess }
                }
            }
    }

    /**
     * Unlike the status lookup, this keeps every plan and every add-on, with no filtering by the
     * account's attributes.
     */
    override fun getServiceChoicePlans(accountId: String): Single<Either<DataError, List<ServiceChoicePlan>>> {
        return serviceChoiceCache(accountId) { accountService.getAccountServiceChoiceInfo(accountId = accountId) }
            .map { it.getDataModel() }
            .flatMap {
                when (it) {
                    is Either.Left -> Single.just(Either.left(it.a))
                    is Either.Right -> Single.just(it.b)
                        .map { serviceChoiceInfo ->
                            serviceChoiceInfo.plans.map { scAvailablePlan ->
                                ServiceChoicePlan(
                                    name = scAvailablePlan.name,
                                    description = scAvailablePlan.description,
                                    basePrice = scAvailablePlan.basePrice,
                                    standardOfferings = scAvailablePlan.getStandardOfferings(),
                                    addOns = scAvailablePlan.getAddOns(),
                                    type = scAvailablePlan.type
                                )
                            }
                        }
                        .map { it.dataModelSuccess }
                }
            }
    }

    override fun enrollEmailServiceChoice(
        accountId: String,
        body: ServiceChoiceEnrollBody
    ): Single<Either<DataError, Unit>> {
        // The success value is replaced with Unit by the inner map, while a DataError is passed on
        // unchanged.
        return accountService.enrollServiceChoiceEmail(accountId = accountId, serviceChoiceEnrollBody = body)
            .map { it.getDataModel().map { } }
    }

    /**
     * Covered services get no price here, so each offering carries null for it.
     */
    private fun SCAvailablePlan.getStandardOfferings() = coveredServices.map {
        ServiceOffering(it.serviceName, null)
    }

    /**
     * The default filter accepts every add-on. Each kept add-on becomes an offering with its
     * display name and price.
     */
    private fun SCAvailablePlan.getAddOns(addOnFilter: (SCPlanAddOn) -> Boolean = { true }) =
        addOns
            .filter(addOnFilter)
            .map { ServiceOffering(it.displayName, it.price) }

    // Captures the plan name out of the enrolled plan label.
    private val serviceChoicePlanPattern = ".*Service Choice: (.+) Plan.*".toRegex()
}
