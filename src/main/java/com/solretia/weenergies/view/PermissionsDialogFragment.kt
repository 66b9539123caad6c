/*
 * Shows a two-button confirmation dialog whose title, message, button labels and optional top
 * image come from strings and an id stored in its arguments bundle. newInstance resolves the
 * strings and fills the bundle. setViewBindings assigns the view fields and click handlers, and
 * onViewCreated copies the bundle values into those views, so setViewBindings has to run first.
 * onStart sizes the window, and each button click pushes true or false onto answer and then
 * dismisses the dialog.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.AllowAccessDialogFragmentBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Bundle keys written by newInstance and read back by onViewCreated; both sides must use the same
 * constant.
 */
private const val TITLE_TEXT = "title"
private const val MESSAGE_TEXT = "message"
private const val POSITIVE_TEXT = "positive"
private const val NEGATIVE_TEXT = "negative"
private const val TOP_IMAGE = "top_image"
private const val DEFAULT_STRING_VALUE = ""
/**
 * Total horizontal margin in dp, subtracted once from the screen width in onStart.
 */
private const val horizontalMargin = 72

class PermissionsDialogFragment : BaseMvvmDialogFragment() {
    companion object {
        /**
         * Each string resource is resolved against the given context here, so the bundle holds
         * plain strings rather than resource ids; a topImageId of 0 means no image.
         */
        fun newInstance(
            context: Context,
            titleResId: StringResource = DEFAULT_RES_VALUE,
            messageResId: StringResource = DEFAULT_RES_VALUE,
            positiveResId: StringResource = DEFAULT_RES_VALUE,
            negativeResId: StringResource = DEFAULT_RES_VALUE,
            topImageId: Int = 0
        ): PermissionsDialogFragment {
            return PermissionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        TITLE_TEXT,
                        context.getString(titleResId)
                    )
                    putString(
                        MESSAGE_TEXT,
                        context.getString(messageResId)
                    )
                    putString(
                        POSITIVE_TEXT,
                        context.getString(positiveResId)
                    )
                    putString(
                        NEGATIVE_TEXT,
                        context.getString(negativeResId)
                    )
                    putInt(TOP_IMAGE, topImageId)
                }
            }
        }
    }

    override val layoutResourceId: Int = R.layout.allow_access_dialog_fragment
    override val binding: AllowAccessDialogFragmentBinding by viewBinding(
        AllowAccessDialogFragmentBinding::bind
    )

    /**
     * Assigned in setViewBindings; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alertTitle: TextView
    lateinit var alertMessage: TextView
    lateinit var positiveButton: Button
    lateinit var negativeButton: TextView
    lateinit var topImage: ImageView

    override fun setViewBindings() {
        super.setViewBindings()
        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        negativeButton = binding.negativeAction
        positiveButton = binding.positiveAction
        topImage = binding.topImageAlert
        positiveButton.setOnClickListener { positiveClicked() }
        negativeButton.setOnClickListener { negativeClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle, as when
        // newInstance is bypassed.
        val arguments = requireArguments()
        val title = arguments.getString(TITLE_TEXT) ?: DEFAULT_STRING_VALUE
        val message = arguments.getString(MESSAGE_TEXT) ?: DEFAULT_STRING_VALUE
        val positive = arguments.getString(POSITIVE_TEXT) ?: DEFAULT_STRING_VALUE
        val negative = arguments.getString(NEGATIVE_TEXT) ?: DEFAULT_STRING_VALUE
        // getInt returns 0 when the key is missing, which the branch below treats as no image.
        val imageId = arguments.getInt(TOP_IMAGE)
        alertTitle.text = title
        alertMessage.text = message
        positiveButton.text = positive
        negativeButton.text = negative

        // 0 is never a valid Android resource id, so it marks the no-image case, and the image
        // view is hidden instead of shown empty.
        if (imageId != 0) {
            topImage.setImageResource(imageId)
        } else {
            topImage.isVisible = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Set width of dialog to the device screen width, minus margins
        dialog?.let {
            with(resources.displayMetrics) {
                // For example, a 1080 px wide screen with density 3.0 gives 1080 - 72 * 3 = 864
                // px; the height wraps the content.
                val width = widthPixels - (horizontalMargin * density).toInt()
                val height = WindowManager.LayoutParams.WRAP_CONTENT
                it.window!!.setLayout(width, height)
            }
        }
    }

    /**
     * A PublishSubject does not replay, so a subscriber sees only answers emitted after it
     * subscribes and should attach before the user can tap.
     */
    private val _answer = PublishSubject.create<Boolean>()
    /**
     * Exposed as a plain Observable so that callers can listen but cannot emit.
     */
    val answer: Observable<Boolean> = _answer

    /**
     * The answer is emitted before dismiss, so subscribers receive it while the fragment still
     * exists; the body runs inside throttle.
     */
    private fun negativeClicked() = throttle {
        _answer.onNext(false)
        dismiss()
    }

    private fun positiveClicked() = throttle {
        _answer.onNext(true)
        dismiss()
    }
}
