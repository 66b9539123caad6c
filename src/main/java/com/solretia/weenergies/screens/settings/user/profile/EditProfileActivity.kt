/*
 * Hosts the profile-editing screens in one activity and switches between them from the view
 * model's navigator streams. configureKodein binds this activity's scope: the from-notifications
 * flag from the intent, an AppAuth-based AuthService and the shared EditProfileViewModel. onCreate
 * picks the first screen only on a fresh start, then subscribes to each navigator stream. Most
 * streams show a fragment by tag; others start another activity, finish, refresh and go back, or
 * do nothing. start and startClearTask build the intents that open it.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmActivity
import com.solretia.weenergies.databinding.ActivityFragmentContainerBinding
import com.solretia.weenergies.screens.onboarding.OnboardingActivity
import com.solretia.weenergies.screens.web.WebActivity
import com.solretia.weenergies.screens.web.WebActivityVariant
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.impl.AppAuthAuthService
import com.solretia.weenergies.utils.LoadingSpinnerDecorator
import com.solretia.weenergies.utils.get
import com.solretia.weenergies.utils.wrapFactory

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Hosts the edit-profile screens. Opened with a destination (from the notification settings), the
 * matching contact screen is the first one shown and leaving it closes the activity.
 */
class EditProfileActivity : BaseMvvmActivity<EditProfileViewModel>(), AuthServiceHost {

