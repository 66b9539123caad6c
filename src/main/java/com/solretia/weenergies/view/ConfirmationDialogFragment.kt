/*
 * Shows a confirmation dialog and reports the user's choice as a stream of booleans. The companion
 * factory resolves four string resources with the caller's context and stores the texts in the
 * fragment's arguments. onCreateDialog reads them back and adds only the parts whose text is
 * non-empty. The positive button emits true, while the negative button and a cancel emit false,
 * all on the one subject that callers observe through answer.
 */
package com.solretia.weenergies.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseDialogFragment
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal val DEFAULT_RES_VALUE = StringResource.EMPTY

private const val DEFAULT_STRING_VALUE = ""

private const val TITLE_TEXT = "title"
private const val MESSAGE_TEXT = "message"
private const val POSITIVE_TEXT = "positive"
private const val NEGATIVE_TEXT = "negative"

class ConfirmationDialogFragment : BaseDialogFragment() {

    /**
     * Kept private and exposed below as a plain Observable, so callers can listen but cannot push
     * answers; as a PublishSubject it replays nothing, so a subscriber must attach before the user
     * answers.
     */
    private val _answer = PublishSubject.create<Boolean>()
    val answer = _answer as Observable<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it the subject and its subscribers, across configuration
        // changes.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment has no arguments, so create it through newInstance; a missing key
        // falls back to the empty string.
        val args = requireArguments()
        val titleText = args.getString(TITLE_TEXT) ?: DEFAULT_STRING_VALUE
        val messageText = args.getString(MESSAGE_TEXT) ?: DEFAULT_STRING_VALUE
        val positiveText = args.getString(POSITIVE_TEXT) ?: DEFAULT_STRING_VALUE
        val negativeText = args.getString(NEGATIVE_TEXT) ?: DEFAULT_STRING_VALUE
        // The fragment replaces this dismiss listener with its own. A cancel by back press or an
        // outside tap answers false in onCancel.
        val dialogBuilder = AlertDialog.Builder(context, R.style.WecAlertNotificationDialog)
            .setOnDismissListener { _answer.onNext(false) }

        // Example: newInstance with only a title and a positive resource yields a dialog with no
        // message and one button, answering true on that button or false on a cancel.
        if (titleText != DEFAULT_STRING_VALUE) {
            dialogBuilder.setTitle(titleText)
        }
        if (messageText != DEFAULT_STRING_VALUE) {
            dialogBuilder.setMessage(messageText)
        }
        if (positiveText != DEFAULT_STRING_VALUE) {
            dialogBuilder.setPositiveButton(positiveText) { _, _ -> _answer.onNext(true) }
        }
        if (negativeText != DEFAULT_STRING_VALUE) {
            dialogBuilder.setNegativeButton(negativeText) { _, _ -> _answer.onNext(false) }
        }
        return dialogBuilder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        _answer.onNext(false)
    }

    companion object {
        fun newInstance(
            context: Context,
            titleResId: StringResource = DEFAULT_RES_VALUE,
            messageResId: StringResource = DEFAULT_RES_VALUE,
            positiveResId: StringResource = DEFAULT_RES_VALUE,
            negativeResId: StringResource = DEFAULT_RES_VALUE
        ) = ConfirmationDialogFragment().apply {
            val args = Bundle().apply {
                putString(TITLE_TEXT, context.getString(titleResId))
                putString(MESSAGE_TEXT, context.getString(messageResId))
                putString(POSITIVE_TEXT, context.getString(positiveResId))
                putString(NEGATIVE_TEXT, context.getString(negativeResId))
            }
            arguments = args
        }
    }
}
