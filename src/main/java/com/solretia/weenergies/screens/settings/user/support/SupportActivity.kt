/*
 * Shows a support screen of cards for emergency numbers, technical and customer support calls,
 * company website links and an FAQ entry. The view model is built through Kodein from a
 * "fromSettings" boolean extra and kept in the activity's ViewModelStore. In onCreate the activity
 * subscribes to view model streams wrapped in PublisherLiveData, which toggle card visibility and
 * text, and to navigator events that open a call dialog, a leave-app confirmation, a browser or a
 * WebActivity. Every click is wrapped in throttle and forwarded to the view model, which answers
 * through those navigator streams, so setViewBindings must assign the lateinit views before any
 * subscription delivers a value.
 */
package com.solretia.weenergies.screens.settings.user.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.ActivitySupportBinding
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.screens.web.WebActivityVariant
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.wrapFactory
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.CallSupportDialogFragment
import com.solretia.weenergies.view.ConfirmationDialogFragment
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.Flowable
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SupportActivity : BaseMvvmActivity<SupportViewModel>() {
    //---------------------------
    // Companion
    //---------------------------
    companion object {
        /**
         * isFromSettings defaults to true, and the key "fromSettings" must match the key bound in
         * configureKodein, or the screen falls back to the value given there.
         */
        fun start(context: Context, isFromSettings: Boolean = true) {
            Intent(context, SupportActivity::class.java).apply {
                putExtra("fromSettings", isFromSettings)
                context.startActivity(this)
            }
        }
    }

    //---------------------------
    // Properties
    //---------------------------
    override val viewModel by instance<SupportViewModel>()

    /**
     * Lazy, so every leave-app prompt reuses one dialog instance; the title and message take
     * company_name_short as a format argument.
     */
    private val confirmLeaveAppDialog by lazy {
        ConfirmationDialogFragment.newInstance(
            this,
            StringResource(R.string.leave_app_dialog_title, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_message, StringResource(R.string.company_name_short)),
            StringResource(R.string.leave_app_dialog_positive),
            StringResource(R.string.leave_app_dialog_negative)
        )
    }

    /**
     * These fields are assigned only in setViewBindings; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emergencyTitleCard: SquareCardView
    private lateinit var electricEmergencyNumber: SquareCardView
    /**
     * This field is typed View rather than SquareCardView because only its click listener is used
     * here.
     */
    private lateinit var gasEmergencyNumber: View
    private lateinit var techSupportCard: SquareCardView
    private lateinit var techSupportNumber: SquareCardView
    private lateinit var websiteCard: SquareCardView
    private lateinit var websiteFaq: SquareCardView
    private lateinit var websiteHomePage: SquareCardView
    private lateinit var faqCard: SquareCardView
    private lateinit var customerSupportCard: View

    //---------------------------
    // Kodein
    //---------------------------
    override fun Kodein.Builder.configureKodein() {
        // Binds the intent extra under the same "fromSettings" key that start() writes, with true
        // passed as the fallback.
        bindBooleanExtra("fromSettings", true)
        // The second constructor argument is fixed to false, and the third is the Boolean bound
        // under the "fromSettings" tag.
        val factory: DKodeinAware.() -> SupportViewModel = {
            SupportViewModel(instance<AnalyticsReporter>(), false, instance<Boolean>("fromSettings"))
        }
        // The view model is kept in the activity's ViewModelStore so it survives configuration changes
        bind<SupportViewModel>() with provider {
            // ViewModelProvider returns the instance already in the store when there is one, so
            // repeated provider calls and recreated activities share one view model; when
            // wrapFactory yields null the default factory is used instead.
            ViewModelProvider(
                this@SupportActivity,
                wrapFactory(factory) ?: this@SupportActivity.defaultViewModelProviderFactory
            ).get(SupportViewModel::class)
        }
    }

    //---------------------------
    // View
    //---------------------------
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySupportBinding.inflate(layoutInflater) }

    /**
     * Each clickable card gets a handler from the User Interactions section, and the non-clickable
     * cards are kept only so their visibility can be switched.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        emergencyTitleCard = binding.emergencyCard
        electricEmergencyNumber = binding.electricEmergencyNumber.also {
            it.setOnClickListener { onElectricEmergencyClick() }
        }
        gasEmergencyNumber = binding.gasEmergencyNumber.also {
            it.setOnClickListener { onGasEmergencyClick() }
        }
        techSupportCard = binding.technicalSupportCard
        techSupportNumber = binding.technicalSupportNumberCard.also {
            it.setOnClickListener { onCallTechnicalSupportClick() }
        }
        customerSupportCard = binding.customerServiceNumberCard.also {
            it.setOnClickListener { onCallCustomerSupportClick() }
        }
        websiteCard = binding.websiteCard
        websiteHomePage = binding.websiteOpcoHomepage.also {
            it.setOnClickListener { onHomePageClick() }
        }
        websiteFaq = binding.websiteOpcoFaq.also {
            it.setOnClickListener { onFaqWebsiteClick() }
        }
        faqCard = binding.faqCard.also {
            it.setOnClickListener { onFaqClick() }
        }

        // The safe call skips edge-to-edge adjustment when the layout has no toolbar.
        toolbar?.adaptTopViewToEdgeToEdge()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModel.getOrPut("Is electric phone number visible") {
            // getOrPut caches the live data in the view model under this key, so a recreated
            // activity resubscribes to the same stream; Flowable.defer delays reading the view
            // model property until subscription, and the cast to the Either type is unchecked.
            PublisherLiveData(Flowable.defer { viewModel.isElectricPhoneNumberVisible })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { either ->
            either.fold(
                ifLeft = { error -> onErrorSubmitted(error) },
                ifRight = { visible ->
                    electricEmergencyNumber.visibility = if (visible) View.VISIBLE else View.GONE
                }
            )
        }

        (viewModel.getOrPut("Card Title") {
            // Left values go to onErrorSubmitted, and right values are resolved from a
            // StringResource into the card title.
            PublisherLiveData(Flowable.defer { viewModel.cardTitle })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold(
                ifLeft = { error -> onErrorSubmitted(error) },
                ifRight = { cardTitleString ->
                    emergencyTitleCard.cardTitle = getString(cardTitleString)
                }
            )
        }

        (viewModel.getOrPut("Card message") {
            // Uses the same pattern as the title, filling the emergency card's message text.
            PublisherLiveData(Flowable.defer { viewModel.cardMessage })
        } as PublisherLiveData<Either<UIError, StringResource>>).subscribe { either ->
            either.fold(
                ifLeft = { error -> onErrorSubmitted(error) },
                ifRight = { cardMessageString -> emergencyTitleCard.cardMessage = getString(cardMessageString) }
            )
        }

        (viewModel.getOrPut("Was called from settings") {
            // With fromSettings true, the three website views are set to GONE and the technical
            // support cards and FAQ card to VISIBLE; with false, each of those six views is
            // flipped to the opposite state.
            PublisherLiveData(Flowable.defer { viewModel.comesFromSettings })
        } as PublisherLiveData<Either<UIError, Boolean>>).subscribe { either ->
            either.fold(
                ifLeft = { error -> onErrorSubmitted(error) },
                ifRight = { fromSettings ->
                    websiteCard.visibility = if (fromSettings) View.GONE else View.VISIBLE
                    websiteHomePage.visibility = if (fromSettings) View.GONE else View.VISIBLE
                    websiteFaq.visibility = if (fromSettings) View.GONE else View.VISIBLE
                    techSupportCard.visibility = if (fromSettings) View.VISIBLE else View.GONE
                    techSupportNumber.visibility = if (fromSettings) View.VISIBLE else View.GONE
                    faqCard.visibility = if (fromSettings) View.VISIBLE else View.GONE
                }
            )
        }

        // Each navigator stream carries an Either, where Left is reported through onErrorSubmitted
        // and Right carries the target of the navigation.
        viewModel.navigator.let { liveData ->
            liveData.live { callNumber }.subscribe { it ->
                it.fold(
                    ifLeft = { onErrorSubmitted(it) },
                    ifRight = { phoneNumber ->
                        CallSupportDialogFragment(phoneNumber).show(supportFragmentManager, null)
                    }
                )
            }

            // A new subscription to the dialog's answer is added on every event, and each one
            // passes the user's choice together with this event's url to onLeaveAppChoice.
            liveData.live { showLeaveAppDialog }.subscribe {
                it.fold(
                    ifLeft = { onErrorSubmitted(it) },
                    ifRight = { url ->
                        confirmLeaveAppDialog.show(supportFragmentManager, "Launch Leave App Dialog")
                        confirmLeaveAppDialog.answer.subscribe { isResponded ->
                            viewModel.onLeaveAppChoice(isResponded, url)
                        }
                    }
                )
            }

            // The url arrives as a resource, is resolved to text and parsed into a Uri, and then
            // ACTION_VIEW hands it to whatever app handles that link.
            liveData.live { launchExternalURL }.subscribe {
                it.fold(
                    ifLeft = { onErrorSubmitted(it) },
                    ifRight = { url ->
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(url)))
                        startActivity(intent)
                    }
                )
            }

            // The url is resolved from its resource and opened in WebActivity using the FAQ
            // variant.
            liveData.live { launchWebView }.subscribe {
                it.fold(
                    ifLeft = { onErrorSubmitted(it) },
                    ifRight = { url ->
                        WebActivity.start(this, getString(url), WebActivityVariant.FAQ)
                    }
                )
            }
        }
    }

    //---------------------------
    // User Interactions
    //---------------------------
    private fun onElectricEmergencyClick() {
        // Each handler runs its view model call inside throttle, and the view model's reply comes
        // back through the navigator streams subscribed in onCreate.
        throttle {
            viewModel.onElectricEmergencyClick()
        }
    }

    private fun onGasEmergencyClick() {
        throttle {
            viewModel.onGasEmergencyClick()
        }
    }

    private fun onFaqClick() {
        throttle {
            viewModel.onFaqClick()
        }
    }

    private fun onFaqWebsiteClick() {
        throttle {
            // The website FAQ card forwards to onFaqSupportClick, while the in-app FAQ card
            // forwards to onFaqClick.
            viewModel.onFaqSupportClick()
        }
    }

    private fun onHomePageClick() {
        throttle {
            viewModel.onHomePageClick()
        }
    }

    private fun onCallCustomerSupportClick() {
        // The customer support number card has no stored field beyond customerSupportCard, and its
        // visibility is never changed by the fromSettings stream.
        throttle {
            viewModel.onCallCustomerSupportClick()
        }
    }

    private fun onCallTechnicalSupportClick() {
        // Only reachable when fromSettings is true, since the technical support number card is
        // hidden otherwise.
        throttle {
            viewModel.onCallTechnicalSupportClick()
        }
    }
}
