package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentProfileDeletionConfirmationBinding
import com.solretia.weenergies.uimodels.ProfileDeleteAccountItem
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single
import org.kodein.di.generic.instance

/**
 * display the confirmation deletion page
 * Displays subtitle to describe the situation
 * Displays list of account which will be deleted
 * Displays two buttons where the user will make the choice by clicking to go back or to continue to next step
 * [Fragment] implementation for displays the confirmation deletion page
 */
class ProfileDeletionConfirmationFragment : BaseMvvmFragment() {

    override val layoutResourceId = R.layout.fragment_profile_deletion_confirmation

    override val binding: FragmentProfileDeletionConfirmationBinding by FragmentViewBindingProperty {
        // requireView throws before the view exists, so the binding is only usable from view
        // creation on.
        FragmentProfileDeletionConfirmationBinding.bind(requireView())
    }

    override val viewModel: EditProfileViewModel by instance()

    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button
    private lateinit var accountsProfileList: RecyclerView
    private lateinit var subtitle: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        primaryButton = binding.primaryButton
        secondaryButton = binding.secondaryButton
        subtitle = binding.subtitle
        accountsProfileList = binding.accountsProfileList

        primaryButton.setOnClickListener { throttle { viewModel.onConfirmProfileButtonClick() } }
        secondaryButton.setOnClickListener { throttle { viewModel.onBackToSettingsButtonClick() } }
    }

    /**
     * getOrPut hands back an untyped value, so the casts below only hold while each key is always
     * stored with the same SingleLiveData type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val accountAdapter = AccountAdapter()

        // The adapter is attached before subscribing, so the account list has somewhere to land
        // when it arrives.
        accountsProfileList.adapter = accountAdapter

        // Cached per key in the view model, so the request is not repeated on view recreation
        (viewModel.getOrPut("Subtitle content") {
            // defer postpones calling the view model until the Single is subscribed, not when the
            // cache entry is created.
            SingleLiveData(Single.defer { viewModel.getSubtitleConfirmDeleteProfileScreen() })
        } as SingleLiveData<Either<UIError, StringResource>>).subscribe {
            // On a Left the subtitle keeps its layout text and the error goes to the shared
            // handler.
            when (it) {
                is Either.Right -> subtitle.text = getString(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }

        (viewModel.getOrPut("Accounts Key") {
            SingleLiveData(Single.defer { viewModel.getItemsAccounts() })
        } as SingleLiveData<Either<UIError, List<ProfileDeleteAccountItem>>>).subscribe {
            when (it) {
                is Either.Right -> accountAdapter.submitList(it.b)
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }
}
