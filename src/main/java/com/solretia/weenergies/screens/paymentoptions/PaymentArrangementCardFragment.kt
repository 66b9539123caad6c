/*
 * Fills the payment arrangement card from the view model, and sends card button taps back to it.
 * setViewBindings copies the binding's views into lateinit fields and wires the button.
 * onViewCreated subscribes to seven view-model streams. Each stream is stored in the view model
 * under its own string key through getOrPut and wrapped in a PublisherLiveData. Every emission is
 * an Either: a Left goes to onErrorSubmitted, and a Right updates exactly one view. The
 * subscriptions write into the lateinit fields, so those fields must be assigned before the first
 * value arrives.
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
import com.solretia.weenergies.databinding.FragmentPayArrangementCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class PaymentArrangementCardFragment : BaseMvvmFragment() {
    override val layoutResourceId: Int = R.layout.fragment_pay_arrangement_card

    /**
     * Resolved through Kodein by type, so every screen that resolves this same binding shares the
     * instance and whatever it stores via getOrPut.
     */
    override val viewModel: PaymentOptionsViewModel by instance()

    /**
     * Built from requireView, so the binding can only be read while the fragment has a view.
     */
    override val binding: FragmentPayArrangementCardBinding by FragmentViewBindingProperty {
        FragmentPayArrangementCardBinding.bind(it.requireView())
    }

    /**
     * These fields are assigned only in setViewBindings, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var label: ImageView
    lateinit var body: TextView
    lateinit var detailsGroup: Group
    lateinit var amountHeader: TextView
    lateinit var amountView: TextView
    lateinit var remainingInstallments: HtmlTextView
    lateinit var cardButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        label = binding.enrollmentLabel
        body = binding.body
        detailsGroup = binding.planDetails
        amountHeader = binding.amountHeader
        amountView = binding.amount
        remainingInstallments = binding.remainingInstallments
        cardButton = binding.payArrangementCardButton
        cardButton.setOnClickListener { onCardButtonClicked() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribe to data from publisher
        (viewModel.getOrPut("Payment Arrangement card label") {
            // Flowable.defer reads the view-model property when the stream is subscribed, not when
            // the wrapper is built. The cast after getOrPut is unchecked, so each key must always
            // hold a stream of this one element type. The Pair's first Int is passed to
            // setImageResource and its second to getString for the content description. The label
            // is made visible only after a Right arrives, and an error leaves its visibility
            // unchanged.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementStatusLabel }
            )
        } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { (iconRes, descRes) ->
                    label.setImageResource(iconRes)
                    label.contentDescription = getString(descRes)
                    label.visibility = View.VISIBLE
                }
            )
        }

        (viewModel.getOrPut("Payment Arrangement card body") {
            // A StringResource is turned into text through the getString extension. An error
            // leaves the previous body text in place.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementBodyText }
            )
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { textRes ->
                    body.text = getString(textRes)
                }
            )
        }

        (viewModel.getOrPut("Payment Arrangement card details visibility") {
            // False uses GONE rather than INVISIBLE, so every view in the Group is hidden and
            // gives up its layout space.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementDetailsVisible }
            )
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { weVisible ->
                    detailsGroup.visibility = if (weVisible) View.VISIBLE else View.GONE
                }
            )
        }

        (viewModel.getOrPut("Payment Arrangement card amount label") {
            // Sets the heading shown above the amount inside the details group.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementDetailsLabel }
            )
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { textRes ->
                    amountHeader.text = getString(textRes)
                }
            )
        }

        (viewModel.getOrPut("Payment Arrangement card details amount") {
            // Sets the amount text, which is only seen while the details group is visible.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementDetailsAmount }
            )
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { textRes ->
                    amountView.text = getString(textRes)
                }
            )
        }

        (viewModel.getOrPut("Payment Arrangement card secondary details") {
            // Written to an HtmlTextView, so the text is displayed by that view rather than a
            // plain TextView.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementSecondaryDetails }
            )
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { textRes ->
                    remainingInstallments.text = getString(textRes)
                }
            )
        }

        (viewModel.getOrPut("Payment Arrangement Button Text") {
            // The button label comes from the view model, so the same button can show different
            // actions.
            PublisherLiveData(
                Flowable.defer { viewModel.payArrangementButtonText }
            )
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold<Any>(
                ifLeft = ::onErrorSubmitted,
                ifRight = { resId ->
                    cardButton.text = getString(resId)
                }
            )
        }
    }

    /**
     * A tap is passed through throttle before the view model is told, which can limit how often
     * rapid taps trigger onPayArrangementsCardClicked.
     */
    private fun onCardButtonClicked() = throttle {
        viewModel.onPayArrangementsCardClicked()
    }
}
