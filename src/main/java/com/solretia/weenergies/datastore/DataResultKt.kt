/*
 * Wraps results as Arrow Either values with DataError on the left, turns a failed Retrofit
 * Response into an HttpError by reading its error body as JSON, and feeds Either values into
 * RxJava streams. toStripeOrApigeeError reads the error body once through errorBodyString and
 * hands that string to both parsers. It tries the Stripe format first and uses the Apigee format
 * when that yields NONE. Each parser falls back to NONE or UNKNOWN when the body is absent or
 * malformed. getApigeeError stores the body in ErrorHolder before parsing, and its follow-up
 * lookups reparse ErrorHolder.errorString, so that order must stay.
 */
package com.solretia.weenergies.datastore

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.solretia.weenergies.utils.findKey
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.WeakHashMap
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * JSON keys that findError looks for; RESULT_CODE wins when both are present.
 */
private const val ERROR_CODE = "errorcode"

/**
 * The only errorcode value that findError maps to APPLICATION_MAINTENANCE; any other value gives
 * UNKNOWN.
 */
private const val MESSAGE_ERROR_CODE = "messaging.adaptors.http.flow.ApplicationNotFound"

private const val RESULT_CODE = "ResultCode"

/**
 * Built once and shared, since a Unit success carries no per-call data.
 */
val dataModelUnit: Either<DataError, Unit> = Unit.dataModelSuccess

@JvmName("dataModelUnitOf") fun getDataModelUnit() = dataModelUnit

val <T> T.dataModelSuccess: Either<DataError, T>
    get() = Either.right(this)

@JvmName("dataModelSuccessOf") fun <T> getDataModelSuccess(value: T) = value.dataModelSuccess
@JvmName("dataModelSuccessExt") fun <T> T.getDataModelSuccess() = dataModelSuccess

/**
 * The right side is Nothing, so this value can be returned wherever any Either<DataError, T> is
 * expected.
 */
val DataError.dataModelError: Either<DataError, Nothing>
    get() = Either.left(this)

@JvmName("dataModelErrorOf") fun getDataModelError(error: DataError) = error.dataModelError
@JvmName("dataModelErrorExt") fun DataError.getDataModelError() = dataModelError

/** Error bodies read so far. One Result can reach several subscribers (MemCache, sharedSingle), on other threads. */
private val errorBodyStrings = WeakHashMap<ResponseBody, String>()

/** The error body can only be read once: it is read on first use and the same string is given to every reader. */
private val Response<*>.errorBodyString: String?
    get() = errorBody()?.let { body -> synchronized(errorBodyStrings) { errorBodyStrings.getOrPut(body, body::string) } }

/**
 * Stripe parsing comes first because Apigee parsing always yields some ApigeeError, even UNKNOWN,
 * so it could never fall through to Stripe. A body with a recognised "code" key becomes a Stripe
 * error, and anything yielding NONE goes to the Apigee parser.
 */
fun Response<*>.toStripeOrApigeeError(): HttpError<*> {
    // The error body can only be read once, so both parsers share the same string
    val errorString = errorBodyString
    // errorString is null when there is no error body, and then both parsers return their empty
    // result without parsing.
    val stripeError = toStripeError(errorString)
    return if (stripeError.apigeeError is StripeErrorData.NONE) {
        toHttpError(errorString)
    } else {
        stripeError
    }
}

fun Response<*>.toHttpError(cachedErrorString: String? = null): HttpError<*> {
    val code = this.code()
    val message = this.message()
    val url = this.raw().request().url().toString()
    // With no cached string, getApigeeError reads the body through errorBodyString, which reuses
    // any earlier read.
    val apiError: ApigeeError = getApigeeError(cachedErrorString)
    return HttpError(
        errorCode = code,
        errorMessage = message,
        requestUrl = url,
        apigeeError = apiError
    )
}

fun Response<*>.toStripeError(cachedErrorString: String? = null): HttpError<StripeErrorData> {
    val code = this.code()
    val message = this.message()
    val url = this.raw().request().url().toString()
    val error: StripeErrorData = getStripeError(cachedErrorString)
    return HttpError(
        errorCode = code,
        errorMessage = message,
        requestUrl = url,
        apigeeError = error
    )
}

/**
 * Only parses when the body and its source exist; otherwise NONE is returned without touching the
 * body.
 */
