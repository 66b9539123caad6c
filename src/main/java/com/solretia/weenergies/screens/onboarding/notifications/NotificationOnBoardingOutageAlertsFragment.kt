/*
 * Shows the onboarding step that asks whether the user wants outage alerts, built on the shared
 * notification-permission fragment base. Once the view is bound, each button passes its yes-or-no
 * choice to the view model inside throttle. The toolbar and the positive button are then adjusted
 * for edge-to-edge display.
 */
package com.solretia.weenergies.screens.onboarding.notifications

import android.widget.Button

import com.solretia.weenergies.R
import com.solretia.weenergies.base.viewBinding
import com.solretia.weenergies.databinding.FragmentOnBoardingOutageAlertsBinding
import com.solretia.weenergies.utils.adaptBottomViewToEdgeToEdge
import com.solretia.weenergies.utils.adaptTopViewToEdgeToEdge

import org.kodein.di.generic.instance

class NotificationOnBoardingOutageAlertsFragment :
    BaseNotificationPermissionFragment<NotificationOnBoardingOutageAlertsViewModel>() {

    override val layoutResourceId: Int = R.layout.fragment_on_boarding_outage_alerts

    override val viewModel: NotificationOnBoardingOutageAlertsViewModel by instance()
    override val binding: FragmentOnBoardingOutageAlertsBinding by viewBinding(
        FragmentOnBoardingOutageAlertsBinding::bind)

    private lateinit var positiveButton: Button
    private lateinit var negativeButton: Button

    /**
     * Calls super first so the base class finishes its own setup before the buttons are bound;
     * toolbar can be null, which is why it uses a safe call.
     */
    override fun setViewBindings() {
        super.setViewBindings()

        positiveButton = binding.notificationSettingsOutageUpdatePositive
        negativeButton = binding.notificationSettingsOutageUpdateNegative

        // Yes stores true and leads to the permission check; No stores false and ends the request.
        positiveButton.setOnClickListener { throttle { viewModel.setOutageAlerts(true)} }
        negativeButton.setOnClickListener { throttle { viewModel.setOutageAlerts(false)} }

        toolbar?.adaptTopViewToEdgeToEdge()
        positiveButton.adaptBottomViewToEdgeToEdge()
    }
}
