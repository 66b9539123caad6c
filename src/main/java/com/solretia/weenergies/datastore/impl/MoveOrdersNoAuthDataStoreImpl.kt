/*
 * Serves move-order data for callers without a signed-in session by calling the no-auth Apigee
 * service and turning each Retrofit result into an Either of DataError or a model. Start-service
 * requests go over the network. The start-marrying response is read through a cache keyed by
 * premise id and reduced to a single MarryingStatus. The stop-service, move-service, contact and
 * appointment calls make no request and hand back a Single already holding DataError.Unknown, so
 * callers get a Left for them.
 */
package com.solretia.weenergies.datastore.impl

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.datastore.dataModelError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.AffectedPremiseServiceRequest
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.MoveServiceEmailConfirmationBody
import com.solretia.weenergies.models.MoveServiceRPAEmailBody
import com.solretia.weenergies.models.NewMailingAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.models.ServiceOrderType
import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse
import com.solretia.weenergies.models.StopServiceEligibleResult
import com.solretia.weenergies.models.StopServiceEmailConfirmationBody
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.service.ApigeeNoAuthService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import io.reactivex.Single
import org.threeten.bp.LocalDate
import retrofit2.adapter.rxjava2.Result

/**
 * Implements MoveOrdersDataStore for the no-auth flow; the cache stores the raw Retrofit Result
 * per premise id, so the mapping below runs again on every read.
 */
