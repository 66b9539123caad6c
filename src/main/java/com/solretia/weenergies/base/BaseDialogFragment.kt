/*
 * Gives dialog fragments the host activity's error and form-validation handling, as the bottom
 * sheet base does. It also passes dismissals on to the host.
 */
package com.solretia.weenergies.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import arrow.core.Either

abstract class BaseDialogFragment : DialogFragment() {

    inline fun <T> Either<UIError, T>.handle(
        onError: (UIError) -> Unit = ::onErrorSubmitted,
        onResult: (T) -> Unit
    ) {
        fold(onError, onResult)
    }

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

    /**
     * After the normal dismissal, notifies the host activity if it implements OnDismissListener.
     * The activity learns a dialog closed without registering a listener itself.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
    }
}
