/*
 * Hosts the edit-profile list. It binds the RecyclerView, installs EditProfileAdapter with the
 * view model as the row actions, adds light-gray dividers, and feeds the adapter from the view
 * model's items stream; Left values go to onErrorSubmitted instead. Biometric availability is
 * written into the view model on view creation and again on every resume, ahead of
 * viewModel.refresh, so rebuilt rows see the current sensor state. viewHolderClass, defined below,
 * gives the adapter one view type for all clickable rows.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.databinding.FragmentEditProfileBinding
import com.solretia.weenergies.uimodels.EditProfileListItem
import com.solretia.weenergies.uimodels.ClickableListItem
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import io.reactivex.Flowable
import kotlin.reflect.KClass
import org.kodein.di.generic.instance

class EditProfileFragment : BaseMvvmFragment() {

	lateinit var recyclerView: RecyclerView

	override val viewModel: EditProfileViewModel by instance()

	override val layoutResourceId = R.layout.fragment_edit_profile

	override val binding: FragmentEditProfileBinding by FragmentViewBindingProperty { _: Fragment ->
		FragmentEditProfileBinding.bind(requireView())
	}

	override fun setViewBindings() {
		super.setViewBindings()

		recyclerView = binding.editProfileList

		// toolbar must be non-null by this point; the !! throws otherwise.
		toolbar!!.adaptTopViewToEdgeToEdge()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Runs before the items subscription so the flag is already set when the first list is
		// built.
		refreshBiometricAvailability()

		val adapter = EditProfileAdapter(viewModel)
		recyclerView.adapter = adapter
		recyclerView.addItemDecoration(
			DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
				ContextCompat.getDrawable(requireContext(), R.drawable.divider_very_light_gray)?.let { setDrawable(it) }
			}
		)

		(viewModel.getOrPut("Items") {
			// Flowable.defer reads viewModel.items only when the live data subscribes, not when
			// this lambda runs.
			PublisherLiveData(Flowable.defer { viewModel.items })
		} as PublisherLiveData<Either<UIError, List<EditProfileListItem>>>).subscribe {
			when (it) {
				is Either.Right -> adapter.submitList(it.b)
				is Either.Left -> onErrorSubmitted(it.a)
			}
		}
	}

	override fun onResume() {
		super.onResume()

		refreshBiometricAvailability()
		// Reloaded on every return (device back from a sub-screen, another screen closing), so the
		// rows tell the current state.
		viewModel.refresh()
	}

	private fun refreshBiometricAvailability() {
		// True only when a weak-or-stronger biometric can be used; any other canAuthenticate
		// status, such as no hardware or nothing enrolled, gives false.
		viewModel.isBiometricsAvailable = BiometricManager.from(requireContext())
			.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
	}
}

/**
 * Email and phone rows are ClickableListItem subclasses; returning the base class gives all of
 * them one view type and so one ClickableViewHolder, while every other item keeps its own class.
 */
fun EditProfileListItem.viewHolderClass(): KClass<out EditProfileListItem> {
	return when (this) {
		is ClickableListItem -> ClickableListItem::class
		else -> this::class
	}
}
