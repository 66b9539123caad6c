package com.solretia.weenergies.datastore

import arrow.core.Either

import com.solretia.weenergies.appKodein
import com.solretia.weenergies.service.NeedsMaintenanceService
import com.solretia.weenergies.service.NeedsUpdateService
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.UnavailableService
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.SharedSingleSubscription

import io.reactivex.Single

import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference

import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

import timber.log.Timber

/* Retrofit */

/**
 * Extension property for a [Result]<T> object to convert it to an [Either] holding the body if the
 * response has a body or return a DataError item with an [HttpError] model if there is an error.
 */
val <T> Result<T>.dataModel: Either<DataError, T>
    get() = this.toDataModel { toHttpError() }

@JvmName("dataModelOf") fun <T> getDataModel(result: Result<T>) = result.dataModel
@JvmName("dataModelExt") fun <T> Result<T>.getDataModel() = dataModel

/**
 * Extension function for a [Result]<T> object to convert it to an [Either] holding the body if the
 * response has a body or return a DataError item with an [HttpError] model if there is an error.
 * The errorProcessor is used to convert the Response<T> object to HttpError item.
 */
fun <T> Result<T>.toDataModel(errorProcessor: Response<*>.() -> HttpError<*>): Either<DataError, T> {
    // Null when the call failed before any HTTP response arrived, such as an I/O error. That case
    // is handled after the when block.
    val response = this.response()

    if (response != null) {
        // This is built for every response, including successful ones, so errorProcessor must cope
        // with a 2xx response.
        val httpError = errorProcessor(response)
        // let's first check if there is an error that we are expecting; if we received a
        // 301 NeedsUpdate, 401 Unauthorized error, 502 ApplicationMaintenance,
        // or 503 ApplicationUnavailable
        when {
            // The specific codes are tested before the 400..499 and 500..599 ranges. Moving them
            // later would turn 401 into ClientError and 503 into ServerError, skipping the service
            // updates.
            response.code() == 301 -> {
                // if the response is a NeedsUpdate error, set the flag for the app
                val needsUpdateService: NeedsUpdateService by appKodein.Instance(TT(object : TypeReference<NeedsUpdateService>() {}), null)
                needsUpdateService.needsUpdateState.onNext(true)
                return HttpResponseError.NeedsUpdate(httpError).getDataModelError()
            }

            response.code() == 401 -> {
                // if we get a response of unauthorized, clear the token
                val tokenService: TokenService by appKodein.Instance(TT(object : TypeReference<TokenService>() {}), null)
                // The token is cleared on every 401, whichever request produced it.
                tokenService.clearToken()

                Timber.w("Clearing token due to 401 error!")

                return HttpResponseError.Unauthorized(httpError).getDataModelError()
            }

            // A 502 with any other apigee error falls through to ServerError.
            response.code() == 502 && httpError.apigeeError == ApigeeError.APPLICATION_MAINTENANCE -> {
                // if the apigee error is an ApplicationMaintenance error, set the flags
                // for the app to handle it
                val appMaintenance: NeedsMaintenanceService by appKodein.Instance(TT(object : TypeReference<NeedsMaintenanceService>() {}), null)
                appMaintenance.maintenanceParams.onNext(
                    MaintenanceParams(
                        boolean = true,
                        title = (httpError.apigeeError as ApigeeError).title,
                        message = (httpError.apigeeError as ApigeeError).message
                    )
                )

                return HttpResponseError.ApplicationMaintenance(httpError).getDataModelError()
            }

            response.code() == 503 -> {
                // if the response is an ApplicationUnavailable error, set the flag
                // for the app to handle it
                val unavailableService: UnavailableService by appKodein.Instance(TT(object : TypeReference<UnavailableService>() {}), null)
                unavailableService.unavailableState.onNext(true)

                return HttpResponseError.ApplicationUnavailable(httpError).getDataModelError()
            }

            (400..499).contains(response.code()) -> {
                return HttpResponseError.ClientError(httpError).getDataModelError()
            }

            (500..599).contains(response.code()) -> {
                return HttpResponseError.ServerError(httpError).getDataModelError()
            }

            // Reached only for non-2xx codes outside 400..599, such as 1xx or a 3xx other than
            // 301.
            response.isSuccessful.not() -> {
                return HttpResponseError.UnsuccessfulErrorCode(httpError)
                    .getDataModelError()
            }

            // A 2xx response with no body, such as 204, is reported as an error, not as a success.
            response.body() == null -> {
                return HttpResponseError.NoResultBody(httpError).getDataModelError()
            }

            else -> {
                // The body is non-null here because the previous branch returned on a null body.
                return response.body()!!.getDataModelSuccess()
            }
        }
    }

    // if we have retrieved no result from the service call, then either
    // there is no internet connection or an unknown error has occurred
    val networkService: NetworkService by appKodein.Instance(TT(object : TypeReference<NetworkService>() {}), null)
    // With no response at all, the current connectivity alone decides between NoInternetConnection
    // and Unknown. The original cause is not inspected.
    return if (networkService.isNetworkConnected.not()) {
        DataError.NoInternetConnection.getDataModelError()
    } else {
        DataError.Unknown.getDataModelError()
    }
}

/**
 * serviceCall only runs inside the block handed to cache, so the cache decides whether the call
 * happens for this key.
 */
fun <Service, Key : Any, Result : Any> Service.withCache(
    cache: PrivateDataStoreCache<Key, Result>,
    key: Key,
    serviceCall: Service.(Key) -> Single<Result>
): Single<Result> = cache(key) { serviceCall(key) }

/**
 * Same body as the single-key overload, with the bound limiting Key to a Pair.
 */
fun <Service, C1, C2, Key : Pair<C1, C2>, Result : Any> Service.withCache(
    cache: PrivateDataStoreCache<Key, Result>,
    key: Key,
    serviceCall: Service.(Key) -> Single<Result>
): Single<Result> = cache(key) { serviceCall(key) }

fun <Service, C1, C2, C3, Key : Triple<C1, C2, C3>, Result : Any> Service.withCache(
    cache: PrivateDataStoreCache<Key, Result>,
    key: Key,
    serviceCall: Service.(Key) -> Single<Result>
): Single<Result> = cache(key) { serviceCall(key) }

/**
 * The id and the block that builds the Single go to sharedSingle, which decides whether
 * serviceCall runs.
 */
fun <Service, Id : Any, Result> Service.shareUsingId(
    sharedSingle: SharedSingleSubscription<Result>,
    id: Id,
    serviceCall: Service.(Id) -> Single<Result>
): Single<Result> = sharedSingle(id) { serviceCall(id) }

/**
 * Same body as the single-id overload, with the bound limiting Id to a Pair.
 */
fun <Service, C1, C2, Id : Pair<C1, C2>, Result> Service.shareUsingId(
    sharedSingle: SharedSingleSubscription<Result>,
    id: Id,
    serviceCall: Service.(Id) -> Single<Result>
): Single<Result> = sharedSingle(id) { serviceCall(id) }

fun <Service, C1, C2, C3, Id : Triple<C1, C2, C3>, Result> Service.shareUsingId(
    sharedSingle: SharedSingleSubscription<Result>,
    id: Id,
    serviceCall: Service.(Id) -> Single<Result>
): Single<Result> = sharedSingle(id) { serviceCall(id) }
