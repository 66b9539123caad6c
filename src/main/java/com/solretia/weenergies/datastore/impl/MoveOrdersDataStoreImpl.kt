/*
 * Implements MoveOrdersDataStore on top of MoveOrdersService for the move, start and stop service
 * flows, turning raw Retrofit Results into Either<DataError, T>. Each call runs a service request
 * and converts the Result with dataModel. Most read calls then hand a success payload to a mapper
 * object such as StatusMapper. Start status, stop status and service appointments go through
 * PrivateDataStoreCache instances keyed by premise or account id, while the other requests go
 * straight to the service. Loading appointments clears the stop-status entry for the same account.
 */
package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.FieldOrder
import com.solretia.weenergies.models.OrderType
import com.solretia.weenergies.models.ServiceOrderType
import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.dataModel
import com.solretia.weenergies.models.AffectedPremiseServiceRequest
import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.MoveServiceEmailConfirmationBody
import com.solretia.weenergies.models.MoveServiceRPAEmailBody
import com.solretia.weenergies.models.NewMailingAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.StopServiceEligibleResult
import com.solretia.weenergies.models.StopServiceEmailConfirmationBody
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.service.MoveOrdersService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.transformError
import com.solretia.weenergies.utils.transformSuccess
import io.reactivex.Single
import org.threeten.bp.LocalDate
import retrofit2.adapter.rxjava2.Result

const val EXIT_STEP_LOCATION = "location"
const val EXIT_STEP_BILLING = "billing"
const val EXIT_STEP_CONTACT_INFO = "contact info"
const val EXIT_STEP_HEAT_SHARE = "heatShare"
const val EXIT_STEP_SHARE_WARMTH = "warmth"
const val EXIT_STEP_SCHEDULE = "schedule"
const val EXIT_STEP_REVIEW = "review"
const val SCREEN_NAME_STOP = "stop"
const val SCREEN_NAME_MOVE = "move"
const val SCREEN_NAME_START = "start"


/**
 * The checks run in this order, so a single "S" outranks everything else. For example, ["C","S"]
 * gives NotScheduled and ["C","C"] gives Completed. Orders with other indicators that are all
 * auto-complete give Autocomplete, and anything else falls to Scheduled. An empty list has no "S"
 * and vacuously passes all, so it yields Completed.
 */
internal fun List<FieldOrder>.getType(): OrderType {
    // Derive the overall order type from the orders' schedule/reschedule indicators
    return when {
        any { it.scheduleRescheduleIndicator == "S" } -> OrderType.NotScheduled
        all { it.scheduleRescheduleIndicator == "C" } -> OrderType.Completed
        all { it.isAutoComplete } -> OrderType.Autocomplete
        else -> OrderType.Scheduled
    }
}

/**
 * The caches are typed on raw Retrofit Results, so conversion to Either happens after the cache on
 * every read.
 */
