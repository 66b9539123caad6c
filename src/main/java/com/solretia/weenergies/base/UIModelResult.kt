package com.solretia.weenergies.base

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.NavigatorProcessor

/**
 * Result handed from a view model to its view: a UI error or the UI model.
 */
typealias UIModelResult<T> = Either<UIError, T>

/**
 * Returns UI model Unit success result
 */
val uiModelUnit: Either<UIError, Unit> = Unit.uiModelSuccess

@JvmName("uiModelUnitOf") fun getUiModelUnit() = uiModelUnit

/**
 * Returns UI model success result.
 *
 * @receiver value to be returned as success
 */

val <T> T.uiModelSuccess: Either<UIError, T>
    get() = Either.right(this)

@JvmName("uiModelSuccessOf") fun <T> getUiModelSuccess(model: T) = model.uiModelSuccess
@JvmName("uiModelSuccessExt") fun <T> T.getUiModelSuccess() = uiModelSuccess

/**
 * Returns UI model error result
 */

val UIError.uiModelError: Either<UIError, Nothing>
    get() = Either.left(this)

@JvmName("uiModelErrorOf") fun getUiModelError(error: UIError) = error.uiModelError
@JvmName("uiModelErrorExt") fun UIError.getUiModelError() = uiModelError

/**
 * Map DOMAIN data into UI error and UI model.
 *
 * @param onError is lambda defining error mapping.
 * @param onSuccess is lambda defining data model -> UI model mapping
 *
 * @receiver DOMAIN result which needs to be mapped.
 * @return Mapped data into corresponding UI results
 */

inline fun <D, V> Either<DataError, D>.toViewModelResult(
    onError: (DataError) -> UIError,
    onSuccess: (D) -> V
): Either<UIError, V> = when (this) {
    is Either.Right -> onSuccess.invoke(b).uiModelSuccess
    is Either.Left -> processDefaultUiError(a, onError).uiModelError
}

/**
 * Convert DOMAIN result of type Unit into UI model result.
 *
 * @param onError is lambda defining error mapping.
 *
 * @receiver DOMAIN result with Unit type.
 *
 * @return cached [uiModelUnit]
 */
inline fun Either<DataError, Unit>.toViewModelUnit(
    onError: (DataError) -> UIError = { UIError.General }
): Either<UIError, Unit> = when (this) {
    is Either.Right -> uiModelUnit
    is Either.Left -> processDefaultUiError(a, onError).uiModelError
}

/**
 * Unlike toViewModelResult, the success value passes through unmapped, and there is no default
 * error mapper.
 */
inline fun <D> Either<DataError, D>.toViewModel(
    onError: (DataError) -> UIError
): Either<UIError, D> = when (this) {
    is Either.Right -> b.uiModelSuccess
    is Either.Left -> processDefaultUiError(a, onError).uiModelError
}

/**
 * Map DOMAIN result into UI model result and submit resolved value to the navigator processor.
 *
 * @receiver RX subject which holds value for next event.
 *
 * @param value DOMAIN result
 *
 * @param onError Default callback invoked when any error from data layer occurs.
 */
fun <T> NavigatorProcessor<Either<UIError, T>>.submitResult(
    value: Either<DataError, T>,
    onError: (DataError) -> UIError = { UIError.General }
) {
    // Every call emits exactly one event, either success or mapped error. Data errors reach the
    // processor as values, never as exceptions.
    onNext(
        when (value) {
            is Either.Right -> value.b.uiModelSuccess
            is Either.Left -> processDefaultUiError(value.a, onError).uiModelError
        })
}


/**
 * Process DataError and convert it to UI error model. Important is that it catches
 * and properly maps NoInternet error!
 *
 * @param dataError DataError
 * @param onError Callback invoked when any error is received from data layer
 * It represents mapping between UI error and data layer error. Select more specific errors
 * related to your screen {@link UIError} and map them to the corresponding errors
 * from data layer as specified in {@link DataError}
 *
 * @return UIError which contains appropriate error instance to show
 */

inline fun processDefaultUiError(dataError: DataError, onError: (DataError) -> UIError): UIError {
    // The screen mapper runs first, even for NoInternetConnection, so its result decides whether
    // the override below applies.
    val e = onError.invoke(dataError)
    // A NoInternetConnection becomes NoInternet only when the mapper fell back to General. Any
    // more specific UIError the mapper returns is kept.
    return if (dataError is DataError.NoInternetConnection && e is UIError.General) UIError.NoInternet else e
}
