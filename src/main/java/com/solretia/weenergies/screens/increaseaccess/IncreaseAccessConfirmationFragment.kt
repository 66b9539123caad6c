/*
 * Shows the confirmation step of the increase-access flow by filling a body text with the account
 * nickname and offering a button that finishes the flow. The subscriber writes into body, which is
 * assigned only in setViewBindings, so that must run before the subscription fires. A Right
 * nickname becomes the body text and a Left error goes to the error handler. The primary button
 * hands completion back to the view model.
 */
package com.solretia.weenergies.screens.increaseaccess

import android.os.Bundle
import android.view.View
import android.widget.Button
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentIncreaseAccessConfirmationBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class IncreaseAccessConfirmationFragment : BaseMvvmFragment() {

    override val viewModel: IncreaseAccessViewModel by instance()
    override val binding by viewBinding(FragmentIncreaseAccessConfirmationBinding::bind)
    override val layoutResourceId = R.layout.fragment_increase_access_confirmation

    lateinit var body: HtmlTextView
    private lateinit var primaryCta: Button

    override fun setViewBindings() {
        super.setViewBindings()
        body = binding.increasesConfirmationBody
        primaryCta = binding.primaryButton
        primaryCta.setOnClickListener { onPrimaryButtonClick() }
        primaryCta.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // The nickname stream is created lazily and cached in the view model under this key
        @Suppress("UNCHECKED_CAST")
        (model.getOrPut("Increase access nickname") {
            // Flowable.defer reads accountNickname only when the stream is subscribed, not when
            // the cache entry is created.
            PublisherLiveData(Flowable.defer { model.accountNickname })
        } as PublisherLiveData<Either<UIError, String>>)
            .subscribe {
                // Right carries the nickname in b and Left carries a UIError in a.
                when (it) {
                    is Either.Right -> {
                        // The nickname fills the placeholder of the confirmation string resource.
                        val finalPhrase = getString(R.string.increase_access_confirmation_body, it.b)
                        body.setText(finalPhrase)
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
    }

    /**
     * The call is wrapped in throttle rather than reaching the view model directly from the
     * listener.
     */
    private fun onPrimaryButtonClick() = throttle {
        viewModel.onFinishIncreaseFlow()
    }
}
