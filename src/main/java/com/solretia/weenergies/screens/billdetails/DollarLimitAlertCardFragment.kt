/*
 * Shows a bill-details card that compares an amount used against a dollar limit, driven by a view
 * model stream. setViewBindings caches the bound views and wires the two call-to-action clicks to
 * the view model. onViewCreated then installs the progress bar's accessibility delegate and
 * subscribes to the card stream and to the navigator's edit event. Each card state decides whether
 * the loading image, the card group or nothing is shown, and a message state fills the texts, bar
 * and used-amount span; errors from either stream go to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.billdetails

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.content.ContextCompat
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.FragmentDollarLimitAlertBinding
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsBillingsAndPaymentsActivity
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.DollarLimitBarView
import org.kodein.di.generic.instance

class DollarLimitAlertCardFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_dollar_limit_alert
    override val viewModel: DollarLimitAlertCardViewModel by instance()

    override val binding: FragmentDollarLimitAlertBinding by FragmentViewBindingProperty(
        FragmentDollarLimitAlertBinding::bind
    )
    /**
     * These lateinit views are assigned only in setViewBindings, and reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingView: View
    private lateinit var cardView: View
    private lateinit var messageView: TextView
    private lateinit var maxView: TextView
    private lateinit var progressView: DollarLimitBarView
    private lateinit var usedAmountView: TextView
    private lateinit var maxAmountView: TextView
    private lateinit var primaryCta: TextView
    private lateinit var ctaSeparator: View
    private lateinit var viewUsageCta: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        loadingView = binding.cardLoading.cardLoadingImage
        cardView = binding.cardGroup
        messageView = binding.cardMessage
        maxView = binding.cardMaxLimit
        progressView = binding.cardProgress
        usedAmountView = binding.cardProgressUsed
        maxAmountView = binding.cardProgressMax
        primaryCta = binding.cardPrimaryCta
        ctaSeparator = binding.ctaSeparator
        viewUsageCta = binding.viewUsageCta

        primaryCta.setOnClickListener {
            onEditDollarAmountClicked()
        }

        viewUsageCta.setOnClickListener {
            onViewUsageClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads progressView, so setViewBindings must already have run when onViewCreated is
        // reached.
        setViewAccessibility()

        // A Left value is passed on as an error and a Right value carries the card state to
        // render.
        subscribe(viewModel.live("Dollar alert message") { dollarAlertMessage }) {
            when(it){
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> handleDollarAlertCard(it.b)
            }
        }

        subscribe(viewModel.navigator.live { launchEditDollarLimitScreen }) {
            when (it) {
                is Either.Left -> onErrorSubmitted(it.a)
                is Either.Right -> {
                    // The settings screen is started only for a Right value from the navigator
                    // stream.
                    NotificationsBillingsAndPaymentsActivity.start(requireContext())
                }
            }
        }
    }

    private fun handleDollarAlertCard(card: UiDollarAlertCard) {
        // Every state first hides the loading image and shows the card group; the loading branch
        // then reverses both, and the hidden branch hides the whole fragment root, which only the
        // message branch makes visible again.
        loadingView.visibility = View.GONE
        cardView.visibility = View.VISIBLE
        when (card) {
            is UiDollarAlertCardHidden -> requireView().visibility = View.GONE
            is UiDollarAlertCardLoading -> showUiDollarAlertCardLoading()
            is UiDollarAlertCardMessage -> showUiDollarAlertCardMessage(card)
        }
    }

    private fun showUiDollarAlertCardMessage(card: UiDollarAlertCardMessage) {
        requireView().visibility = View.VISIBLE
        messageView.text = getString(card.message)
        maxView.text = getString(card.maxProgress)
        // The progress and maximum values are passed as floats, so 30 of 120 becomes
        // setProgress(30.0f, 120.0f).
        progressView.setProgress(card.progressValue.toFloat(), card.maxProgressValue.toFloat())
        progressView.contentDescription = getString(card.progressBarContentDescription)

        val usedAmountString = getString(card.usedAmount)
        // The colour is read from the bar only after setProgress above, and getUsedAmountSpan uses
        // it as a colour resource id.
        val usedAmountSpan = getUsedAmountSpan(usedAmountString, progressView.getPercentColor())
        usedAmountView.text = usedAmountSpan

        maxAmountView.text = getString(card.differenceAmount)

        // The separator and the view-usage link are always shown or hidden together.
        if (card.viewUsageTextVisible) {
            ctaSeparator.visibility = View.VISIBLE
            viewUsageCta.visibility = View.VISIBLE
        } else {
            ctaSeparator.visibility = View.GONE
            viewUsageCta.visibility = View.GONE
        }
    }

    private fun showUiDollarAlertCardLoading() {
        loadingView.visibility = View.VISIBLE
        cardView.visibility = View.GONE
    }

    private fun setViewAccessibility() {
        progressView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            // For a selected event the bar briefly drops its heading flag and takes its own
            // content description, sends the event, then goes back to an empty description and
            // heading true; every other event type passes straight through.
            override fun sendAccessibilityEvent(host: View?, eventType: Int) {
                host ?: return
                if (eventType == AccessibilityEvent.TYPE_VIEW_SELECTED) {
                    host.isAccessibilityHeading = false
                    // The cast relies on this delegate being set only on progressView.
                    host.contentDescription = (host as DollarLimitBarView).getContentDescription()
                    super.sendAccessibilityEvent(host, eventType)
                    host.contentDescription = ""
                    host.isAccessibilityHeading = true
                } else {
                    super.sendAccessibilityEvent(host, eventType)
                }
            }
        }
    }

    private fun getUsedAmountSpan(usedAmountString: String, percentColor: Int): SpannableString {
        val usedAmountSpan = SpannableString(usedAmountString)
        val colorAccent = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                percentColor
            )
        )
        //SET PERCENT TEXT COLOR
        //We want to get the percent value indicated by the first space in the string '12% used'
        val percentEndIndex = usedAmountString.indexOf(" ")
        // For "12% used" the first space is at index 3, so characters 0 to 2, "12%", get the
        // colour; a string with no space gets no span and stays plain.
        if (percentEndIndex >= 0) {
            //Format the span based on the value of the first space in the string
            usedAmountSpan.setSpan(
                colorAccent,
                0,
                percentEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return usedAmountSpan
    }

    /**
     * Edit clicks go through throttle, while view-usage clicks below call the view model directly.
     */
    private fun onEditDollarAmountClicked() = throttle {
        viewModel.onUserEditDollarAmount()
    }

    private fun onViewUsageClick() {
        viewModel.onViewUsage()
    }
}
