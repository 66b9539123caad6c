/*
 * Shows a three-card carousel about paper-free billing with page dots, plus a header message with
 * a tappable link, an enrollment label image and a primary button whose contents come from the
 * view model. setViewBindings copies the views from the binding into lateinit fields and wires the
 * close and primary buttons. onViewCreated reads those fields, so setViewBindings must have run
 * before it or Kotlin throws UninitializedPropertyAccessException. Each view model stream delivers
 * an Either, where Right updates a view and Left goes to onErrorSubmitted.
 */
package com.solretia.weenergies.screens.paperfree

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentPaperFreeBillingInfoCarouselBinding
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselAdapter
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.DotsView
import org.kodein.di.generic.instance
import com.solretia.weenergies.screens.paymentoptions.InfoCarouselCard
import com.solretia.weenergies.utils.StringResource

/**
 * Built once at file level and shared by every fragment instance; the three cards differ only in
 * their number, icon and string resources.
 */
private val card1 = InfoCarouselCard(
    1,
    R.drawable.ic_folder,
    StringResource(R.string.paperfree_card1_title),
    StringResource(R.string.paperfree_card1_body),
)

private val card2 = InfoCarouselCard(
    2,
    R.drawable.ic_lock,
    StringResource(R.string.paperfree_card2_title),
    StringResource(R.string.paperfree_card2_body),
)

private val card3 = InfoCarouselCard(
    3,
    R.drawable.ic_earth,
    StringResource(R.string.paperfree_card3_title),
    StringResource(R.string.paperfree_card3_body),
)


class PaperFreeBillingInfoCarouselFragment : BaseMvvmFragment() {

    // Resolved lazily through Kodein on first access, so it is not looked up until the fragment
    // first uses the view model.
    override val viewModel: PaperFreeBillingViewModel by instance()
    override val binding: FragmentPaperFreeBillingInfoCarouselBinding by viewBinding(
        FragmentPaperFreeBillingInfoCarouselBinding::bind)
    override val layoutResourceId = R.layout.fragment_paper_free_billing_info_carousel

    // Assigned only in setViewBindings; any read before that call throws.
    lateinit var toolbarButton: Button
    lateinit var label: ImageView
    lateinit var headerMessage: TextView
    lateinit var infoCarousel: RecyclerView
    lateinit var infoCarouselDots: DotsView
    lateinit var primaryButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        toolbarButton = binding.toolbarButton
        label = binding.paperFreeEnrollmentLabel
        headerMessage = binding.paperFreeHeaderMessage
        infoCarousel = binding.paperFreeInfoCarousel
        infoCarouselDots = binding.paperFreeDots
        primaryButton = binding.paperFreeInfoCarouselButton
        toolbarButton.setOnClickListener { onClose() }
        primaryButton.setOnClickListener { onPrimaryButtonClicked() }

        // The toolbar comes from the base class and may be null, in which case only the primary
        // button gets edge-to-edge adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        primaryButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerMessage.setClickableSpan(
            R.string.paperfree_settings_message,
            R.string.paperfree_settings_message_link
        ) {
            viewModel.onTermsAndConditionsClicked()
        }

        val carouselAdapter = InfoCarouselAdapter(requireContext())
        // List order sets card order, so card1 shows first and the dots count three pages.
        carouselAdapter.submitList(listOf(card1, card2, card3))
        infoCarousel.adapter = carouselAdapter
        // The adapter is set first, so the dots can read the carousel's items when they attach.
        infoCarouselDots.attachToRecyclerView(infoCarousel)

        // Label image resource paired with its content description string resource
        viewModel.live("Paperfree InfoCarousel Enrollment Label") { enrollmentLabel }.subscribe { result ->
            when (result) {
                is Either.Right -> {
                    // In a Right of Pair(drawableRes, stringRes), the first value sets the image
                    // and the second is resolved through getString for accessibility.
                    val label = result.b.first
                    val description = result.b.second
                    this.label.setImageResource(label)
                    this.label.contentDescription = getString(description)
                }
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }

        // The stream carries a string resource id, which is resolved with getString before it is
        // shown.
        viewModel.live("Paperfree InfoCarousel Button Text") { primaryButtonText }.subscribe { result ->
            when (result) {
                is Either.Right -> primaryButton.text = getString(result.b)
                is Either.Left -> onErrorSubmitted(result.a)
            }
        }
    }

    // Close goes through throttle, while the primary button calls the view model directly.
    private fun onClose() = throttle {
        viewModel.exit()
    }

    private fun onPrimaryButtonClicked() = viewModel.onPrimaryButtonClicked()

}
