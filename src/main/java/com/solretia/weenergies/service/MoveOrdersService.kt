/*
 * Declares the Retrofit endpoints for stopping, moving and starting service: eligibility and
 * autocomplete checks, available service dates, existing orders, contact-info updates, order
 * creation, and the follow-up RPA and confirmation emails. Each call returns a Single wrapping a
 * Retrofit Result, so a network failure arrives as a Result holding the error instead of as
 * onError, and callers must check the error and the HTTP response themselves. Stop and move calls
 * name the account in the path, while the start calls under accounts/start identify the request
 * only by premise id. The interface holds no state, so the caller decides the order of calls, such
 * as eligibility before order creation.
 */
package com.solretia.weenergies.service

import com.solretia.weenergies.models.AffectedPremiseServiceRequest
import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.models.MoveServiceEmailConfirmationBody
import com.solretia.weenergies.models.MoveServiceRPAEmailBody
import com.solretia.weenergies.models.NewMailingAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.ServiceOrderType
import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.StopServiceCanAutocompleteResponse
import com.solretia.weenergies.models.StopServiceEligibleResponse
import com.solretia.weenergies.models.StopServiceEmailConfirmationBody

import io.reactivex.Single

import java.time.LocalDate

import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method defaults CompanyId to the same literal. Several defaulted parameters come before
 * required ones, so a Kotlin caller that skips a default must pass the later arguments by name.
 */
interface MoveOrdersService {

    /**
     * Retrofit URL-encodes accountId before putting it into the path.
     */
    @GET("accounts/{accountId}/stopservice-eligibility")
    fun eligibleStopService(
        @Path("accountId") accountId: String,
        @Query("CompanyId") company: String = "35"
    ): Single<Result<StopServiceEligibleResponse>>

    /**
     * With no string converter registered for LocalDate, Retrofit uses toString, which gives the
     * ISO year-month-day form. orderType defaults to the TURN_OFF keyword.
     */
    @GET("accounts/{accountId}/canautocomplete")
    fun getCanAutocomplete(
        @Path("accountId") accountId: String,
        @Query("WantedByDate") wantedDate: LocalDate,
        @Query("ServiceOrderType") orderType: String = ServiceOrderType.TURN_OFF.keyword,
        @Query("CompanyId") company: String = "35"
    ): Single<Result<StopServiceCanAutocompleteResponse>>

    /**
     * Here orderType has no default and follows the defaulted company, so a call that omits
     * company must name orderType.
     */
    @GET("accounts/{accountId}/somarrying-eligibility")
    fun getMarryingEligibility(
        @Path("accountId") accountId: String,
        @Query("CompanyId") company: String = "35",
        @Query("ServiceOrderType") orderType: String
    ): Single<Result<MarryingResponse>>

    /**
     * Looks up dates for one service line at a premise, chosen by PremiseServiceSeqNum. The date
     * goes out as WantedDate, not as the WantedByDate name used by the autocomplete checks.
     */
    @GET("accounts/{accountId}/serviceorderdates")
    fun getSOPremiseServiceDates(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("PremiseId") premiseId: String,
        @Query("PremiseServiceSeqNum") premiseServiceSequenceNumber: Int,
        @Query("ServiceOrderType") orderType: String = ServiceOrderType.TURN_OFF.keyword,
        @Query("WantedDate") wantedDate: LocalDate
    ): Single<Result<ServiceDates>>

    /**
     * Asks for at most 20 orders unless overridden. accountStatus is required, and regulatory-only
     * filtering is off by default.
     */
    @GET("accounts/{accountId}/service-orders")
    fun getServiceAppointments(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("IsRegulatoryOnly") isRegulatoryOnly: Boolean = false,
        @Query("AccountStatus") accountStatus: String,
        @Query("MaximumNumberOfOrdersToMatch") maximumNumberOfOrdersToMatch: Int = 20
    ): Single<Result<ServiceOrdersResponse>>

    /**
     * The new mailing address travels as the request body. The response type is Any, so the Result
     * is useful only for its success or failure.
     */
    @PATCH("accounts/{accountId}/contact-info")
    fun updateContactInfo(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ChangeReason") changeReason: String,
        @Query("NewMarketingContactPreference") marketingContactPreference: Boolean = false,
        @Body body: NewMailingAddress
    ): Single<Result<Any>>

