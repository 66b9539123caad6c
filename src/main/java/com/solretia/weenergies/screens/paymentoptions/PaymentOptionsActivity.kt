/*
 * Shows the payment-options screen, turning view-model streams into visible cards and into
 * navigation. In onCreate, liveBoolean wraps each view-model Boolean publisher in cached live
 * data, and each value adds or removes one card fragment or shows or hides the restricted header.
 * Events from the view model's navigator start the enrollment and increase-access activities, show
 * the leave-app dialog or open a browser URL. Every Left value from these streams goes to
 * onErrorSubmitted. onStart notifies the view model each time the screen becomes visible.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivityPaymentOptionsBinding
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.paymentarrangements.PayArrangementEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.autopay.AutopayEnrollmentActivity
import com.solretia.weenergies.screens.paymentoptions.budgetbilling.BudgetBillingEnrollmentActivity
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.view.ConfirmationDialogFragment
import io.reactivex.Flowable
import kotlin.LazyThreadSafetyMode.NONE
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.reactivestreams.Publisher

class PaymentOptionsActivity : BaseMvvmActivity<PaymentOptionsViewModel>() {
    companion object {
        /**
         * Each card fragment is added and looked up by its tag, so the show and hide paths of a
         * card must use the same constant.
         */
        private const val BUDGET_BILLING_CARD_TAG = "BudgetBillingCard"
        private const val AUTOPAY_CARD_TAG = "AutopayCard"
        private const val PAYMENT_ARRANGEMENT_CARD_TAG = "PaymentArrangementCard"
        private const val FINANCIAL_ASSISTANCE_CARD_TAG = "FinancialAssistanceCard"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP reuses an instance already in the
         * task and finishes the activities above it, instead of stacking a second copy.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, PaymentOptionsActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    /**
     * lazy(NONE) skips locking, and the layout is inflated on first access.
     */
    override val binding by lazy(NONE) { ActivityPaymentOptionsBinding.inflate(layoutInflater) }
    override val viewModel: PaymentOptionsViewModel by instance()
    private lateinit var body: TextView
    private lateinit var restrictedLabel: ImageView
    private lateinit var paymentOptionsHeader: Group
    private lateinit var financialEnergyAssistanceCard: View
    /**
     * Created with the activity and bound in onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun Kodein.Builder.configureKodein() {
        // Builds the view model from six dependencies resolved from the Kodein container, in
        // constructor order.
        val factory: DKodeinAware.() -> PaymentOptionsViewModel = {
            PaymentOptionsViewModel(
                instance(), instance(),
                instance(), instance(),
                instance(), instance()
            )
        }
        // Every lookup goes through ViewModelProvider scoped to this activity, so it returns the
        // stored instance, which survives configuration changes. If wrapFactory yields null, the
        // default factory is used instead.
        bind<PaymentOptionsViewModel>() with provider {
            ViewModelProvider(
                this@PaymentOptionsActivity,
                wrapFactory(factory) ?: this@PaymentOptionsActivity.defaultViewModelProviderFactory
            ).get(PaymentOptionsViewModel::class.java)
        }
    }

    /**
     * Built once on first show, so the answer subscription is attached once, and every answer the
     * dialog emits is passed to onLeaveAppChoice.
     */
    private val confirmLeaveAppDialog by lazy {
        ConfirmationDialogFragment
            .newInstance(
                this,
                StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
                StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
                StringResource(R.string.leave_app_dialog_positive),
                StringResource(R.string.leave_app_dialog_negative)
            )
            .also { dialog ->
                dialog.answer.subscribe { answer ->
                    viewModel.onLeaveAppChoice(answer)
                }
            }
    }

    /**
     * Caches the views that the stream handlers below use. toolbar may be null, in which case no
     * edge-to-edge adjustment is made.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        body = binding.body
        restrictedLabel = binding.restrictedLabel
        paymentOptionsHeader = binding.paymentOptionsHeader
        financialEnergyAssistanceCard = binding.financialEnergyAssistanceCard

        toolbar?.adaptTopViewToEdgeToEdge()
    }

    // Cached per key in the view model, deferred until the live data is observed
    @Suppress("UNCHECKED_CAST")
    private fun liveBoolean(
        key: String,
        publisher: PaymentOptionsViewModel.() -> Publisher<out Either<UIError, Boolean>>
    ): PublisherLiveData<Either<UIError, Boolean>> {
        // Captured in a local so that the deferred publisher runs against this same view model
        // instance.
        val model = viewModel
        // The view model keeps one live data per key, so a recreated activity gets the existing
        // stream back instead of building another. The cast is unchecked, so each key must only
        // ever hold Either<UIError, Boolean> live data.
        return model.getOrPut(key) {
            // defer postpones calling the publisher lambda until something subscribes.
            PublisherLiveData(Flowable.defer { model.publisher() })
        } as PublisherLiveData<Either<UIError, Boolean>>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingSpinner.bind()

        // When true, builds the linked body text and shows the header group. When false, it only
        // hides the group, leaving the body text as it was.
        liveBoolean("Show restricted body") { showRestrictedBody }.subscribe { shouldShow ->
            when (shouldShow) {
                is Either.Right -> {
                    if (shouldShow.b) {
                        setUpRestrictedBody()
                        paymentOptionsHeader.visibility = View.VISIBLE
                    } else paymentOptionsHeader.visibility = View.GONE
                }
                is Either.Left -> onErrorSubmitted(shouldShow.a)
            }
        }

        // The four card streams follow one pattern: Right(true) puts the card's fragment in place,
        // Right(false) removes it, and Left reports the error.
        liveBoolean("Show Budget Billing Card") { showBudgetBillingCard }.subscribe { shouldShow ->
            when (shouldShow) {
                is Either.Right -> showBudgetBillingCardCard(shouldShow.b)
                is Either.Left -> onErrorSubmitted(shouldShow.a)
            }
        }

        liveBoolean("Show Autopay Card") { showAutopayCard }.subscribe { shouldShow ->
            when (shouldShow) {
                is Either.Right -> showAutopayCard(shouldShow.b)
                is Either.Left -> onErrorSubmitted(shouldShow.a)
            }
        }

        liveBoolean("Payment Arrangement Card Visibility") { showPayArrangementsCard }.subscribe { shouldShow ->
            when (shouldShow) {
                is Either.Right -> showPayArrangementCard(shouldShow.b)
                is Either.Left -> onErrorSubmitted(shouldShow.a)
            }
        }

        liveBoolean("Show Financial Assistance Card") { showFinancialAssistanceCard }.subscribe { shouldShow ->
            when (shouldShow) {
                is Either.Right -> showFinancialAssistanceCard(shouldShow.b)
                is Either.Left -> onErrorSubmitted(shouldShow.a)
            }
        }

        // Each navigator stream emits one-shot events. A Right value performs the action once, and
        // its payload is used only by the browser URL event.
        val navigator = viewModel.navigator

        navigator.live { showBudgetBillingScreen }
            .subscribe { shouldLaunchBudgetBilling ->
                when (shouldLaunchBudgetBilling) {
                    is Either.Right -> BudgetBillingEnrollmentActivity.start(this)
                    is Either.Left -> onErrorSubmitted(shouldLaunchBudgetBilling.a)
                }
            }

        navigator.live { showAutopayScreen }
            .subscribe { shouldLaunchAutopay ->
                when (shouldLaunchAutopay) {
                    is Either.Right -> AutopayEnrollmentActivity.start(this)
                    is Either.Left -> onErrorSubmitted(shouldLaunchAutopay.a)
                }
            }

        navigator.live { showPayArrangementsScreen }
            .subscribe { shouldLaunchPayArrangements ->
                when (shouldLaunchPayArrangements) {
                    is Either.Right -> PayArrangementEnrollmentActivity.start(this)
                    is Either.Left -> onErrorSubmitted(shouldLaunchPayArrangements.a)
                }
            }

        // The dialog is the lazily built instance above, so showing it again reuses the same
        // fragment and subscription.
        navigator.live { showConfirmLeaveAppDialog }
            .subscribe { shouldShowDialog ->
                when (shouldShowDialog) {
                    is Either.Right -> confirmLeaveAppDialog.show(
                        supportFragmentManager,
                        "Launch Browser"
                    )
                    is Either.Left -> onErrorSubmitted(shouldShowDialog.a)
                }
            }

        navigator.live { launchFinancialAssistanceOnline }
            .subscribe { url ->
                when (url) {
                    is Either.Right -> {
                        // url.b is a StringResource, resolved to text here and opened with
                        // ACTION_VIEW by whatever app handles the URI.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(url.b)))
                        startActivity(intent)
                    }

                    is Either.Left -> onErrorSubmitted(url.a)
                }
            }

        navigator.live { showIncreaseAccessScreen }
            .subscribe { shouldLaunchIncreaseAccess ->
                when (shouldLaunchIncreaseAccess) {
                    is Either.Right -> IncreaseAccessActivity.start(
                        this, AnalyticsConstants.PaymentOptionLocation.GENERAL
                    )
                    is Either.Left -> onErrorSubmitted(shouldLaunchIncreaseAccess.a)
                }
            }
    }

    /**
     * Runs on every start, including return from an enrollment screen or the browser, so the view
     * model can refresh each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Formats the restricted body with the link text inserted, then makes only that link text
     * clickable.
     */
    private fun setUpRestrictedBody() {
        val bodyText = getString(
            R.string.payment_options_body_restricted,
            getString(R.string.payment_options_body_restricted_link)
        )

        // Despite its name, this returns where the link text begins in bodyText (indexOf), or -1
        // if the text is not present.
        fun getLinkEndIndex(): Int {
            return bodyText.indexOf(getString(R.string.payment_options_body_restricted_link))
        }

        fun getSpannable(): SpannableString {
            val startSpan = getLinkEndIndex()
            // The span covers startSpan up to startSpan plus the link length. For example, a link
            // of length 10 starting at 30 covers characters 30 to 39.
            val string = SpannableString(bodyText)
            val clickableSpan = object :
                    ClickableSpan() {
                override fun onClick(widget: View) {
                    // The click is passed through throttle before reaching the view model.
                    throttle { viewModel.onIncreaseAccessLinkClicked() }
                }

                // Drops the default underline and applies the clickable_text_link color so the
                // link is styled by color alone.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(
                        this@PaymentOptionsActivity,
                        R.color.clickable_text_link
                    )
                }
            }
            // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not to text
            // inserted at its end.
            string.setSpan(
                clickableSpan, startSpan,
                startSpan + getString(R.string.payment_options_body_restricted_link).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return string
        }

        body.movementMethod =
            LinkMovementMethod.getInstance() // this is required to make these links clickable and launch an intent

        // Each true value from the stream rebuilds the span from the current string resources.
        body.text = getSpannable()
    }

    /**
     * commitNow applies the change synchronously, so a later findFragmentByTag sees the result at
     * once. replace swaps out whatever is in the container, so repeated true values install a
     * fresh fragment each time.
     */
    private fun showBudgetBillingCardCard(shouldShow: Boolean) {
        when (shouldShow) {
            true -> {
                supportFragmentManager.commitNow {
                    replace(
                        R.id.budget_billing_card_container,
                        BudgetBillingCardFragment(),
                        BUDGET_BILLING_CARD_TAG
                    )
                }
            }
            false -> {
                // If no fragment with the tag exists, such as a false before any true, nothing is
                // committed.
                supportFragmentManager.findFragmentByTag(BUDGET_BILLING_CARD_TAG)?.let { fragment ->
                    supportFragmentManager.commitNow {
                        remove(fragment)
                    }
                }
            }
        }
    }

    /**
     * Same add-or-remove pattern as the budget billing card, for the automatic payment container
     * and tag.
     */
    private fun showAutopayCard(shouldShow: Boolean) {
        when (shouldShow) {
            true -> {
                supportFragmentManager.commitNow {
                    replace(
                        R.id.automatic_payment_card_container,
                        AutomaticPaymentsCardFragment(),
                        AUTOPAY_CARD_TAG
                    )
                }
            }
            false -> {
                supportFragmentManager.findFragmentByTag(AUTOPAY_CARD_TAG)?.let { fragment ->
                    supportFragmentManager.commitNow {
                        remove(fragment)
                    }
                }
            }
        }
    }

    /**
     * Same pattern, using the payment arrangement container and tag.
     */
    private fun showPayArrangementCard(shouldShow: Boolean) {
        when (shouldShow) {
            true -> {
                supportFragmentManager.commitNow {
                    replace(
                        R.id.payment_arrangement_card_container,
                        PaymentArrangementCardFragment(),
                        PAYMENT_ARRANGEMENT_CARD_TAG
                    )
                }
            }

            false -> {
                supportFragmentManager.findFragmentByTag(PAYMENT_ARRANGEMENT_CARD_TAG)?.let { fragment ->
                    supportFragmentManager.commitNow {
                        remove(fragment)
                    }
                }
            }
        }
    }

    /**
     * Same pattern, but the container is the financialEnergyAssistanceCard view itself, which is
     * also cached in setViewBindings.
     */
    private fun showFinancialAssistanceCard(shouldShow: Boolean) {
        when (shouldShow) {
            true -> {
                supportFragmentManager.commitNow {
                    replace(
                        R.id.financial_energy_assistance_card,
                        FinancialAssistanceCardFragment(),
                        FINANCIAL_ASSISTANCE_CARD_TAG
                    )
                }
            }

            false -> {
                // Removal looks up the tag only, so a fragment placed there by other means under a
                // different tag is left alone.
                supportFragmentManager.findFragmentByTag(FINANCIAL_ASSISTANCE_CARD_TAG)?.let { fragment ->
                    supportFragmentManager.commitNow {
                        remove(fragment)
                    }
                }
            }
        }
    }
}
