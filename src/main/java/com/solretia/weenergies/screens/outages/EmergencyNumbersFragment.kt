/*
 * Shows an emergency-numbers card: its title, gas-only icon and downed-wire rows are driven by
 * view-model streams, and its two phone-number texts can be tapped. setViewBindings copies views
 * from the binding into the lateinit fields, and those fields must be set before onViewCreated
 * reads them. onViewCreated first builds the clickable spans, then subscribes to each stream,
 * sending Right values into views and Left errors to onErrorSubmitted. Tapping a number calls the
 * view model, and the navigator's launchPhoneNumberScreen event opens a CallSupportDialogFragment
 * with the value it carries.
 */
package com.solretia.weenergies.screens.outages

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseMvvmFragment
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.EmergencyNumbersCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.setClickableSpan
import com.solretia.weenergies.view.CallSupportDialogFragment
import io.reactivex.Flowable
import org.kodein.di.generic.instance

class EmergencyNumbersFragment : BaseMvvmFragment() {

    override val viewModel: EmergencyNumbersViewModel by instance()
    override val binding: EmergencyNumbersCardBinding by viewBinding(EmergencyNumbersCardBinding::bind)
    override val layoutResourceId: Int = R.layout.emergency_numbers_card

    /**
     * These fields are assigned only in setViewBindings; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emergencyNumbersTitle: TextView
    lateinit var gasOnlyIcon: ImageView
    lateinit var callDownedWireBullet: TextView
    lateinit var callDownedWire: TextView
    lateinit var callGasEmergency: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        emergencyNumbersTitle = binding.emergencyNumbersTitle
        gasOnlyIcon = binding.gasOnlyIcon
        callDownedWireBullet = binding.callDownedWireBullet
        callDownedWire = binding.callDownedWire
        callGasEmergency = binding.callGasEmergency
    }

    /**
     * The casts below assume each key always holds a stream of the stated payload type; a mismatch
     * surfaces only when a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spans are set before any subscription, so both numbers are tappable even if no stream
        // ever emits.
        setTextSpans()

        val model = viewModel

        // Each stream is cached in the view model under its key and deferred until subscribed
        (model.getOrPut("Emergency title") { PublisherLiveData(Flowable.defer { model.emergencyTitle }) }
                as PublisherLiveData<Either<UIError, StringResource>>)
            .subscribe {
                when (it) {
                    is Either.Right -> { emergencyNumbersTitle.text = getString(it.b) }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        (model.getOrPut("Show gas-only icon") { PublisherLiveData(Flowable.defer { model.showGasOnlyIcon }) }
                as PublisherLiveData<Either<UIError, Boolean>>)
            .subscribe {
                // True shows the icon; false uses GONE, which removes it from the layout rather
                // than leaving an empty gap.
                when(it) {
                    is Either.Right -> { gasOnlyIcon.visibility = if (it.b) View.VISIBLE else View.GONE }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        (model.getOrPut("Downed wire visibility") { PublisherLiveData(Flowable.defer { model.downedWireVisibility }) }
                as PublisherLiveData<Either<UIError, Int>>)
            .subscribe {
                when(it) {
                    is Either.Right -> {
                        // The Int is applied directly as a View visibility constant to both bullet
                        // and text, so the two always show or hide together.
                        val newVisibility = it.b
                        callDownedWireBullet.visibility = newVisibility
                        callDownedWire.visibility = newVisibility
                    }
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }

        // Navigation events come from the navigator rather than a cached stream; each Right value
        // builds a new CallSupportDialogFragment on the parent fragment manager.
        viewModel.navigator.live { launchPhoneNumberScreen }
            .subscribe {
                when (it) {
                    is Either.Right -> CallSupportDialogFragment(it.b).show(parentFragmentManager, null)
                    is Either.Left -> onErrorSubmitted(it.a)
                }
            }
    }
    private fun setTextSpans() {
        val downedWirePhoneNumber =
            getString(R.string.electric_emergency_phone_number)

        // The phone number is passed as a format argument, and the same number resource is named
        // as the clickable part, so only the number becomes a link.
        val callDownedWireText = StringResource(
            R.string.outage_call_downed_wire_message,
            downedWirePhoneNumber
        )

        callDownedWire.setClickableSpan(
            message = callDownedWireText,
            clickablePart = R.string.electric_emergency_phone_number,
            onClickAction = {
                throttle {
                    viewModel.onDownedWireNumberClick()
                }
            }
        )

        val callGasLeakPhoneNumber =
            getString(R.string.gas_emergency_phone_number)

        val callGasLeakText = StringResource(
            R.string.outage_call_gas_leak_message,
            callGasLeakPhoneNumber
        )

        // The gas-leak text follows the downed-wire pattern but reports taps through
        // onGasLeakNumberClick.
        callGasEmergency.setClickableSpan(
            message = callGasLeakText,
            clickablePart = R.string.gas_emergency_phone_number,
            onClickAction = {
                throttle {
                    viewModel.onGasLeakNumberClick()
                }
            }
        )
    }
}
