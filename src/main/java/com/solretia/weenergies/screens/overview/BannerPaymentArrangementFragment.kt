package com.solretia.weenergies.screens.overview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.BannerPaLayoutBinding
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class BannerPaymentArrangementFragment : BaseMvvmFragment() {
    override val viewModel: BannerPaymentArrangementViewModel by instance()
    override val refreshesWithParent = false

    override val binding: BannerPaLayoutBinding by viewBinding(BannerPaLayoutBinding::bind)
    override val layoutResourceId = R.layout.banner_pa_layout
    /**
     * Assigned in setViewBindings; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var bannerText: TextView
    private lateinit var closeButton: ImageView

    override fun setViewBindings() {
        super.setViewBindings()
        bannerText = binding.bannerTextDesc
        closeButton = binding.bannerClose
        // The fragment only tells the view model to close the banner and does not hide any view
        // here.
        closeButton.setOnClickListener {
            viewModel.closeBanner()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The live data is cached in the view model under this key and only built on first use
        @Suppress("UNCHECKED_CAST")
        val textLive = viewModel.getOrPut("Banner text") {
            // Flowable.defer reads viewModel.textBanner only when something subscribes, not when
            // this live data is built.
            PublisherLiveData(Flowable.defer { viewModel.textBanner })
        } as PublisherLiveData<Either<UIError, String>>
        textLive.subscribe {
            // Only a Right value updates the text; a Left UIError is dropped and the previous text
            // stays.
            it.map { text ->
                bannerText.text = text
            }
        }
    }
}
