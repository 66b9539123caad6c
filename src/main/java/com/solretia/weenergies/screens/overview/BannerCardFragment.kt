/*
 * Shows a single banner card whose content comes from the view model as a stream of either an
 * error or an optional card. The lateinit view fields are assigned in setViewBindings and read by
 * the subscription callback set up in onViewCreated. An error goes to onErrorSubmitted, an empty
 * option leaves the views as they are, and a present card sets the icon, image, message and
 * accessibility text. Tapping the card calls the view model's cardAction through throttle.
 */
package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import arrow.core.Either
import arrow.core.Option

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.BannerCardLayoutBinding
import com.solretia.weenergies.models.BannerCard
import com.solretia.weenergies.models.FrcAction
import com.solretia.weenergies.models.FrcImage
import com.solretia.weenergies.utils.livedata.PublisherLiveData

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class BannerCardFragment : BaseMvvmFragment() {

    override val refreshesWithParent: Boolean get() = false
    /**
     * Binds to the fragment's already inflated view through requireView, so it is only usable
     * while a view exists.
     */
    override val binding: BannerCardLayoutBinding by FragmentViewBindingProperty { _: Fragment ->
        BannerCardLayoutBinding.bind(requireView())
    }
    override val viewModel by instance<BannerCardViewModel>()

    override val layoutResourceId: Int
        get() = R.layout.banner_card_layout

    lateinit var image: ImageView
    lateinit var bannerCard: ConstraintLayout
    lateinit var bannerText: TextView
    lateinit var bannerIcon: ImageView

    override fun setViewBindings() {
        super.setViewBindings()
        image = binding.bannerImage
        bannerCard = binding.bannerCard
        bannerText = binding.bannerText
        bannerIcon = binding.bannerIcon
        // The whole card is the click target, not just the trailing icon.
        bannerCard.setOnClickListener { onCardClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached in the view model under a fixed key so the stream survives view recreation
        @Suppress("UNCHECKED_CAST")
        val bannerLiveData = viewModel.getOrPut("Banner object") {
            // Defer reads bannerCardObj only when the stream is subscribed, not when this live
            // data is first cached.
            PublisherLiveData(Flowable.defer { viewModel.bannerCardObj })
        } as PublisherLiveData<Either<UIError, Option<BannerCard>>>

        bannerLiveData.subscribe { bannerLoad ->
            bannerLoad.fold({
                onErrorSubmitted(it)
            }, {
                it.fold({}, { card ->
                    card.let { bannerCard ->

                        bannerIcon.visibility =
                            if (bannerCard.actionKey == FrcAction.STATIC.keyword) View.GONE else View.VISIBLE
                        // A DISMISS key gets the close icon and every other key gets the chevron,
                        // including STATIC, whose icon is hidden just above anyway.
                        val icon = when (bannerCard.actionKey) {
                            FrcAction.DISMISS.keyword -> {
                                R.drawable.ic_close_grey
                            }

                            else -> {
                                R.drawable.chevron_right_dark_gray
                            }
                        }
                        bannerIcon.setImageResource(icon)
                        val imageRes = FrcImage(bannerCard.imageKey).drawableRes
                        image.setImageResource(imageRes)
                        bannerText.text = bannerCard.message
                        // Appends a role hint for screen readers, so the message "Save energy" is
                        // read as "Save energy, button.".
                        bannerText.contentDescription = "${bannerText.text}, button."
                    }
                })
            })
        }
    }

    private fun onCardClick() {
        // Repeated taps are routed through throttle instead of calling cardAction directly.
        throttle { viewModel.cardAction() }
    }
}