private fun Response<*>.getStripeError(cachedErrorString: String? = null): StripeErrorData {
    var resultCode = StripeErrorData.NONE.resultCode
    if (errorBody() != null &&
        errorBody()?.source() != null
    ) {
        resultCode = try {
            val jsonObject = JsonParser.parseString(cachedErrorString ?: errorBodyString ?: "").asJsonObject
            when (val keyElement = jsonObject.findKey("code")) {
                is None -> StripeErrorData.NONE.resultCode
                is Some -> keyElement.t.asJsonPrimitive.asString.let { code ->
                    // declined cards carry the specific reason in "decline_code"
                    if (code == "card_declined") {
                        // For example, code "card_declined" with decline_code "insufficient_funds"
                        // yields "insufficient_funds"; without decline_code it stays
                        // "card_declined".
                        when (val keyElement = jsonObject.findKey("decline_code")) {
                            is None -> code
                            is Some -> keyElement.t.asJsonPrimitive.asString
                        }
                    } else {
                        code
                    }
                }
            }
        } catch (ex: JsonSyntaxException) {
            StripeErrorData.NONE.resultCode
        } catch (ex: IllegalStateException) {
            StripeErrorData.NONE.resultCode
        } catch (ex: NumberFormatException) {
            StripeErrorData.NONE.resultCode
        }
        // The resolved code string is mapped to a StripeErrorData entry here.
        return StripeErrorData.matches(resultCode)
    }
    return StripeErrorData.NONE
}

/**
 * Returns a numeric code. For example, {"ResultCode": 42, "errorcode": "x"} gives 42. A
 * non-numeric ResultCode throws NumberFormatException, which getApigeeError catches.
 */
private fun JsonObject.findError(): Int {
    val resultCode: Option<JsonElement> = findKey(RESULT_CODE)
    val errorCode: Option<JsonElement> = findKey(ERROR_CODE)
    // resultCode has priority over errorCode
    return if (resultCode.isDefined()) {
        when (resultCode) {
            is None -> ApigeeError.UNKNOWN.resultCode
            is Some -> resultCode.t.asJsonPrimitive.asInt
        }
    } else if (errorCode.isDefined()) {
        when (errorCode) {
            is None -> ApigeeError.UNKNOWN.resultCode
            is Some -> when (errorCode.t.asJsonPrimitive.asString) {
                MESSAGE_ERROR_CODE -> ApigeeError.APPLICATION_MAINTENANCE.resultCode
                else -> ApigeeError.UNKNOWN.resultCode
            }
        }
    } else {
        ApigeeError.UNKNOWN.resultCode
    }
}

/**
 * Mirrors getStripeError but parses through ErrorHolder and may then fill in title or message on
 * the matched error.
 */
private fun Response<*>.getApigeeError(cachedErrorString: String? = null): ApigeeError {
    var resultCode = ApigeeError.UNKNOWN.resultCode
    if (errorBody() != null &&
        errorBody()?.source() != null
    ) {
        resultCode = try {
            ErrorHolder.setError(cachedErrorString ?: errorBodyString ?: "")
            val jsonObject = JsonParser.parseString(ErrorHolder.errorString).asJsonObject
            jsonObject.findError()
        } catch (ex: JsonSyntaxException) {
            ApigeeError.UNKNOWN.resultCode
        } catch (ex: IllegalStateException) {
            ApigeeError.UNKNOWN.resultCode
        } catch (ex: NumberFormatException) {
            ApigeeError.UNKNOWN.resultCode
        }
        // matches maps the numeric code to an ApigeeError.
        val apigeeError = ApigeeError.matches(resultCode)
        // These extra lookups run outside the try above, so a missing field or empty array here
        // keeps the matched error rather than turning it into UNKNOWN.
        return if (apigeeError == ApigeeError.APPLICATION_MAINTENANCE) {
            // The fields below are written onto the object that matches returned. Any holder of
            // that object sees the latest values until the next write.
            val jsonObject = JsonParser.parseString(ErrorHolder.errorString).asJsonObject
            apigeeError.also {
                // toString gives JSON text with quotes, so {"ErrorDescription":"Down"} becomes
                // "\"Down\"" and then Down; every quote character is removed, not only the outer
                // ones.
                it.title = jsonObject.get("ErrorDescription").toString().replace("\"", "")
                it.message = jsonObject.get("ErrorMessage").toString().replace("\"", "")
            }
        } else if (apigeeError == ApigeeError.ADD_ACH_FAILED) {
            val jsonObject = JsonParser.parseString(ErrorHolder.errorString).asJsonObject
            // getAsJsonObject and getAsJsonArray return null for absent keys, so the safe calls
            // and firstOrNull cover a missing object, a missing array or an empty one.
            val customFriendlyMessageDTO = jsonObject.getAsJsonObject("ValidationFailureReasons")?.getAsJsonArray("CustomFriendlyMessageDTO")
            apigeeError.also {
                // Reset when the entry is missing, so no message from an earlier failure is kept.
                it.message = customFriendlyMessageDTO?.firstOrNull()?.asJsonObject?.get("MessageText")?.toString()?.replace("\"", "") ?: ""
            }
        } else if (apigeeError == ApigeeError.ADD_ACH_TOO_MANY_ATTEMPTS) {
            // Same extraction as ADD_ACH_FAILED, including the reset to an empty message.
            val jsonObject = JsonParser.parseString(ErrorHolder.errorString).asJsonObject
            val customFriendlyMessageDTO = jsonObject.getAsJsonObject("ValidationFailureReasons")?.getAsJsonArray("CustomFriendlyMessageDTO")
            apigeeError.also {
                it.message = customFriendlyMessageDTO?.firstOrNull()?.asJsonObject?.get("MessageText")?.toString()?.replace("\"", "") ?: ""
            }
        } else {
            apigeeError
        }
    }
    // Reached only when there is no error body or source.
    return ApigeeError.UNKNOWN
}

