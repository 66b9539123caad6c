/*
 * Shows the account step of autopay enrollment. It binds the views, sends clicks to a shared view
 * model and shows five of the view model's streams. Each stream is wrapped in a PublisherLiveData
 * and stored in the view model under a string key with getOrPut, so a recreated view reuses the
 * stored wrapper. Flowable.defer waits until subscription before it reads the view-model property.
 * Right values update the header image, the account card, the button's state and text, and whether
 * the terms show; Left values go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentAutopayAccountBinding
import com.solretia.weenergies.screens.makepayment.PaymentItem
import com.solretia.weenergies.screens.makepayment.PaymentItemCard
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class AutopayEnrollmentAccountFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_autopay_account
    // Binds lazily against the fragment's root view
    override val binding by FragmentViewBindingProperty { _: Fragment ->
        FragmentAutopayAccountBinding.bind(requireView())
    }
    /**
     * Resolved from the Kodein container by type, so this instance holds the shared enrollment
     * state.
     */
    override val viewModel by instance<AutopayEnrollmentViewModel>()
    override val statusBarStyle = StatusBarStyle.LIGHT

    /**
     * These are assigned in setViewBindings and read by the subscriptions and the link setup.
     * Reading one before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var label: ImageView
    lateinit var accountCard: PaymentItemCard
    lateinit var footNote: TextView
    lateinit var accountTerms: TextView
    lateinit var primaryButton: Button
    lateinit var cancelButton: View

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            label = headerEnrollmentLabel
            accountCard = paymentAccountContainer
            footNote = paymentAccountFootnote
            accountTerms = paymentAccountTerms
            // The explicit receiver is needed because the binding has its own primaryButton.
            // Inside with(binding), the bare name would mean the binding's property, not this
            // field.
            this@AutopayEnrollmentAccountFragment.primaryButton = this.primaryButton
            cancelButton = toolbarButton
        }
        primaryButton.setOnClickListener { onPrimaryButtonClick() }
        cancelButton.setOnClickListener { onCancelClick() }
        accountCard.setOnClickListener { onAddBankClick() }
        // toolbar can be null, so the edge-to-edge top inset is applied only when it exists.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpClickableLink(accountTerms)

        val model = viewModel

        // Each key must belong to only one stream, because the cast below assumes the type of the
        // value stored under it.
        val enrollmentLabelData = model.getOrPut("Autopay Account Enrollment Label") {
            PublisherLiveData(Flowable.defer { model.enrollmentLabel })
        } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>
        enrollmentLabelData.subscribe { result ->
            when (result) {
                is Either.Right -> with(result.b) {
                    // In the pair, first is a drawable resource for the header and second is a
                    // string resource used as its accessibility text.
                    label.setImageResource(first)
                    label.contentDescription = getString(second)
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        val paymentMethodData = model.getOrPut("Autopay Account Payment Method") {
            PublisherLiveData(Flowable.defer { model.selectedBankAccount })
        } as PublisherLiveData<Either<UIError, PaymentItem>>
        paymentMethodData.subscribe { result ->
            when (result) {
                is Either.Left -> onErrorSubmitted(result.a)
                is Either.Right -> {
                    val item = result.b
                    accountCard.bind(item)
                }
            }
        }

        val primaryButtonEnabledData = model.getOrPut("Autopay Account Primary Button Enabled") {
            PublisherLiveData(Flowable.defer { model.accountPrimaryButtonEnabled })
        } as PublisherLiveData<Either<UIError, Boolean>>
        primaryButtonEnabledData.subscribe { result ->
            when (result) {
                is Either.Right -> primaryButton.isEnabled = result.b
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        val primaryButtonTextData = model.getOrPut("Autopay Account Primary Button Text") {
            PublisherLiveData(Flowable.defer { model.accountPrimaryButtonText })
        } as PublisherLiveData<Either<UIError, Int>>
        primaryButtonTextData.subscribe { result ->
            when (result) {
                is Either.Right -> primaryButton.text = getText(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        val termsVisibilityData = model.getOrPut("Autopay Account Terms Visibility") {
            PublisherLiveData(Flowable.defer { model.accountTermsVisible })
        } as PublisherLiveData<Either<UIError, Boolean>>
        termsVisibilityData.subscribe { result ->
            when (result) {
                is Either.Right -> accountTerms.visibility = if (result.b) View.VISIBLE else View.GONE
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    /**
     * Puts the link text into the terms sentence as a format argument, finds where it sits and
     * marks that range as clickable. For example, link text of 20 chars found at index 35 gives a
     * span from 35 to 55. The formatted sentence must contain the link text, or indexOf returns -1
     * and setSpan throws.
     */
    private fun setUpClickableLink(textView: TextView) {
        val clickableText = getString(R.string.automatic_payment_terms_and_conditions)
        val fullText = getString(R.string.automatic_payment_account_terms, clickableText)
        val linkStart = fullText.indexOf(clickableText)
        val linkText = SpannableString(fullText).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onTermsAndConditionsClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Removes the default underline and uses the app's link color instead.
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(requireContext(), R.color.clickable_text_link)
                }
            }, linkStart, linkStart + clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textView.apply {
            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            text = linkText
        }
    }

    private fun onAddBankClick() {
        // Unlike the primary button, picking an account goes through the throttle helper.
        throttle {
            viewModel.selectAutopayAccount()
        }
    }

    private fun onCancelClick() {
        // Cancel reuses the same handling as toolbar navigation.
        onToolbarNavigationClick()
    }

    private fun onPrimaryButtonClick() {
        // Whether this click is possible depends on the accountPrimaryButtonEnabled stream, which
        // drives isEnabled above.
        viewModel.onAutopayAccountNext()
    }
}
