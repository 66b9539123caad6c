/*
 * Exposes fixed support-screen state as one-item Flowables and turns user taps into navigation
 * events pushed through the Navigator's processors. Title, message and visibility are chosen once
 * from the constructor flags, which are not stored, so they cannot change later. Each click
 * handler emits exactly one event wrapped as a success value, and the FAQ handlers also report an
 * analytics event first. The home page link goes through a leave-app dialog: onHomePageClick sends
 * its string id to showLeaveAppDialog, and onLeaveAppChoice forwards an id to launchExternalURL
 * only on a true answer.
 */
package com.solretia.weenergies.screens.settings.user.support

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.view.WecPhoneNumber
import io.reactivex.Flowable

class SupportViewModel(
    private val analyticsReporter: AnalyticsReporter,
    isElectricUtility: Boolean,
    isFromSettings: Boolean
) : BaseViewModel<SupportViewModel>() {

    /**
     * Each channel carries an Either whose success payload is either a phone number to dial or the
     * R.string id of a link.
     */
    class Navigator : BaseNavigator<Navigator>() {
        val callNumber = NavigatorProcessor.create<Either<UIError, WecPhoneNumber>>()
        val showLeaveAppDialog = NavigatorProcessor.create<Either<UIError, Int>>()
        val launchExternalURL = NavigatorProcessor.create<Either<UIError, Int>>()
        val launchWebView = NavigatorProcessor.create<Either<UIError, Int>>()
    }

    val navigator = Navigator()

    val isElectricPhoneNumberVisible = Flowable.just(isElectricUtility.uiModelSuccess)

    /**
     * A true isFromSettings selects the plain emergency title, and a false one selects the
     * storm-mode title.
     */
    val cardTitle =
        if (isFromSettings) {
            Flowable.just(StringResource(R.string.support_emergency_card_title).uiModelSuccess)
        } else {
            Flowable.just(StringResource(R.string.support_emergency_storm_mode_card_title).uiModelSuccess)
        }
    /**
     * Electric customers get the dual-commodity message, and everyone else gets the gas-only one.
     */
    val cardMessage = if (isElectricUtility) {
        Flowable.just(StringResource(R.string.support_emergency_card_message_dual_commodity).uiModelSuccess)
    } else {
        Flowable.just(StringResource(R.string.support_emergency_card_message_gas_only).uiModelSuccess)
    }

    val comesFromSettings = Flowable.just(isFromSettings.uiModelSuccess)

    fun onElectricEmergencyClick() {
        navigator.callNumber.onNext(WecPhoneNumber.ELECTRIC_EMERGENCY.uiModelSuccess)
    }

    fun onGasEmergencyClick() {
        navigator.callNumber.onNext(WecPhoneNumber.GAS_EMERGENCY.uiModelSuccess)
    }

    /**
     * Opens the FAQ link in an in-app web view, unlike onFaqSupportClick, which opens its link
     * externally without a leave-app dialog.
     */
    fun onFaqClick() {
        analyticsReporter.trackViewFAQ()
        navigator.launchWebView.onNext(R.string.support_faq_link.uiModelSuccess)
    }

    fun onFaqSupportClick() {
        analyticsReporter.trackViewFAQ()
        navigator.launchExternalURL.onNext(R.string.support_website_faq_link.uiModelSuccess)
    }

    fun onHomePageClick() {
        navigator.showLeaveAppDialog.onNext(R.string.support_website_homepage_link.uiModelSuccess)
    }

    fun onCallCustomerSupportClick() {
        navigator.callNumber.onNext(WecPhoneNumber.CUSTOMER_SERVICE.uiModelSuccess)
    }

    fun onCallTechnicalSupportClick() {
        navigator.callNumber.onNext(WecPhoneNumber.TECHNICAL_SUPPORT.uiModelSuccess)
    }

    /**
     * A null or false answer emits nothing, so the link only opens on an explicit true.
     */
    fun onLeaveAppChoice(confirmed: Boolean?, url: Int) {
        if (confirmed == true) {
            navigator.launchExternalURL.onNext(url.uiModelSuccess)
        }
    }
}
