/*
 * Renders an outage status card from the view model's stream and sends the card's button taps back
 * to the view model. setViewBindings copies views from the binding into lateinit fields and
 * attaches click listeners. Those fields must be set before handleOutageCard runs, or Kotlin
 * throws UninitializedPropertyAccessException. onViewCreated subscribes to the outage stream and
 * to navigator events, and sends each Either's left side to onErrorSubmitted. onResume logs
 * analytics and asks the view model to refresh.
 */
package com.solretia.weenergies.screens.overview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.OutageCardLayoutBinding
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.uimodels.UiOverviewOutageCard
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.HtmlTextView
import com.solretia.weenergies.view.OutageProgressBar
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class OutageCardFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int = R.layout.outage_card_layout

    override val binding: OutageCardLayoutBinding by FragmentViewBindingProperty {
        OutageCardLayoutBinding.bind(requireView())
    }

    override fun setViewBindings() {
        super.setViewBindings()
        lastUpdateTime = binding.cardSubtitle
        estimatedTime = binding.cardMessage
        notificationQuestion = binding.cardQuestion
        secondaryButton = binding.secondaryCta
        primaryButton = binding.primaryCta
        buttonDivider = binding.fieldDivider
        progressBar = binding.progressBar

        primaryButton.setOnClickListener { onPrimaryButtonClicked() }
        secondaryButton.setOnClickListener { onSecondaryButtonClicked() }
    }

    override val viewModel: OutageCardViewModel by instance()

    lateinit var lastUpdateTime: TextView
    lateinit var estimatedTime: HtmlTextView
    lateinit var notificationQuestion: TextView
    lateinit var secondaryButton: TextView
    lateinit var primaryButton: TextView
    lateinit var buttonDivider: View
    lateinit var progressBar: OutageProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        subscribe(viewModel.getOrPut("Outage object") {
            PublisherLiveData(
                Flowable
                    .defer(viewModel::outageObject)
            )
        } as PublisherLiveData<Either<UIError, UiOverviewOutageCard>>) { card ->
            card.fold({ onErrorSubmitted(it) }, { handleOutageCard(it) })
        }

        // A launchNotificationSettings event opens the outage notification settings screen, and a
        // failed event is reported instead.
        subscribe(viewModel.navigator.live(OverviewViewModel.Navigator::launchNotificationSettings)) {
            it.fold({ onErrorSubmitted(it) }, {
                startActivity(Intent(context, NotificationsOutagesActivity::class.java))
            })
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logAnalytics()
        // Refreshing on every resume updates the card after the user returns from another screen,
        // such as notification settings.
        viewModel.refresh()
    }

    private fun handleOutageCard(card: UiOverviewOutageCard) {
        lastUpdateTime.text = getString(card.lastUpdate)
        estimatedTime.text = getString(card.estimatedRestorationTime)
        primaryButton.text = getString(card.primaryButtonText)
        // The when covers both enum values, so adding a value to OutageProgress needs a new branch
        // here.
        when (card.progress) {
            OutageProgress.ONE -> progressBar.setProgressOne()
            OutageProgress.TWO -> progressBar.setProgressTwo()
        }
        // Missing optional texts become empty strings, and the matching views are hidden below.
        notificationQuestion.text = card.notificationText?.let { getString(it) } ?: ""
        secondaryButton.text = card.secondaryButtonText?.let { getString(it) } ?: ""

        notificationQuestion.visibility = if (card.notificationText != null) View.VISIBLE else View.GONE
        // The divider and the secondary button share one condition, so they always show or hide
        // together.
        buttonDivider.visibility = if (card.secondaryButtonText != null) View.VISIBLE else View.GONE
        secondaryButton.visibility = if (card.secondaryButtonText == null) View.GONE else View.VISIBLE
    }

    private fun onPrimaryButtonClicked() {
        // Primary taps pass through throttle, while secondary taps reach the view model directly.
        throttle {
            viewModel.onPrimaryButtonClicked()
        }
    }

    private fun onSecondaryButtonClicked() {
        viewModel.onSecondaryButtonClicked()
    }
}
