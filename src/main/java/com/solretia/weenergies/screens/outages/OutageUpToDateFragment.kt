/*
 * Shows an outage-alerts card whose visibility, texts, channel icons and call-to-action button are
 * all driven by a view model. setViewBindings caches the card's views from the binding and wires
 * the button to the view model. onViewCreated then subscribes to each view-model value, writing
 * Right values into the cached views and passing Left errors to onErrorSubmitted. Navigation is a
 * separate stream: when the navigator's enableNotifications value arrives, the outage notification
 * settings screen is started. onResume asks the view model to refresh on every resume, including
 * when the user comes back from that screen.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.OutageUpToDateCardBinding
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsOutagesActivity
import com.solretia.weenergies.utils.getString
import org.kodein.di.generic.instance

class OutageUpToDateFragment : BaseMvvmFragment() {

    /**
     * Resolved from the Kodein container rather than constructed here.
     */
    override val viewModel: OutageUpToDateViewModel by instance()
    override val binding: OutageUpToDateCardBinding by viewBinding(OutageUpToDateCardBinding::bind)
    override val layoutResourceId: Int = R.layout.outage_up_to_date_card

    /**
     * These lateinit views are assigned in setViewBindings and written by the subscriptions in
     * onViewCreated, so they must be assigned before the first value is delivered or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cardTitle: TextView
    private lateinit var subtitle: TextView
    private lateinit var moreUpdatesContent: TextView
    private lateinit var primaryCta: TextView
    private lateinit var pushNotificationImg: ImageView
    private lateinit var textMessageImg: ImageView
    private lateinit var phoneCallImg: ImageView
    private lateinit var emailImg: ImageView
    private lateinit var constraintEnrolledAlerts: ConstraintLayout
    private lateinit var cardContainer: ConstraintLayout


    override fun setViewBindings() {
        super.setViewBindings()
        cardTitle = binding.cardTitle
        subtitle = binding.subtitle
        moreUpdatesContent = binding.moreUpdatesContent
        primaryCta = binding.primaryCta
        pushNotificationImg = binding.pushNotificationImg
        textMessageImg = binding.textMessageImg
        phoneCallImg = binding.phoneCallImg
        emailImg = binding.emailImg
        constraintEnrolledAlerts = binding.constraintEnrolledAlerts
        cardContainer = binding.cardContainer

        // The click goes through throttle instead of calling the view model directly. Any
        // resulting navigation comes back through the navigator stream subscribed in
        // onViewCreated.
        primaryCta.setOnClickListener {
            throttle {
                viewModel.onClickEnableNotifications()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captures the delegated property once into a local, so every subscription below uses the
        // same view-model reference.
        val viewModel = this.viewModel

        // The Right value is assigned straight to visibility, so it is already an Android
        // visibility constant. The Boolean streams below instead map true to VISIBLE and false to
        // GONE.
        viewModel.live("Outage Enrollment campaign card visibility") { campaignCardVisibility }.subscribe { either ->
            when (either) {
                is Either.Right -> cardContainer.visibility = either.b
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        // The Right value is resolved through getString before display, so the view model supplies
        // a string resource rather than final text.
        viewModel.live("Card title") { upToDateCardTitle }.subscribe { either ->
            when (either) {
                is Either.Right -> cardTitle.text = getString(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        viewModel.live("Card Subtitle") { upToDateCardSubtitle }.subscribe { either ->
            when (either) {
                is Either.Right -> subtitle.text = getString(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        viewModel.live("More updates content visibility") { moreUpdatesContentVisibility }.subscribe { either ->
            when (either) {
                is Either.Right -> moreUpdatesContent.visibility = if (either.b) View.VISIBLE else View.GONE
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        viewModel.live("Constraint Enrolled Alerts visibility") { constraintEnrolledAlertsVisibility }.subscribe { either ->
            when (either) {
                is Either.Right -> constraintEnrolledAlerts.visibility = if (either.b) View.VISIBLE else View.GONE
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        viewModel.live("Enable updates button visibility") { enableNotificationsVisibility }.subscribe { either ->
            when (either) {
                is Either.Right -> primaryCta.visibility = if (either.b) View.VISIBLE else View.GONE
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        // Each channel icon receives its Right value through setImageResource, so the view model
        // must emit valid drawable resource ids.
        viewModel.live("Push Notification drawable") { pushNotificationImageResId }.subscribe { either ->
            when (either) {
                is Either.Right -> pushNotificationImg.setImageResource(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        viewModel.live("Text drawable") { textMessageImageResId }.subscribe { either ->
            when (either) {
                is Either.Right -> textMessageImg.setImageResource(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        viewModel.live("Phone Call drawable") { phoneCallImageResId }.subscribe { either ->
            when (either) {
                is Either.Right -> phoneCallImg.setImageResource(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        viewModel.live("Email drawable") { emailImageResId }.subscribe { either ->
            when (either) {
                is Either.Right -> emailImg.setImageResource(either.b)
                is Either.Left -> onErrorSubmitted(either.a)
            }
        }

        // Only a Right emission navigates. Its payload is ignored, and every Right starts the
        // activity again.
        viewModel.navigator.live { enableNotifications }
            .subscribe { either ->
                when (either) {
                    is Either.Right -> {
                        // requireActivity throws IllegalStateException if a value arrives while
                        // the fragment is detached.
                        NotificationsOutagesActivity.start(requireActivity())
                    }
                    is Either.Left -> onErrorSubmitted(either.a)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model recomputes the card each time the fragment
        // becomes active again.
        viewModel.refresh()
    }
}