class MoveOrdersNoAuthDataStoreImpl(
    private val apigeeNoAuthService: ApigeeNoAuthService,
    private val startMarryingStatusCache: PrivateDataStoreCache<String, Result<StartMarryingResponse>>,
) : MoveOrdersDataStore {

    override fun getStartServiceStatus(premiseId: String): Single<Either<DataError, MarryingStatus>> {

        // The lambda passed with the premise id is the network request that the cache uses for
        // this key.
        return startMarryingStatusCache.invoke(premiseId) {
            // The eligibility lookup is always made with the TURN_ON keyword, whatever order type
            // the response later reports.
            apigeeNoAuthService.getStartMarryingEligibility(
                premiseId = premiseId,
                serviceOrderType = ServiceOrderType.TURN_ON.keyword
            )
        }.map { it.dataModel }.flatMap { result ->
            when (result) {
                is Either.Left<DataError> -> {
                    // A Left is passed through unchanged; it is rewrapped so both branches produce
                    // the same Single type for flatMap.
                    Single.just(Either.left(result.a))
                }
                is Either.Right<StartMarryingResponse> -> {
                    Single.just(result.b).map { response ->

                        val marryingEligibilityOutput = response.marryingEligibilityOutput
                        // Either the eligibility output or its field orders can be null, and both
                        // cases are handled by the null-safe checks below.
                        val fieldOrders = marryingEligibilityOutput?.fieldOrders

                        // True only if at least one field order exists and every one has
                        // marryingEligible == true; for example, [true, null] gives false, and a
                        // null or empty list gives false.
                        val marryingEligible =
                            !fieldOrders.isNullOrEmpty() && fieldOrders.all { it.marryingEligible == true }

                        // Same rule as marryingEligible: one order with canAutoComplete false or
                        // null makes the whole premise not auto-completable.
                        val canAutoComplete =
                            !fieldOrders.isNullOrEmpty() && fieldOrders.all { it.canAutoComplete == true }

                        // The dates and sequence number come from the first field order only;
                        // later orders affect only the two flags above.
                        val marryingDate = fieldOrders?.firstOrNull()?.marryingDate
                        val scheduledStartDate = fieldOrders?.firstOrNull()?.scheduledStartDate
                        val scheduledEndDate = fieldOrders?.firstOrNull()?.scheduledEndDate
                        // With no field orders this falls back to 1, so callers always get a
                        // sequence number to pass to getStartPremiseServiceDates.
                        val premiseServiceSequenceNumber = fieldOrders?.firstOrNull()?.premiseServiceSequenceNumber ?: 1

                        // If the response carries no order type, TURN_OFF is reported.
                        val type = response.orderType ?: ServiceOrderType.TURN_OFF
                        val orderNumber = response.orderNumber

                        MarryingStatus(
                            canAutoComplete = canAutoComplete,
                            marryingEligible = marryingEligible,
                            marryingDate = marryingDate,
                            scheduledStartDate = scheduledStartDate,
                            scheduledEndDate = scheduledEndDate,
                            premiseServiceSequenceNumber = premiseServiceSequenceNumber,
                            orderNumber = orderNumber,
                            orderType = type,
                        )
                    }.map { it.dataModelSuccess }
                }
            }
        }
    }

    /**
     * Reduces the start-service autocomplete check to its boolean flag, keeping any error as a
     * Left.
     */
    override fun getStartServiceCanAutocomplete(premiseId: String, wantedDate: LocalDate): Single<Either<DataError, Boolean>> {
        // The threeten LocalDate is converted with toJavaTime before it goes to the service.
        return apigeeNoAuthService.getStartCanAutocomplete(
            premiseId = premiseId, wantedByDate = wantedDate.toJavaTime()
        ).map { it.dataModel }.flatMap { result ->
            when (result) {
                is Either.Left<DataError> -> {
                    Single.just(Either.left(result.a))
                }
                is Either.Right<StopServiceCanAutocompleteResponse> -> {
                    Single.just(result.b).map { response ->
                        response.canAutoComplete
                    }.map { it.dataModelSuccess }
                }
            }
        }
    }

    /**
     * Fetches service dates for one premise service sequence, usually the number taken from
     * MarryingStatus.
     */
    override fun getStartPremiseServiceDates(
        premiseId: String, premiseServiceSeqNum: Int, wantedDate: LocalDate
    ): Single<Either<DataError, ServiceDates>> {

        return apigeeNoAuthService.getStartPremiseServiceDates(
            premiseId = premiseId, premiseServiceSeqNum = premiseServiceSeqNum, wantedDate = wantedDate.toJavaTime()
        ).map { it.dataModel }.flatMap { result ->
            when (result) {
                is Either.Left<DataError> -> {
                    Single.just(Either.left(result.a))
                }
                is Either.Right<ServiceDates> -> {
                    // The ServiceDates body is returned as it is, with no further mapping.
                    Single.just(result.b).map { it.dataModelSuccess }
                }
            }
        }
    }

    /**
     * The success value is typed Any, so callers can only tell whether the send worked.
     */
    override fun createStartServiceEmailConfirmation(
        toEmail: String,
        body: StartServiceEmailConfirmationBody,
    ): Single<Either<DataError, Any>> {

        return apigeeNoAuthService.createStartServiceEmailConfirmation(to = toEmail, startServiceEmailConfirmationBody = body)
            .map { it.dataModel }
    }

    override fun createStartServiceRPAEmail(
        premiseId: String,
        body: StartServiceRPAEmailBody,
    ): Single<Either<DataError, Any>> {

        // Same pattern as the confirmation email: the Result is converted and nothing is
        // inspected.
        return apigeeNoAuthService.createStartServiceRPAEmail(premiseId = premiseId, startServiceRPAEmailBody = body)
            .map { it.dataModel }
    }

    /**
     * Returns at once with an Unknown error and does not touch the service or the cache.
     */
    override fun getStopServiceStatus(accountId: String): Single<Either<DataError, MarryingStatus>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * Like the other stop-service calls here, this yields a Left without using accountId.
     */
    override fun getStopServiceEligibility(accountId: String): Single<Either<DataError, List<StopServiceEligibleResult>>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    override fun getStopServiceCanAutocomplete(accountId: String, wantedDate: LocalDate): Single<Either<DataError, Boolean>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * Every argument is ignored; the Single succeeds with a Left holding DataError.Unknown.
     */
    override fun getSOPremiseServiceDates(
        accountId: String, premiseId: String, premiseServiceSeqNum: Int, wantedDate: LocalDate
    ): Single<Either<DataError, ServiceDates>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * None of the nine order parameters is read, and no order is created.
     */
    override fun createServiceOrders(
        accountId: String,
        accountType: String,
        contactPhoneNumber: String,
        orderTypeCode: String,
        premiseId: String,
        requestedByName: String,
        wantedByDate: String,
        remarkText: String,
        body: AffectedPremiseServiceRequest,
    ): Single<Either<DataError, Any>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * The mailing address body is not sent anywhere; the result is always the Unknown error.
     */
    override fun updateContactInfo(accountId: String, changeReason: String, body: NewMailingAddress): Single<Either<DataError, Any>> {
       return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * No stop-service confirmation email is sent in this flow.
     */
    override fun createStopServiceEmailConfirmation(
        accountId: String,
        toEmail: String,
        body: StopServiceEmailConfirmationBody,
    ): Single<Either<DataError, Any>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * Move-service confirmation requests end here with the Unknown error.
     */
    override fun createMoveServiceEmailConfirmation(
        accountId: String,
        toEmail: String,
        body: MoveServiceEmailConfirmationBody,
    ): Single<Either<DataError, Any>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * The premise id and body are ignored, as with the other account-based calls.
     */
    override fun createMoveServiceRPAEmail(
        accountId: String,
        premiseId: String,
        body: MoveServiceRPAEmailBody,
    ): Single<Either<DataError, Any>> {
        return Single.just(DataError.Unknown.dataModelError)
    }

    /**
     * Appointments are never listed in the no-auth flow; callers get a Left instead of an empty
     * list.
     */
    override fun getServiceAppointments(
        accountId: String, accountStatus: String,
    ): Single<Either<DataError, List<ServiceOrder>>> {
        return Single.just(DataError.Unknown.dataModelError)
    }
}
