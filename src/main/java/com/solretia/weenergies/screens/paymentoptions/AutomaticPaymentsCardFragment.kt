/*
 * Shows an autopay card whose enrollment badge, body text or enrolled details, due-date header,
 * bank account and button label all come from PaymentOptionsViewModel streams. setViewBindings
 * copies the binding's views into lateinit fields and wires the button's click. onViewCreated then
 * subscribes to five deferred Flowables, each wrapped in a PublisherLiveData that the view model
 * keeps under a string key through getOrPut. Each Right value updates its views, and each Left is
 * passed to onErrorSubmitted. Button taps go through throttle before reaching
 * onAutopayCardClicked.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentAutopayCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class AutomaticPaymentsCardFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_autopay_card
    override val viewModel by instance<PaymentOptionsViewModel>()
    override val binding: FragmentAutopayCardBinding by FragmentViewBindingProperty {
        FragmentAutopayCardBinding.bind(it.requireView())
    }

    /**
     * These lateinit fields are assigned only in setViewBindings, so any observer that fires
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var label: ImageView
    lateinit var autopayBody: TextView
    lateinit var enrolledViewGroup: Group
    lateinit var dueDate: TextView
    lateinit var bankAccount: TextView
    lateinit var cardButton: Button
    lateinit var nextDueDateHeader: TextView

    override fun setViewBindings() {
        super.setViewBindings()

        label = binding.enrollmentLabel
        autopayBody = binding.body
        enrolledViewGroup = binding.enrolledGroup
        nextDueDateHeader = binding.nextDueDateHeader
        dueDate = binding.nextDueDate
        bankAccount = binding.bankAccount
        cardButton = binding.autopayCardButton

        cardButton.setOnClickListener { onLearnMoreClicked() }
    }

    /**
     * The suppression covers the casts on each getOrPut result, which are unchecked because of
     * generic erasure. If a key were ever stored with a different value type, the error would show
     * up only when a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {

            (getOrPut("AutoPay Card Enrollment Label") {
                // Flowable.defer delays reading autopayEnrollmentLabel until the stream is
                // subscribed, not when the wrapper is built.
                PublisherLiveData(Flowable.defer { autopayEnrollmentLabel })
            } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>).subscribe(
                observer = {
                    when (it) {
                        is Either.Right -> {
                            // The pair's first value is used as a drawable id, and its second as
                            // the string resource for the content description.
                            label.setImageResource(it.b.first)
                            label.contentDescription = getString(it.b.second)
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            )

            (getOrPut("AutoPay Card Enrolled State") {
                PublisherLiveData(Flowable.defer { displayAutopayEnrolledCard })
            } as PublisherLiveData<Either<UIError, Boolean>>).subscribe(
                observer = {
                    when (it) {
                        is Either.Right -> handleEnrollmentState(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            )

            (getOrPut("AutoPay Card Header And Due Date") {
                PublisherLiveData(Flowable.defer { autopayHeaderAndDueDate })
            } as PublisherLiveData<Either<UIError, Triple<String, StringResource, Boolean>>>).subscribe(
                observer = {
                    when (it) {
                        is Either.Right -> {
                            // The triple holds the date text, the header string resource and
                            // whether an amount is due.
                            val (date, headerRes, isAmountDue) = it.b

                            nextDueDateHeader.text = nextDueDateHeader.getString(headerRes)
                            // For example, true centres the header in bold and shows the date,
                            // while false aligns it to the start in normal weight and hides the
                            // date.
                            if (isAmountDue) {
                                nextDueDateHeader.gravity = Gravity.CENTER
                                nextDueDateHeader.setTypeface(null, Typeface.BOLD)
                                dueDate.visibility = View.VISIBLE
                            } else {
                                nextDueDateHeader.gravity = Gravity.START
                                nextDueDateHeader.setTypeface(null, Typeface.NORMAL)
                                dueDate.visibility = View.GONE
                            }

                            // The date text is set even when the view is gone, so it is already
                            // current when a later value makes it visible.
                            dueDate.text = date
                        }
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            )

            (getOrPut("AutoPay Card Bank Account") {
                PublisherLiveData(Flowable.defer { autopayBankAccount })
            } as PublisherLiveData<Either<UIError, StringResource>>).subscribe(
                observer = {
                    when (it) {
                        is Either.Right -> bankAccount.text = getString(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            )

            (getOrPut("AutoPay Card Button Text") {
                PublisherLiveData(Flowable.defer { autopayButtonText })
            } as PublisherLiveData<Either<UIError, StringResource>>).subscribe(
                observer = {
                    when (it) {
                        is Either.Right -> cardButton.text = getString(it.b)
                        is Either.Left -> onErrorSubmitted(it.a)
                    }
                }
            )
        }
    }

    fun onLearnMoreClicked() {
        throttle { viewModel.onAutopayCardClicked() }
    }

    /**
     * The enrolled group and the body are always set opposite each other, so exactly one of them
     * is visible after each value.
     */
    private fun handleEnrollmentState(isEnrolled: Boolean) {
        if (isEnrolled) {
            enrolledViewGroup.visibility = View.VISIBLE
            autopayBody.visibility = View.GONE
        } else {
            enrolledViewGroup.visibility = View.GONE
            autopayBody.visibility = View.VISIBLE
        }
    }
}
