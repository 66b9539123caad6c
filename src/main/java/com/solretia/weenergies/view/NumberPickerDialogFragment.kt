/*
 * Shows a titled dialog with a NumberPicker and reports the choice through the value Maybe. The
 * companion invoke stores the range, default and button labels in the arguments, and
 * onCreateDialog reads them back. The positive button emits the picked number as success, and any
 * dismissal completes the Maybe, so the negative button or cancelling yields an empty completion.
 */
package com.solretia.weenergies.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseDialogFragment
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter

const val HIDDEN_VIEW_SIZE = 1

class NumberPickerDialogFragment : BaseDialogFragment() {

    private var picker: NumberPicker? = null
    private var valueEmitter: MaybeEmitter<Int>? = null
    /**
     * Maybe.create runs its block once per subscription and stores that subscriber's emitter, so
     * the latest subscriber gets the result, and a button press before any subscription emits
     * nothing.
     */
    val value: Maybe<Int> = Maybe.create { valueEmitter = it }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The arguments come from the companion invoke, and requireArguments throws if the
        // fragment was built without them.
        val args = requireArguments()

        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE_TEXT))
        val frameLayout = FrameLayout(requireContext())

        picker = NumberPicker(ContextThemeWrapper(frameLayout.context, R.style.WecNumberPicker))
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }

                minValue = args.getInt(KEY_MIN)
                maxValue = args.getInt(KEY_MAX)
                value = args.getInt(KEY_DEFAULT)

                // Scrolling stops at minValue and maxValue instead of wrapping, and blocking
                // descendant focus keeps the picker's inner text field from taking focus.
                wrapSelectorWheel = false
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                frameLayout.addView(this)

                // A hidden 1x1 view carrying the picker's accessibility description takes the initial focus.
                View(requireContext())
                    .apply {
                        contentDescription =
                            getString(R.string.days_picker_dialog_title_accessibility)
                        frameLayout.addView(this, FrameLayout.LayoutParams(HIDDEN_VIEW_SIZE, HIDDEN_VIEW_SIZE))
                        requestFocus()
                    }
            }
        return builder.setView(frameLayout)
            .setPositiveButton(args.getString(KEY_POSITIVE_TEXT)) { _, _ -> picker?.let { valueEmitter?.onSuccess(it.value) } }
            .setNegativeButton(args.getString(KEY_NEGATIVE_TEXT)) { _, _ -> }
            .create()
    }

    /**
     * Runs on every dismissal, so subscribers always see the Maybe end, even when no value was
     * picked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        valueEmitter?.onComplete()
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Lets callers write NumberPickerDialogFragment(...) like a constructor; defaultValue
         * falls back to min, so min 1 and max 7 open on 1.
         */
        operator fun invoke(
            titleText: String,
            positiveText: String,
            negativeText: String,
            min: Int,
            max: Int,
            defaultValue: Int = min
        ) = NumberPickerDialogFragment()
            .apply {
                arguments = Bundle()
                    .apply {
                        putInt(KEY_MIN, min)
                        putInt(KEY_MAX, max)
                        putInt(KEY_DEFAULT, defaultValue)
                        putString(KEY_TITLE_TEXT, titleText)
                        putString(KEY_POSITIVE_TEXT, positiveText)
                        putString(KEY_NEGATIVE_TEXT, negativeText)
                    }
            }

        const val KEY_MIN = "min"
        const val KEY_MAX = "max"
        const val KEY_DEFAULT = "default"
        const val KEY_TITLE_TEXT = "title_text"
        const val KEY_POSITIVE_TEXT = "positive_text"
        const val KEY_NEGATIVE_TEXT = "negative_text"
    }
}
