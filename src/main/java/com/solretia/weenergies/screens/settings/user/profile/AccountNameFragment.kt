/*
 * Shows the account's first and last name on two cards, filled from the shared
 * EditProfileViewModel's state stream, and offers a button that asks the view model to delete the
 * profile. setViewBindings wires the views and insets, and onViewCreated subscribes to state. An
 * Either.Left from the stream goes to onErrorSubmitted instead of updating the cards.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import android.widget.Button

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentEditProfileAccountNameBinding
import com.solretia.weenergies.uimodels.EditProfileState
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.SquareCardView

import io.reactivex.Flowable

import org.kodein.di.generic.instance

class AccountNameFragment : BaseMvvmFragment() {

    override val layoutResourceId get() = R.layout.fragment_edit_profile_account_name
    override val viewModel: EditProfileViewModel by instance()
    /**
     * Built from requireView, so the binding can only be read while the fragment has a view;
     * before that, requireView throws IllegalStateException.
     */
    override val binding: FragmentEditProfileAccountNameBinding by FragmentViewBindingProperty { FragmentEditProfileAccountNameBinding.bind(requireView()) }
    private lateinit var firstNameCard: SquareCardView
    private lateinit var lastNameCard: SquareCardView
    private lateinit var deleteProfileButton: Button

    override fun setViewBindings() {
        super.setViewBindings()
        firstNameCard = binding.accountNameFirst
        lastNameCard = binding.accountNameLast
        deleteProfileButton = binding.primaryButton
        // Clicks go through throttle before reaching onDeleteProfileButtonClick.
        deleteProfileButton.setOnClickListener{ throttle { viewModel.onDeleteProfileButtonClick()}}

        // With no toolbar, the safe call skips the top inset adjustment.
        toolbar?.adaptTopViewToEdgeToEdge()
        deleteProfileButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached per view model under the "State" key so the stream survives view recreation
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.getOrPut("State") {
            // defer reads viewModel.state only when a subscriber arrives, and reads it again for
            // each new subscription.
            PublisherLiveData(Flowable.defer { viewModel.state })
        } as PublisherLiveData<Either<UIError, EditProfileState>>
        subscribe(state) {
            when (it) {
                is Either.Right -> {
                    firstNameCard.setCardMessage(it.b.firstName)
                    lastNameCard.setCardMessage(it.b.lastName)
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }
}