    companion object {
        /**
         * Intent extra keys: showFirstFragment reads destination and contact id back, and
         * configureKodein binds the from-notifications flag.
         */
        private const val EXTRA_DESTINATION = "destination"
        private const val EXTRA_CONTACT_ID = "contact_id"
        private const val EXTRA_FROM_NOTIFICATIONS = "from_notifications"

        /**
         * Tag of the main edit-profile screen, used when no known destination is given.
         */
        private const val TAG_BASE = "base"

        /**
         * With the defaults, the destination is null, which matches no case in showFirstFragment,
         * so the main screen opens. contactId is only read for the edit destinations:
         * start(context, "edit_phone", 42) opens EditPhoneFragment for contact 42 first.
         */
        fun start(
            context: Context,
            destination: String? = null,
            contactId: Int = 0,
            fromNotifications: Boolean = false
        ) {
            context.startActivity(
                Intent(context, EditProfileActivity::class.java)
                    .putExtra(EXTRA_DESTINATION, destination)
                    .putExtra(EXTRA_CONTACT_ID, contactId)
                    .putExtra(EXTRA_FROM_NOTIFICATIONS, fromNotifications)
            )
        }

        /**
         * NEW_TASK together with CLEAR_TASK removes the activities already in the task, leaving
         * this one alone in it. No extras are set, so the main edit-profile screen opens.
         */
        fun startClearTask(context: Context) {
            context.startActivity(
                Intent(context, EditProfileActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override val hostActivity: Activity = this

    /**
     * A getter, so each read builds the intent again through AuthServiceHost.
     */
    override val customTabsIntent: CustomTabsIntent
        get() = AuthServiceHost.getCustomTabsIntent(this)

    override fun Kodein.Builder.configureKodein() {
        // Binds the intent's from-notifications flag under its key; the view model binding below
        // asks for it with that same tag.
        bindBooleanExtra(EXTRA_FROM_NOTIFICATIONS)

        // The change-password flow runs with this activity as its host.
        bind<AuthService>() with singleton { AppAuthAuthService(instance(), instance(), this@EditProfileActivity, instance()) }

        // Held by this activity's ViewModelStore, so every fragment gets the same view model.
        bind<EditProfileViewModel>() with provider {
            // wrapFactory may give null, and the activity's default factory is used then.
            // ViewModelProvider returns the stored instance when one exists, so the factory lambda
            // only runs on the first request, and a configuration change keeps the same view
            // model.
            ViewModelProvider(this@EditProfileActivity, wrapFactory {
                EditProfileViewModel(
                    instance(), instance(), instance(), instance(), instance(), instance(),
                    instance(EXTRA_FROM_NOTIFICATIONS)
                )
            } ?: defaultViewModelProviderFactory).get(EditProfileViewModel::class)
        }
    }

    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFragmentContainerBinding.inflate(layoutInflater) }

    override val viewModel by instance<EditProfileViewModel>()

    /**
     * Created along with the activity but only hooked up by bind() in onCreate.
     */
    private val loadingSpinner = LoadingSpinnerDecorator(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingSpinner.bind()

        // After recreation the fragment manager restores the fragments it already had, so the
        // first screen is chosen only on a fresh start.
        if (savedInstanceState == null) showFirstFragment()

        with(viewModel.navigator) {
            // The string passed to showFragment is the screen's tag. The contact screens use the
            // same tags as showFirstFragment, so both paths name a screen the same way.
            subscribe(live { editName }) { it.handle { showFragment("name") { AccountNameFragment() } } }
            // The emitted item carries the customerId that the contracts screen is built for.
            subscribe(live { editAccount }) { result ->
                result.handle { showFragment("contracts") { CustomerContractsFragment(it.customerId) } }
            }
            subscribe(live { editBiometrics }) { it.handle { showFragment("biometrics") { BiometricsFragment() } } }
            subscribe(live { addAccount }) {
                // Leaves for onboarding with addAccount set; this activity is not finished here.
                it.handle { OnboardingActivity.start(this@EditProfileActivity, addAccount = true) }
            }
            subscribe(live { showPrimaryEmail }) { it.handle { showFragment("primary_email") { PrimaryEmailFragment() } } }
            subscribe(live { showEmail }) { result ->
                result.handle { showFragment("edit_email") { EditEmailFragment(it.id) } }
            }
            subscribe(live { addEmail }) { it.handle { showFragment("add_email") { AddEmailFragment() } } }
            // The phone screen is built through EditPhoneFragment's invoke with the item's id, as
            // in showFirstFragment.
            subscribe(live { showPhone }) { result ->
                result.handle { showFragment("edit_phone") { EditPhoneFragment.invoke(it.id) } }
            }
            subscribe(live { addPhone }) { it.handle { showFragment("add_phone") { AddPhoneFragment() } } }
            // The change-password flow reports here only to surface its errors.
            subscribe(live { noAction }) { it.handle { } }
            subscribe(live { showProfileDeletionStartScreen }) {
                it.handle { showFragment("deletion_policy") { ProfileDeletionPolicyFragment() } }
            }
            subscribe(live { showProfileDeletionConfirmationScreen }) {
                it.handle { showFragment("deletion_confirmation") { ProfileDeletionConfirmationFragment() } }
            }
            subscribe(live { showWebFormDeleteProfile }) {
                it.handle {
                    // The web form is loaded from the delete_profile_url string with the
                    // DELETE_PROFILE variant.
                    WebActivity.start(
                        this@EditProfileActivity,
                        getString(R.string.delete_profile_url),
                        WebActivityVariant.DELETE_PROFILE
                    )
                }
            }
            // Finishes the whole activity, whichever fragment is on top.
            subscribe(live { exit }) { it.handle { finish() } }
            // Saved biometrics, contacts added and contacts updated return to the previous screen
            // with the list reloaded.
            subscribe(live { savedBiometricsOnClick }) { it.handle { returnToPreviousScreen() } }
            subscribe(live { showUpdateContactInfo }) { it.handle { returnToPreviousScreen() } }
            subscribe(live { showAddContactInfo }) { it.handle { returnToPreviousScreen() } }
        }
    }

    private fun showFirstFragment() {
        // 0 when the extra is absent; only the edit_phone and edit_email cases use it. For
        // example, destination edit_email with contact id 7 opens EditEmailFragment(7).
        val contactId = intent.getIntExtra(EXTRA_CONTACT_ID, 0)
        // A missing or unknown destination falls back to the main edit-profile screen under
        // TAG_BASE.
        when (intent.getStringExtra(EXTRA_DESTINATION)) {
            "add_phone" -> showFragment("add_phone") { AddPhoneFragment() }
            "add_email" -> showFragment("add_email") { AddEmailFragment() }
            "edit_phone" -> showFragment("edit_phone") { EditPhoneFragment.invoke(contactId) }
            "edit_email" -> showFragment("edit_email") { EditEmailFragment(contactId) }
            else -> showFragment(TAG_BASE) { EditProfileFragment() }
        }
    }

    private fun returnToPreviousScreen() {
        // The refresh is requested before the back press removes the current screen. Going through
        // onBackPressedDispatcher lets any registered callbacks run first; with none, the default
        // back handling applies.
        viewModel.refresh()
        onBackPressedDispatcher.onBackPressed()
    }
}
