/*
 * Shows the first-login welcome screen: a background image and a greeting that come from
 * FirstLoginViewModel, plus a button that moves onboarding forward. setViewBindings caches the
 * three views and wires the button. onViewCreated subscribes to the view model's image stream and
 * greeting stream, sends errors to onErrorSubmitted and puts values into the cached views. The
 * lateinit view fields must be set before either stream delivers a value, or reading them throws.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.FragmentViewBindingProperty
import com.solretia.weenergies.databinding.ActivityFirstLoginBinding
import com.solretia.weenergies.utils.StatusBarStyle
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.getString

import org.kodein.di.generic.instance

class FirstLoginFragment : BaseMvvmFragment() {

    override val layoutResourceId: Int
        get() = R.layout.activity_first_login

    override val viewModel: FirstLoginViewModel by instance()

    // Binds the fragment's root view lazily once it exists
    override val binding: ActivityFirstLoginBinding by FragmentViewBindingProperty { _: Fragment ->
        ActivityFirstLoginBinding.bind(requireView())
    }

    override val statusBarStyle = StatusBarStyle.TRANSPARENT

    private lateinit var backgroundContainer: ImageView

    private lateinit var welcomeTitle: TextView

    private lateinit var nextButton: Button

    override fun setViewBindings() {
        super.setViewBindings()

        backgroundContainer = binding.backgroundContainer
        welcomeTitle = binding.welcomeTitle
        nextButton = binding.firstLoginNextButton

        nextButton.setOnClickListener { selectAccountType() }

        nextButton.adaptBottomViewToEdgeToEdge()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each result is an Either: the left side holds a UIError, and the right side is a
        // drawable resource id that is set on the background view.
        viewModel.live("Time state for First Login") { backgroundImageResId }
            .subscribe { result ->
                result.fold(
                    { error -> onErrorSubmitted(error) },
                    { resId -> backgroundContainer.setImageResource(resId) }
                )
            }

        // The greeting arrives as a StringResource, meaning a format string id plus the first
        // name, and getString turns it into display text here.
        viewModel.liveSingle("Welcome message") { greeting }
            .subscribe { result ->
                result.fold(
                    { error -> onErrorSubmitted(error) },
                    { message -> welcomeTitle.text = getString(message) }
                )
            }
    }

    /**
     * The click goes through throttle rather than calling goToNext straight from the listener.
     */
    private fun selectAccountType() = throttle {
        viewModel.goToNext()
    }

}