/**
 * Calls lambda only for an HttpResponseError whose response holds an ApigeeError; every other
 * DataError yields unused. T is their common supertype, for example mapApigeeError(false) { it ==
 * ApigeeError.ADD_ACH_FAILED } gives Boolean.
 */
inline fun <T, S1 : T, S2 : T> DataError.mapApigeeError(unused: S1, lambda: (ApigeeError) -> S2): T =
    this.run {
        when (this) {
            is HttpResponseError -> {
                when (val error = this.response.apigeeError) {
                    is ApigeeError -> lambda(error)
                    else -> unused
                }
            }
            else -> unused
        }
    }

/**
 * Same selection as mapApigeeError but for StripeErrorData; a response holding an ApigeeError
 * yields unused.
 */
fun <T, S1 : T, S2 : T> DataError.mapStripeError(unused: S1, lambda: (StripeErrorData) -> S2): T =
    this.run {
        when (this) {
            is HttpResponseError -> {
                when (val error = this.response.apigeeError) {
                    is StripeErrorData -> lambda(error)
                    else -> unused
                }
            }
            else -> unused
        }
    }

/**
 * Right goes to onSuccess. Left goes to onError, whose default re-emits the same DataError as a
 * one-item stream, so the error passes through while the success type changes to R.
 */
fun <T, R> Either<DataError, T>.flatMapFlowable(
    onError: (DataError) -> Flowable<Either<DataError, R>> = { Flowable.just(it.dataModelError) },
    onSuccess: (T) -> Flowable<Either<DataError, R>>
): Flowable<Either<DataError, R>> =
    when (this) {
        is Either.Right -> onSuccess(this.b)
        is Either.Left -> onError(this.a)
    }

/**
 * Same branching as flatMapFlowable, for Observable.
 */
fun <T, R> Either<DataError, T>.flatMapObservable(
    onError: (DataError) -> Observable<Either<DataError, R>> = { Observable.just(it.dataModelError) },
    onSuccess: (T) -> Observable<Either<DataError, R>>
): Observable<Either<DataError, R>> =
    when (this) {
        is Either.Right -> onSuccess(this.b)
        is Either.Left -> onError(this.a)
    }

/**
 * Same branching as flatMapFlowable, for Single.
 */
fun <T, R> Either<DataError, T>.flatMapSingle(
    onError: (DataError) -> Single<Either<DataError, R>> = { Single.just(it.dataModelError) },
    onSuccess: (T) -> Single<Either<DataError, R>>
): Single<Either<DataError, R>> =
    when (this) {
        is Either.Right -> onSuccess(this.b)
        is Either.Left -> onError(this.a)
    }

/**
 * Same branching as flatMapFlowable; the default error path emits one item instead of completing
 * empty.
 */
fun <T, R> Either<DataError, T>.flatMapMaybe(
    onError: (DataError) -> Maybe<Either<DataError, R>> = { Maybe.just(it.dataModelError) },
    onSuccess: (T) -> Maybe<Either<DataError, R>>
): Maybe<Either<DataError, R>> =
    when (this) {
        is Either.Right -> onSuccess(this.b)
        is Either.Left -> onError(this.a)
    }

/**
 * Returns the receiver unchanged, so it can sit inside a call chain.
 */
fun DataError.log(): DataError = this
