/*
 * Shows the user's settings screen: a greeting, the email, a notification summary card, and cards
 * that open other screens. setViewBindings copies views out of the binding into lateinit fields
 * and sends every tap, through throttle, to a matching view-model handler. onCreate subscribes to
 * view-model streams that each deliver an Either: Left goes to onErrorSubmitted, and Right either
 * fills in a text or starts the chosen screen. The subscribers read fields that only
 * setViewBindings assigns, so they must not deliver anything before it has run.
 */
package com.solretia.weenergies.screens.settings.user

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentUserSettingsBinding
import com.solretia.weenergies.screens.apptour.AppTourActivity
import com.solretia.weenergies.screens.moveorders.manage.ManageServiceActivity
import com.solretia.weenergies.screens.settings.account.AccountPreferencesActivity
import com.solretia.weenergies.screens.settings.user.legal.LegalActivity
import com.solretia.weenergies.screens.settings.user.notifications.NotificationsLandingActivity
import com.solretia.weenergies.screens.settings.user.profile.EditProfileActivity
import com.solretia.weenergies.screens.settings.user.support.SupportActivity
import com.solretia.weenergies.screens.viewpaymentmethod.ViewPaymentMethodsActivity
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import com.solretia.weenergies.view.SquareCardView
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Flowable
import io.reactivex.Single
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class UserSettingsFragment : BaseMvvmFragment(), KodeinAware {

    override val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * Resolved by Kodein's instance() delegate when first read, so the KodeinAware container must
     * be available before that read.
     */
    override val viewModel: UserSettingsViewModel by instance()

    override val statusBarStyle: StatusBarStyle = StatusBarStyle.PRIMARY

    override val layoutResourceId: Int = R.layout.fragment_user_settings

    /**
     * Built from requireView(), so reading binding before the view exists throws
     * IllegalStateException.
     */
    override val binding: FragmentUserSettingsBinding by FragmentViewBindingProperty { _: Fragment ->
        FragmentUserSettingsBinding.bind(requireView())
    }

    // Layout views

    private lateinit var editProfileButton: TextView

    private lateinit var userNameGreetingText: TextView

    private lateinit var userEmailText: TextView

    /**
     * Holds the same card view as notificationSettings; this field is used to set the subtitle and
     * the other to take taps.
     */
    private lateinit var notificationCard: SquareCardView


    // Navigation views

    private lateinit var accountPreferences: SquareCardView

    private lateinit var notificationSettings: SquareCardView

    private lateinit var paymentMethods: SquareCardView

    private lateinit var manageService: SquareCardView

    private lateinit var support: SquareCardView

    private lateinit var legal: SquareCardView

    private lateinit var appTour: SquareCardView

    /**
     * Must run once a view exists, since the binding it reads calls requireView().
     */
    override fun setViewBindings() {
        super.setViewBindings()

        binding.apply {
            userNameGreetingText = userName
            userEmailText = userEmail
            // The binding's notificationSettings is stored in two fields, so both always point at
            // the same card.
            notificationCard = notificationSettings
            editProfileButton = editProfileInfoButton
            // The this@ label is needed because, inside apply, a bare name means the binding's own
            // property of the same name, not the fragment field.
            this@UserSettingsFragment.accountPreferences = accountPreferences
            this@UserSettingsFragment.notificationSettings = notificationSettings
            this@UserSettingsFragment.paymentMethods = paymentMethods
            this@UserSettingsFragment.manageService = manageService
            this@UserSettingsFragment.support = support
            this@UserSettingsFragment.legal = legal
            this@UserSettingsFragment.appTour = appTour
        }

        // Clicks only notify the view model; the screen is opened by the matching navigator
        // subscription in onCreate.
        editProfileButton.setOnClickListener { throttle { viewModel.onEditProfileClick() } }
        accountPreferences.setOnClickListener { throttle { viewModel.onAccountPreferencesClick() } }
        notificationSettings.setOnClickListener { throttle { viewModel.onNotificationSettingsClick() } }
        paymentMethods.setOnClickListener { throttle { viewModel.onPaymentMethodsClick() } }
        manageService.setOnClickListener { throttle { viewModel.onManageServiceClick() } }
        support.setOnClickListener { throttle { viewModel.onSupportClick() } }
        legal.setOnClickListener { throttle { viewModel.onLegalClick() } }
        appTour.setOnClickListener { throttle { viewModel.onAppTourClick() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so onCreate and the subscriptions
        // below are not run again for the retained fragment.
        retainInstance = true

        // Live data is cached in the view model by key, so it survives re-subscription
        (viewModel.getOrPut("Notification Subtitle") { PublisherLiveData(Flowable.defer { viewModel.getNotificationSubtitle() }) }
                as PublisherLiveData<Either<UIError, StringResource>>).subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { message -> notificationCard.setCardMessage(getString(message)) })
        }

        (viewModel.getOrPut("User Name") { SingleLiveData(Single.defer { viewModel.getUserNameGreeting() }) }
                as SingleLiveData<Either<UIError, StringResource>>).subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { name -> userNameGreetingText.text = getString(name) })
        }

        (viewModel.getOrPut("User Email") { SingleLiveData(Single.defer { viewModel.getUserEmail() }) }
                as SingleLiveData<Either<UIError, String>>).subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { email -> userEmailText.text = email })
        }

        // View navigation

        val navigator = viewModel.navigator
        // Each navigator stream's Right value starts its screen from requireContext(), which
        // throws if the fragment is not attached.
        navigator.live { launchProfileEditor }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireContext().apply { EditProfileActivity.start(this) } })
        }
        navigator.live { launchAccountPreferences }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireContext().apply { AccountPreferencesActivity.start(this) } })
        }
        navigator.live { launchNotificationSettings }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireContext().apply { NotificationsLandingActivity.start(this) } })
        }
        // Unlike its neighbours, this starter is passed the host Activity from requireActivity()
        // rather than a plain Context.
        navigator.live { launchPaymentMethods }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireActivity().apply { ViewPaymentMethodsActivity.start(this) } })
        }
        navigator.live { manageService }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireContext().apply { ManageServiceActivity.start(this) } })
        }
        // The support screen's starter takes an extra boolean argument, which is passed as true
        // here.
        navigator.live { launchSupport }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireContext().apply { SupportActivity.start(this, true) } })
        }
        // Legal is opened with an explicit Intent through the fragment's own startActivity, not a
        // static starter.
        navigator.live { launchLegal }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { startActivity(Intent(context, LegalActivity::class.java)) })
        }
        navigator.live { launchAppTour }.subscribe { result ->
            result.fold({ onErrorSubmitted(it) }, { requireContext().apply { AppTourActivity.start(this) } })
        }
    }
}