class MoveOrdersDataStoreImpl(
   internal val moveOrdersService: MoveOrdersService,
   private val marryingStatusCache: PrivateDataStoreCache<String, Result<MarryingResponse>>,
   private val startMarryingStatusCache: PrivateDataStoreCache<String, Result<StartMarryingResponse>>,
   private val serviceAppointmentsCache: PrivateDataStoreCache<String, Result<ServiceOrdersResponse>>
) :
   MoveOrdersDataStore {

   /**
    * Cached per premise id. The lambda supplies the start-marrying eligibility request, and
    * StartMarryingResponseToStatus turns a success into MarryingStatus.
    */
   override fun getStartServiceStatus(premiseId: String): Single<Either<DataError, MarryingStatus>> {
      return startMarryingStatusCache(premiseId) {
         moveOrdersService.getStartMarryingEligibility(premiseId)
      }.map { it.dataModel }
         .transformSuccess { it.map(StartMarryingResponseToStatus) }
   }

   /**
    * Uncached, so every call asks the service. StartCanAutocompleteToEitherSuccess reduces the
    * payload to a Boolean.
    */
   override fun getStartServiceCanAutocomplete(
      premiseId: String,
      wantedDate: LocalDate
   ): Single<Either<DataError, Boolean>> {
      return moveOrdersService.getStartCanAutocomplete(premiseId, wantedDate.toJavaTime())
         .map { it.dataModel }
         .transformSuccess { it.map(StartCanAutocompleteToEitherSuccess) }
   }

   /**
    * Cached per account id in the same cache that resetMarryingCache clears. The request always
    * asks for TURN_OFF orders, and StatusMapper condenses the field orders into one
    * MarryingStatus.
    */
   override fun getStopServiceStatus(accountId: String): Single<Either<DataError, MarryingStatus>> {
      return marryingStatusCache(accountId) {
         moveOrdersService.getMarryingEligibility(accountId, orderType = ServiceOrderType.TURN_OFF.keyword)
      }.map { it.dataModel }
         .transformSuccess { it.map(StatusMapper) }
   }

   /**
    * Uncached, so callers cannot tell an empty result list from a missing one.
    */
   override fun getStopServiceEligibility(accountId: String): Single<Either<DataError, List<StopServiceEligibleResult>>> {
      return moveOrdersService.eligibleStopService(accountId)
         .map { it.dataModel }
         .transformSuccess { it.map(EligibleResultsMapper) }
   }

   /**
    * Uncached; the result is the response's canAutoComplete flag.
    */
   override fun getStopServiceCanAutocomplete(
      accountId: String,
      wantedDate: LocalDate
   ): Single<Either<DataError, Boolean>> {
      return moveOrdersService.getCanAutocomplete(accountId, wantedDate.toJavaTime())
         .map { it.dataModel }
         .transformSuccess { it.map(StopServiceCanAutocompleteMapper) }
   }

   /**
    * The stop-side date lookup needs the account id as well as premise and sequence number. The
    * start-side counterpart below takes no account.
    */
   override fun getSOPremiseServiceDates(
      accountId: String,
      premiseId: String,
      premiseServiceSeqNum: Int,
      wantedDate: LocalDate
   ): Single<Either<DataError, ServiceDates>> {
      return moveOrdersService.getSOPremiseServiceDates(
         accountId,
         premiseId = premiseId,
         premiseServiceSequenceNumber = premiseServiceSeqNum,
         wantedDate = wantedDate.toJavaTime()
      ).map { it.dataModel }
         .transformSuccess { it.map(SoPremiseServiceDatesSuccessMapper) }
   }

   /**
    * Success goes through ServiceDatesToEitherSuccess rather than
    * SoPremiseServiceDatesSuccessMapper.
    */
   override fun getStartPremiseServiceDates(
      premiseId: String,
      premiseServiceSeqNum: Int,
      wantedDate: LocalDate
   ): Single<Either<DataError, ServiceDates>> {
      return moveOrdersService.getStartPremiseServiceDates(
         premiseId,
         premiseServiceSequenceNumber = premiseServiceSeqNum,
         wantedDate = wantedDate.toJavaTime()
      ).map { it.dataModel }
         .transformSuccess { it.map(ServiceDatesToEitherSuccess) }
   }

   /**
    * The parameter names differ from the service's: orderTypeCode is sent as orderType and
    * wantedByDate as requestedByDate. The date is already a String, so the caller owns its format.
    * The success payload is returned after dataModel with no mapper.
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
      body: AffectedPremiseServiceRequest
   ): Single<Either<DataError, Any>> {
      return moveOrdersService.createServiceOrders(
         accountId,
         accountType = accountType,
         contactPhoneNumber = contactPhoneNumber,
         orderType = orderTypeCode,
         premiseId = premiseId,
         remarkText = remarkText,
         requestedByName = requestedByName,
         requestedByDate = wantedByDate,
         body = body
      ).map {
         it.dataModel
      }
   }

   /**
    * Like the email and RPA calls below, the success payload passes through dataModel without
    * mapping.
    */
   override fun updateContactInfo(
      accountId: String,
      changeReason: String,
      body: NewMailingAddress
   ): Single<Either<DataError, Any>> {
      return moveOrdersService.updateContactInfo(
         accountId, changeReason = changeReason, body = body
      ).map {
         it.dataModel
      }
   }

   /**
    * toEmail is sent as the service's email parameter. The three confirmation methods differ only
    * in body type and in whether an account id is sent.
    */
   override fun createStopServiceEmailConfirmation(
      accountId: String,
      toEmail: String,
      body: StopServiceEmailConfirmationBody
   ): Single<Either<DataError, Any>> =
      moveOrdersService.createStopServiceEmailConfirmation(
         accountId,
         email = toEmail,
         body = body
      ).map { it.dataModel }

   override fun createStartServiceEmailConfirmation(
      toEmail: String,
      body: StartServiceEmailConfirmationBody
   ): Single<Either<DataError, Any>> =
      moveOrdersService.createStartServiceEmailConfirmation(
         email = toEmail,
         body = body
      ).map { it.dataModel }

   override fun createMoveServiceEmailConfirmation(
      accountId: String,
      toEmail: String,
      body: MoveServiceEmailConfirmationBody
   ): Single<Either<DataError, Any>> =
      moveOrdersService.createMoveServiceEmailConfirmation(
         accountId,
         email = toEmail,
         body = body
      ).map { it.dataModel }

   /**
    * RPA requests send no recipient address, only premise and, for a move, account ids.
    */
   override fun createMoveServiceRPAEmail(
      accountId: String,
      premiseId: String,
      body: MoveServiceRPAEmailBody
   ): Single<Either<DataError, Any>> =
      moveOrdersService.createMoveServiceRPAEmail(accountId, premiseId = premiseId, body = body)
         .map { it.dataModel }

   override fun createStartServiceRPAEmail(
      premiseId: String,
      body: StartServiceRPAEmailBody
   ): Single<Either<DataError, Any>> =
      moveOrdersService.createStartServiceRPAEmail(
         premiseId = premiseId,
         body = body
      ).map { it.dataModel }

   /**
    * Applies the cache's minus-assign operator for accountId. Only the getServiceAppointments
    * loader calls this.
    */
   private fun resetMarryingCache(accountId: String) {
      marryingStatusCache -= accountId
   }

   override fun getServiceAppointments(
      accountId: String,
      accountStatus: String
   ): Single<Either<DataError, List<ServiceOrder>>> {
      // Keyed only by accountId, so accountStatus does not distinguish cache entries. The loader
      // clears the stop-status entry before issuing its request.
      return serviceAppointmentsCache(accountId) {
         // Loading fresh appointments invalidates the cached stop-service status
         resetMarryingCache(accountId)
         moveOrdersService.getServiceAppointments(
            accountId,
            accountStatus = accountStatus
         )
      }.map { it.dataModel }
         .map { result ->
            result.map { response ->
               ServiceOrdersMapper(response)
            }
         }
         .transformError {
            // On the error path, a DataError becomes an empty success list, so a failed load looks
            // like an account with no appointments.
            Single.just(Either.right(emptyList<ServiceOrder>()))
         }
   }
}
