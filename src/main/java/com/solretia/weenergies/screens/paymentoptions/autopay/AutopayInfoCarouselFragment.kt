/*
 * Shows the autopay introduction: a header, a carousel of three info cards with page dots, and a
 * primary button and an unenroll button whose text, visibility and header label come from
 * AutopayEnrollmentViewModel. setViewBindings assigns the lateinit views and click listeners, and
 * onViewCreated then fills them in, so setViewBindings must run first. Clicks go straight to view
 * model actions. The fragment also listens to navigator events to open the increase-access dialog
 * or screen, the unenroll confirmation and the ineligibility dialog. Answers from the unenroll and
 * increase-access dialogs flow back into the view model through each dialog's value stream.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentInfoCarouselBinding
import com.solretia.weenergies.screens.increaseaccess.IncreaseAccessActivity
import com.solretia.weenergies.screens.overview.OverviewDisconnectionsDialogFragment
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselAdapter
import com.solretia.weenergies.service.analytics.AnalyticsConstants
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.DotsView
import io.reactivex.Flowable
import io.reactivex.rxkotlin.plusAssign
import org.kodein.di.generic.instance

/**
 * Card ids 1 to 3 each pair a drawable with a title and body; the list order in onViewCreated sets
 * the order in which they are shown.
 */
private val card1 = InfoCarouselCard(
    1, R.drawable.ic_app_carousel_1,
    StringResource(R.string.automatic_payment_card1_title),
    StringResource(R.string.automatic_payment_card1_body)
)
private val card2 = InfoCarouselCard(
    2, R.drawable.ic_app_carousel_2,
    StringResource(R.string.automatic_payment_card2_title),
    StringResource(R.string.automatic_payment_card2_body)
)
private val card3 = InfoCarouselCard(
    3, R.drawable.ic_app_carousel_3,
    StringResource(R.string.automatic_payment_card3_title),
    StringResource(R.string.automatic_payment_card3_body)
)

class AutopayInfoCarouselFragment : BaseMvvmFragment() {
    override val layoutResourceId = R.layout.fragment_info_carousel

