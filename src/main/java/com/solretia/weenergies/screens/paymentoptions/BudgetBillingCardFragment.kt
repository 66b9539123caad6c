/*
 * Renders the budget billing card from six view-model streams, each delivering either a UIError or
 * a value for one view. setViewBindings copies views from the binding into lateinit fields and
 * wires the card button. onViewCreated then subscribes to the streams, updating those fields on
 * each Right and passing each Left to onErrorSubmitted. The fields must be assigned before any
 * subscriber fires, because reading an unassigned lateinit field throws. Enrollment status picks
 * whether the enrolled group or the body text is shown, and a button click goes through throttle
 * to the view model.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.os.Bundle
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
import com.solretia.weenergies.databinding.FragmentBudgetBillingCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class BudgetBillingCardFragment: BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.fragment_budget_billing_card
    // Binds lazily against the fragment's root view
    override val binding: FragmentBudgetBillingCardBinding by FragmentViewBindingProperty {
        FragmentBudgetBillingCardBinding.bind(requireView())
    }
    override val viewModel: PaymentOptionsViewModel by instance()
    /**
     * These view fields stay unassigned until setViewBindings runs, so no code may touch them
     * before that call.
     */
    private lateinit var label: ImageView
    private lateinit var budgetBillingBody: TextView
    private lateinit var enrolledViewGroup: Group
    private lateinit var totalAmount: TextView
    private lateinit var settlementLabel: TextView
    private lateinit var budgetMonth: TextView
    private lateinit var cardButton: Button


    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            label = enrollmentLabel
            budgetBillingBody = body
            enrolledViewGroup = enrolledGroup
            totalAmount = amount
            settlementLabel = settlementDate
            budgetMonth = currentBudgetMonth
            // The listener is attached once here, so every click on the card button reaches
            // onLearnMoreClicked.
            cardButton = budgetBillingCardButton.apply {
                setOnClickListener {
                    onLearnMoreClicked()
                }
            }
        }
    }

    /**
     * The casts below on getOrPut results are not checked at runtime. Each written type must match
     * what the stored stream actually emits, or a ClassCastException appears only when a value
     * reaches the subscriber.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel.getOrPut("BB Card Enrollment Label") {
            // Flowable.defer reads the view-model property only when the stream is subscribed, not
            // when this LiveData is built.
            PublisherLiveData(Flowable.defer { viewModel.budgetBillingEnrollmentLabel })
        } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>).subscribe { errorOrLabelRes ->
            when (errorOrLabelRes) {
                is Either.Right -> {
                    // The first value of the pair is set as a drawable resource and the second is
                    // resolved as a string resource for contentDescription.
                    val (icon, iconTextDescription) = errorOrLabelRes.b
                    label.apply {
                        setImageResource(icon)
                        contentDescription = getString(iconTextDescription)
                    }
                }

                is Either.Left -> onErrorSubmitted(errorOrLabelRes.a)
            }
        }

        (viewModel.getOrPut("BB Enrolled") {
            // This stream reports whether the enrolled layout should show: true selects the
            // amount, date and month group, and false selects the body text.
            PublisherLiveData(Flowable.defer { viewModel.displayBudgetBillingEnrolledCard })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { errorOrIsEnrolled ->
            when (errorOrIsEnrolled) {
                is Either.Right -> handleViewsVisibility(errorOrIsEnrolled.b)
                is Either.Left -> onErrorSubmitted(errorOrIsEnrolled.a)
            }
        }

        (viewModel.getOrPut("BB Card Amount Label") {
            // The amount arrives as a StringResource and is resolved through getString before
            // display, while the date and month below arrive as plain strings.
            PublisherLiveData(Flowable.defer { viewModel.currentBudgetAmount })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { errorOrAmount ->
            when (errorOrAmount) {
                is Either.Right -> totalAmount.text = getString(errorOrAmount.b)
                is Either.Left -> onErrorSubmitted(errorOrAmount.a)
            }
        }

        (viewModel.getOrPut("BB Card Date Label") {
            PublisherLiveData(Flowable.defer { viewModel.settlementDate })
        } as PublisherLiveData<Either<UIError, String>>).subscribe { errorOrDate ->
            when (errorOrDate) {
                is Either.Right -> settlementLabel.text = errorOrDate.b
                is Either.Left -> onErrorSubmitted(errorOrDate.a)
            }
        }

        (viewModel.getOrPut("BB Card Budget Month") {
            PublisherLiveData(Flowable.defer { viewModel.currentBudgetMonth })
        } as PublisherLiveData<Either<UIError, String>>).subscribe { errorOrDate ->
            when (errorOrDate) {
                is Either.Right -> budgetMonth.text = errorOrDate.b
                is Either.Left -> onErrorSubmitted(errorOrDate.a)
            }
        }

        (viewModel.getOrPut("BB Card Button Text") {
            // The button label is also a StringResource, so it can change with the view-model
            // state without this fragment knowing the wording.
            PublisherLiveData(Flowable.defer { viewModel.budgetBillingButtonText })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { errorOrButtonTextRes ->
            when (errorOrButtonTextRes) {
                is Either.Right -> cardButton.text = getString(errorOrButtonTextRes.b)
                is Either.Left -> onErrorSubmitted(errorOrButtonTextRes.a)
            }
        }
    }

    /**
     * Exactly one of the two areas stays visible. For example, isEnrolled = true shows
     * enrolledViewGroup and sets budgetBillingBody to GONE, so the body takes no layout space.
     */
    private fun handleViewsVisibility(isEnrolled: Boolean) {
        if (isEnrolled) {
            enrolledViewGroup.visibility = View.VISIBLE
            budgetBillingBody.visibility = View.GONE
        } else {
            enrolledViewGroup.visibility = View.GONE
            budgetBillingBody.visibility = View.VISIBLE
        }
    }

    private fun onLearnMoreClicked() {
        // The click passes through throttle before onBudgetBillingCardClicked is called on the
        // view model.
        throttle {
            viewModel.onBudgetBillingCardClicked()
        }
    }

}
