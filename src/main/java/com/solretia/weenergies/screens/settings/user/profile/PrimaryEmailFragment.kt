/*
 * Shows the primary email from the shared edit-profile state in a card and passes state errors to
 * the base fragment's error handler. setViewBindings stores the card and adjusts the toolbar for
 * edge-to-edge layout. onViewCreated then subscribes to a live data that wraps the view model's
 * state stream.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentEditProfilePrimaryEmailBinding
import com.solretia.weenergies.uimodels.EditProfileState
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.view.SquareCardView
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class PrimaryEmailFragment : BaseMvvmFragment(){

    override val layoutResourceId = R.layout.fragment_edit_profile_primary_email
    override val binding: FragmentEditProfilePrimaryEmailBinding by viewBinding(FragmentEditProfilePrimaryEmailBinding::bind)
    private val editProfileViewModel by instance<EditProfileViewModel>()
    /**
     * Assigned in setViewBindings, and read only inside the state subscription callback.
     */
    private lateinit var emailCard: SquareCardView

    override fun setViewBindings() {
        super.setViewBindings()

        emailCard = binding.primaryEmailCard

        // When there is no toolbar, the safe call skips the adjustment.
        getToolbar()?.adaptTopViewToEdgeToEdge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The live data is cached in the view model under the "State" key
        @Suppress("UNCHECKED_CAST")
        val stateLiveData = editProfileViewModel.getOrPut("State") {
            // defer reads editProfileViewModel.state only when the publisher is subscribed, not
            // when the live data is built.
            PublisherLiveData<Either<UIError, EditProfileState>>(Flowable.defer { editProfileViewModel.state })
        } as PublisherLiveData<Either<UIError, EditProfileState>>
        subscribe(stateLiveData) {
            when (it) {
                is Either.Right -> {
                    // Only the first entry is shown; an empty email list or a null email falls
                    // back to StringResource.EMPTY.
                    val originalEmail = it.b.emails.firstOrNull()?.email
                            ?: StringResource.EMPTY
                    emailCard.setCardMessage(getString(originalEmail))
                }
                is Either.Left -> onErrorSubmitted(it.a)
            }
        }
    }

}