    // Binds from requireView, so the binding only works once the view exists.
    override val binding: FragmentInfoCarouselBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentInfoCarouselBinding.bind(requireView())
    }

    // Resolved through kodein on first use.
    override val viewModel by kodein.instance<AutopayEnrollmentViewModel>()

    // These views are assigned in setViewBindings; reading them before that throws, as lateinit
    // requires.
    lateinit var title: TextView
    lateinit var headerImage: ImageView
    lateinit var label: ImageView

    lateinit var infoCarousel: RecyclerView
    lateinit var infoCarouselDots: DotsView

    lateinit var primaryButton: Button
    lateinit var unenrollButton: Button
    lateinit var closeButton: View

    override fun setViewBindings() {
        super.setViewBindings()

        // Header
        title = binding.headerTitle
        headerImage = binding.headerImage
        label = binding.headerEnrollmentLabel

        // Info Carousel
        infoCarousel = binding.infoCarousel
        infoCarouselDots = binding.dots

        // Buttons
        primaryButton = binding.infoCarouselPrimaryButton
        unenrollButton = binding.infoCarouselSecondaryButton

        // Close button
        closeButton = binding.toolbarButton
        // Close finishes the hosting activity instead of going back one screen.
        closeButton.setOnClickListener {
            onCloseClick()
        }

        // Handle Button clicks
        primaryButton.setOnClickListener {
            onPrimaryButtonClick()
        }

        unenrollButton.setOnClickListener {
            onSecondaryButtonClick()
        }

        // Adapt the toolbar and the primary button to Edge to Edge
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title.text = getString(R.string.automatic_payment)
        headerImage.setImageResource(R.drawable.ic_autopay)

        // Info Carousel
        infoCarousel.adapter = InfoCarouselAdapter(requireContext())
            .apply { submitList(listOf(card1, card2, card3)) }

        infoCarouselDots.attachToRecyclerView(infoCarousel)

        // ViewModel Subscriptions
        (viewModel
            .getOrPut("Autopay InfoCarousel Primary Button Text") {
                // Flowable.defer postpones reading the infoCarouselPrimaryButton getter, which
                // builds a new chain on each read, until subscription; each stream here uses its
                // own key with getOrPut.
                PublisherLiveData(Flowable.defer { viewModel.infoCarouselPrimaryButton })
            } as PublisherLiveData<Either<UIError, StringResource>>)
            .subscribe {
                // Errors go to onErrorSubmitted; on success, the resolved text is set on the
                // button.
                it.fold(this::onErrorSubmitted) { text -> primaryButton.text = getString(text) }
            }

        (viewModel
            .getOrPut("Autopay InfoCarousel Enrollment Label") {
                PublisherLiveData(Flowable.defer { viewModel.enrollmentLabel })
            } as PublisherLiveData<Either<UIError, Pair<Int, Int>>>)
            .subscribe {
                // The first element of the pair is the icon and the second is the content
                // description that screen readers announce.
                it.fold(this::onErrorSubmitted) { (iconRes, iconContentDescriptionRes) ->
                    label.setImageResource(iconRes)
                    label.contentDescription = getString(iconContentDescriptionRes)
                }
            }

        (viewModel
            .getOrPut("Autopay InfoCarousel Unenroll Button Visible") {
                PublisherLiveData(Flowable.defer { viewModel.infoCarouselUnenrollButtonVisible })
            } as PublisherLiveData<Either<UIError, Boolean>>)
            .subscribe {
                // GONE rather than INVISIBLE, so the hidden unenroll button takes up no space.
                it.fold(this::onErrorSubmitted) { isVisible ->
                    unenrollButton.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }

        // Inside apply, this refers to the navigator, so the fragment is reached through the
        // labeled this.
        viewModel.navigator.apply {
            live { showIncreaseAccessDialog }.subscribe {
                it.fold(this@AutopayInfoCarouselFragment::onErrorSubmitted) {
                    this@AutopayInfoCarouselFragment.showIncreaseAccessDialog()
                }
            }

            live { showIncreaseAccessScreen }.subscribe {
                it.fold(this@AutopayInfoCarouselFragment::onErrorSubmitted) {
                    // Passes the automatic payment location constant to the increase-access
                    // screen.
                    IncreaseAccessActivity.start(
                        requireContext(),
                        AnalyticsConstants.PaymentOptionLocation.AUTOMATIC_PAYMENT
                    )
                }
            }

            // The dialog's value stream feeds unenrollmentDialogAction, which ignores a false
            // answer; the subscription is kept in the fragment's disposables.
            live { showUnenrollmentDialog }.subscribe {
                it.fold(this@AutopayInfoCarouselFragment::onErrorSubmitted) { dialogParams ->
                    OverviewDisconnectionsDialogFragment(
                        getString(dialogParams.title),
                        getString(dialogParams.message),
                        getString(dialogParams.negativeActionText),
                        getString(dialogParams.positiveActionText)
                    )
                        .apply { show(this@AutopayInfoCarouselFragment.childFragmentManager, "Autopay Unenroll Confirmation Dialog") }
                        .value
                        .subscribe(viewModel::unenrollmentDialogAction)
                        .also { disposables += it }
                }
            }

            // No answer is read back from this dialog.
            live { showIneligibleDialog }.subscribe {
                it.fold(this@AutopayInfoCarouselFragment::onErrorSubmitted) { dialogParams ->
                    OverviewDisconnectionsDialogFragment(
                        getString(dialogParams.title),
                        getString(dialogParams.message),
                        getString(dialogParams.negativeActionText),
                        getString(dialogParams.positiveActionText)
                    ).show(childFragmentManager, "Autopay Ineligible Dialog")
                }
            }
        }
    }

    private fun onPrimaryButtonClick() {
        viewModel.onInfoCarouselNext()
    }

    private fun onSecondaryButtonClick() {
        viewModel.onUnenrollClick()
    }

    private fun onCloseClick() {
        requireActivity().finish()
    }

    // Uses the same dialog class as the unenroll confirmation. The answer goes to
    // increaseAccessDialogAction, which opens the increase-access screen only on a positive
    // answer.
    private fun showIncreaseAccessDialog() {
        OverviewDisconnectionsDialogFragment(
            getString(R.string.increase_access_autopay_dialog_title),
            getString(R.string.increase_access_dialog_message),
            getString(R.string.increase_access_dialog_negative_button),
            getString(R.string.increase_access_dialog_positive_button)
        )
            .apply { show(this@AutopayInfoCarouselFragment.childFragmentManager, "Increase Access Dialog") }
            .value
            .subscribe(viewModel::increaseAccessDialogAction)
            .also { disposables += it }
    }

}
