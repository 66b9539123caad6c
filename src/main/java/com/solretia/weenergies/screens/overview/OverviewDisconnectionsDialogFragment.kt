/*
 * Shows a two-button alert whose result is published through the Maybe `value`: the positive
 * button emits true, the negative button emits false, and dismissal completes it. The companion
 * invoke packs the title, message, button texts, an optional icon and an optional phone number
 * into the arguments Bundle. onStart reads them back, sizes the window and fills the views bound
 * in setViewBindings. When a phone number is given, tapping it in the message goes through the
 * view model, whose navigator result either opens CallSupportDialogFragment or reports an error.
 * The navigator subscription made in onStart is cleared in onStop.
 */
package com.solretia.weenergies.screens.overview

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmDialogFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.AlertDialogFragmentBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.NavigatorLiveData
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.TypeReference

class OverviewDisconnectionsDialogFragment : BaseMvvmDialogFragment() {

    override val binding by FragmentViewBindingProperty { _: Fragment ->
        AlertDialogFragmentBinding.bind(requireView())
    }
    private lateinit var alertTitle: TextView
    private lateinit var alertMessage: HtmlTextView
    private lateinit var negativeButton: TextView
    private lateinit var positiveButton: Button
    private lateinit var positiveAlternativeText: TextView

    /**
     * Holds the emitter of the most recent subscriber to value and stays null until something
     * subscribes, so a button press before then emits nothing.
     */
    private var valueEmitter: MaybeEmitter<Boolean>? = null

    private var phoneNumberScreen: NavigatorLiveData<*>? = null

    /**
     * The create block runs on each subscription and overwrites valueEmitter, so only the latest
     * subscriber receives the result.
     */
    val value = Maybe.create<Boolean> { emitter ->
        this.valueEmitter = emitter
    }


    override val layoutResourceId: Int = R.layout.alert_dialog_fragment

    /**
     * Argument keys written by invoke and read back by onStart; both sides must use the same key
     * for each value.
     */
    companion object {
        const val TITLE = "alertTitle"
        const val MESSAGE = "alertMessage"
        const val NEGATIVE_ACTION_TEXT = "negative_action_text"
        const val POSITIVE_ACTION_TEXT = "positive_action_text"
        const val POSITIVE_ACTION_ICON = "positive_action_icon"
        const val PHONE_NUMBER_RES_ID = "phone_number_res_id"

        operator fun invoke(
            title: String,
            message: String,
            negativeActionText: String,
            positiveActionText: String,
            phoneNumber: WecPhoneNumber? = null,
            @DrawableRes positiveActionIcon: Int? = null
        ) =
            OverviewDisconnectionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(NEGATIVE_ACTION_TEXT, negativeActionText)
                    putString(POSITIVE_ACTION_TEXT, positiveActionText)
                    // Stored only when non-null, so onStart sees 0 from getInt when no icon was
                    // given.
                    positiveActionIcon?.let { putInt(POSITIVE_ACTION_ICON, it) }
                    // The phone number is stored by its name and turned back into a WecPhoneNumber
                    // with valueOf in onStart.
                    phoneNumber?.apply { putString(PHONE_NUMBER_RES_ID, name) }
                }
            }
    }

    override val viewModel by kodein.Instance(TT(object : TypeReference<OverviewDisconnectionsDialogViewModel>() {}), null)

    override fun setViewBindings() {
        super.setViewBindings()

        alertTitle = binding.alertTitle
        alertMessage = binding.alertMessage
        negativeButton = binding.negativeAction
        positiveButton = binding.positiveAction
        positiveAlternativeText = binding.positiveActionText

        // Both clicks pass through throttle before emitting a value and dismissing.
        positiveButton.setOnClickListener {
            throttle { positiveAction() }
        }

        negativeButton.setOnClickListener {
            throttle { negativeAction() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the texts are applied again and the navigator is subscribed
        // again after each onStop.
        dialog?.run {
            val params = requireArguments()
            val displayMetrics = resources.displayMetrics
            // Reserves 72 dp of total horizontal space; at density 2.0 that is 144 px, so a 1080
            // px wide screen gives a 936 px wide dialog.
            val horizontalMargin = (72 * displayMetrics.density).toInt()
            val width = displayMetrics.widthPixels - horizontalMargin

            window!!.setLayout(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val message = params.getString(MESSAGE, null)
            val negativeText = params.getString(NEGATIVE_ACTION_TEXT)
            val positiveText = params.getString(POSITIVE_ACTION_TEXT)
            val phoneNumberResId = params.getString(PHONE_NUMBER_RES_ID)?.let {
                WecPhoneNumber.valueOf(it)
            }
            val positiveActionIcon = params.getInt(POSITIVE_ACTION_ICON)

            alertTitle.text = params.getString(TITLE)
            negativeButton.apply {
                // A null or blank negative text hides the button entirely instead of showing it
                // empty.
                visibility = if (negativeText.isNullOrBlank()) View.GONE else View.VISIBLE
                text = negativeText
            }
            positiveButton.text = positiveText

            // With an icon, the label moves from the button to positiveAlternativeText, drawn with
            // the icon at its end and 20 px of padding, while the button itself gets
            // StringResource.EMPTY as its text.
            if (positiveActionIcon > 0) {
                positiveButton.text = StringResource.EMPTY.toString()

                positiveAlternativeText.text = positiveText

                val icon = AppCompatResources.getDrawable(requireContext(), positiveActionIcon)
                positiveAlternativeText.compoundDrawablePadding = 20
                positiveAlternativeText.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            }

            // With a phone number, that number's text inside the message becomes a clickable span
            // passing the number to the view model; without one, the message is set as plain text.
            phoneNumberResId?.apply {
                alertMessage.setClickableSpan(message, number) {
                    throttle { viewModel.onPhoneNumberClick(this) }
                }
            } ?: run { alertMessage.text = message }

            // The handle is kept so onStop can clear it; Right carries the value shown in
            // CallSupportDialogFragment and Left an error handed to onErrorSubmitted.
            viewModel.navigator.live { launchPhoneNumberScreen }.also { phoneNumberScreen = it }.subscribe { state ->
                when (state) {
                    is Either.Right -> {
                        CallSupportDialogFragment(state.b)
                            .show(parentFragmentManager, null)
                    }

                    is Either.Left -> {
                        onErrorSubmitted(state.a)
                    }
                }

            }
        }
    }

    /**
     * Pairs with the subscription made in onStart, which is created afresh on the next start.
     */
    override fun onStop() {
        phoneNumberScreen?.clear()
        phoneNumberScreen = null
        super.onStop()
    }

    /**
     * After onSuccess, the onComplete later sent from onDismiss has no effect, since a Maybe ends
     * at its first terminal event.
     */
    private fun positiveAction() {
        valueEmitter?.onSuccess(true)
        dismiss()
    }

    private fun negativeAction() {
        valueEmitter?.onSuccess(false)
        dismiss()
    }

    /**
     * Closing the dialog without pressing a button, such as with the back key, completes value
     * with no item, which subscribers can tell apart from true or false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        valueEmitter?.onComplete()
        super.onDismiss(dialog)
    }

    /**
     * Method to avoid the default dialog background
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(requireActivity(), theme).apply {
        window!!.setBackgroundDrawableResource(
            android.R.color.transparent
        )
    }
}

private const val horizontalMargin = 72
