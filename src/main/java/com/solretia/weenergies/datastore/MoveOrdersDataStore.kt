/*
 * Contract for the start, move and stop service flows, keyed by premise, account or both. Every
 * call returns an RxJava Single wrapping an Arrow Either, so the caller handles a DataError on the
 * left and the result on the right. Dates for availability checks use the threeten LocalDate,
 * while service orders take their date as text.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.models.AffectedPremiseServiceRequest
import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.models.MoveServiceEmailConfirmationBody
import com.solretia.weenergies.models.MoveServiceRPAEmailBody
import com.solretia.weenergies.models.NewMailingAddress
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.ServiceOrder
import com.solretia.weenergies.models.StartServiceEmailConfirmationBody
import com.solretia.weenergies.models.StartServiceRPAEmailBody
import com.solretia.weenergies.models.StopServiceEligibleResult
import com.solretia.weenergies.models.StopServiceEmailConfirmationBody

import io.reactivex.Single

import org.threeten.bp.LocalDate

interface MoveOrdersDataStore {
    /**
     * The start flow is keyed only by premise, unlike the move and stop calls, which also take an
     * accountId.
     */
    fun getStartServiceStatus(
        premiseId: String
    ): Single<Either<DataError, MarryingStatus>>

    fun getStartServiceCanAutocomplete(
        premiseId: String,
        wantedDate: LocalDate
    ): Single<Either<DataError, Boolean>>

    /**
     * premiseServiceSeqNum picks one service at the premise, and wantedDate is the date the dates
     * are checked against.
     */
    fun getStartPremiseServiceDates(
        premiseId: String,
        premiseServiceSeqNum: Int,
        wantedDate: LocalDate
    ): Single<Either<DataError, ServiceDates>>

    /**
     * Results typed Any give the caller nothing beyond success or a DataError, and the same holds
     * for the other create and update calls here.
     */
    fun createStartServiceRPAEmail(
        premiseId: String,
        body: StartServiceRPAEmailBody
    ): Single<Either<DataError, Any>>

    fun createStartServiceEmailConfirmation(
        toEmail: String,
        body: StartServiceEmailConfirmationBody
    ): Single<Either<DataError, Any>>

    /**
     * Same inputs as getStartPremiseServiceDates plus an accountId, and it returns the same
     * ServiceDates type.
     */
    fun getSOPremiseServiceDates(
        accountId: String,
        premiseId: String,
        premiseServiceSeqNum: Int,
        wantedDate: LocalDate
    ): Single<Either<DataError, ServiceDates>>
    
    fun createMoveServiceRPAEmail(
        accountId: String,
        premiseId: String,
        body: MoveServiceRPAEmailBody
    ): Single<Either<DataError, Any>>

    fun createMoveServiceEmailConfirmation(
        accountId: String,
        toEmail: String,
        body: MoveServiceEmailConfirmationBody
    ): Single<Either<DataError, Any>>

    fun getStopServiceStatus(
        accountId: String
    ): Single<Either<DataError, MarryingStatus>>

    /**
     * Eligibility comes back as a list of results, one account possibly yielding several, or an
     * empty list.
     */
    fun getStopServiceEligibility(
        accountId: String
    ): Single<Either<DataError, List<StopServiceEligibleResult>>>

    fun getStopServiceCanAutocomplete(
        accountId: String,
        wantedDate: LocalDate
    ): Single<Either<DataError, Boolean>>

    fun createStopServiceEmailConfirmation(
        accountId: String,
        toEmail: String,
        body: StopServiceEmailConfirmationBody
    ): Single<Either<DataError, Any>>

    /**
     * changeReason travels with the new mailing address in the same request.
     */
    fun updateContactInfo(
        accountId: String,
        changeReason: String,
        body: NewMailingAddress
    ): Single<Either<DataError, Any>>

    /**
     * All order fields are plain strings, including wantedByDate, so any date formatting must
     * happen before this call, unlike the LocalDate parameters elsewhere.
     */
    fun createServiceOrders(
        accountId: String,
        accountType: String,
        contactPhoneNumber: String,
        orderTypeCode: String,
        premiseId: String,
        requestedByName: String,
        wantedByDate: String,
        remarkText: String,
        body: AffectedPremiseServiceRequest
    ): Single<Either<DataError, Any>>

    /**
     * accountStatus is passed alongside the account to filter or qualify the appointment list.
     */
    fun getServiceAppointments(
        accountId: String,
        accountStatus: String,
    ): Single<Either<DataError, List<ServiceOrder>>>
}