    /**
     * The wanted date is a String here rather than a LocalDate, so the caller must format it. The
     * three Boolean flags are non-null and are always sent as true or false.
     */
    @POST("accounts/{accountId}/service-orders")
    fun createServiceOrders(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("AccountType") accountType: String,
        @Query("ContactPhoneNumber") contactPhoneNumber: String,
        @Query("CreateNewContract") createNewContract: Boolean = false,
        @Query("Hold") doesHoldAccount: Boolean = false,
        @Query("KeepContractActive") keepContractActive: Boolean = false,
        @Query("OrderTypeCode") orderType: String,
        @Query("PremiseId") premiseId: String,
        @Query("RemarkText") remarkText: String,
        @Query("RequestedByName") requestedByName: String,
        @Query("WantedByDate") requestedByDate: String,
        @Body body: AffectedPremiseServiceRequest
    ): Single<Result<Any>>

    /**
     * The default ServiceOrderType is capitalised Move, while the confirmation calls below default
     * to lower-case move and stop.
     */
    @POST("accounts/{accountId}/service-order-rpa")
    fun createMoveServiceRPAEmail(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ServiceOrderType") type: String = "Move",
        @Query("PremiseId") premiseId: String,
        @Body body: MoveServiceRPAEmailBody
    ): Single<Result<Any>>

    /**
     * Uses the same path as createStopServiceEmailConfirmation; only the default
     * ServiceRequestType and the body type differ. The recipient address goes in the query
     * parameter named to.
     */
    @POST("accounts/{accountId}/service-order-confirmation")
    fun createMoveServiceEmailConfirmation(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ServiceRequestType") type: String = "move",
        @Query("to") email: String,
        @Body body: MoveServiceEmailConfirmationBody
    ): Single<Result<Any>>

    /**
     * Keeping the default stop type pairs the request type with the stop body it sends.
     */
    @POST("accounts/{accountId}/service-order-confirmation")
    fun createStopServiceEmailConfirmation(
        @Path("accountId") accountId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ServiceRequestType") type: String = "stop",
        @Query("to") email: String,
        @Body body: StopServiceEmailConfirmationBody
    ): Single<Result<Any>>

    /**Start Service API's**/

    @GET("accounts/start/somarrying-eligibility")
    fun getStartMarryingEligibility(
        @Query("PremiseId") premiseId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("ServiceOrderType") orderType: String = ServiceOrderType.TURN_ON.keyword
    ): Single<Result<StartMarryingResponse>>

    /**
     * Start counterpart keyed by premise instead of account. It reuses the stop autocomplete
     * response type, and orderType defaults to TURN_ON.
     */
    @GET("accounts/start/canautocomplete")
    fun getStartCanAutocomplete(
        @Query("PremiseId") premiseId: String,
        @Query("WantedByDate") wantedDate: LocalDate,
        @Query("ServiceOrderType") orderType: String = ServiceOrderType.TURN_ON.keyword,
        @Query("CompanyId") companyId: String = "35"
    ): Single<Result<StopServiceCanAutocompleteResponse>>

    /**
     * Same query as getSOPremiseServiceDates, except that the premise id is the only identifier
     * and no account appears in the path.
     */
    @GET("accounts/start/serviceorderdates")
    fun getStartPremiseServiceDates(
        @Query("PremiseId") premiseId: String,
        @Query("CompanyId") companyId: String = "35",
        @Query("PremiseServiceSeqNum") premiseServiceSequenceNumber: Int,
        @Query("ServiceOrderType") orderType: String = ServiceOrderType.TURN_ON.keyword,
        @Query("WantedDate") wantedDate: LocalDate
    ): Single<Result<ServiceDates>>

    /**
     * Ties the RPA request to the premise id alone, with the default type Start capitalised like
     * Move.
     */
    @POST("accounts/start/service-order-rpa")
    fun createStartServiceRPAEmail(
        @Query("CompanyId") companyId: String = "35",
        @Query("ServiceOrderType") type: String = "Start",
        @Query("PremiseId") premiseId: String,
        @Body body: StartServiceRPAEmailBody
    ): Single<Result<Any>>

    /**
     * Only the recipient and the body identify this confirmation, since no account appears in the
     * path.
     */
    @POST("accounts/start/service-order-confirmation")
    fun createStartServiceEmailConfirmation(
        @Query("CompanyId") companyId: String = "35",
        @Query("ServiceRequestType") type: String = "start",
        @Query("to") email: String,
        @Body body: StartServiceEmailConfirmationBody
    ): Single<Result<Any>>
}
