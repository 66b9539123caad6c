/*
 * Gives bottom sheet fragments the host activity's error handling. The handle extension folds an
 * Either into error and result callbacks, and errors are forwarded to the host BaseActivity by
 * default.
 */
package com.solretia.weenergies.base

import arrow.core.Either
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    inline fun <T> Either<UIError, T>.handle(
        onError: (UIError) -> Unit = ::onErrorSubmitted,
        onResult: (T) -> Unit
    ) {
        fold(onError, onResult)
    }

    /**
     * If the fragment is detached or its host is not a BaseActivity, the error is dropped.
     */
    fun onErrorSubmitted(error: UIError) {
        (activity as? BaseActivity)?.let {
            it.onErrorSubmitted(error)
        }
    }

    fun <E> handleFormValidationError(
        error: UIError,
        block: UIFormValidationError<E>.() -> Unit = { },
    ) {
        (activity as? BaseActivity)?.let {
            it.handleFormValidationError(error, block)
        }
    }
}
