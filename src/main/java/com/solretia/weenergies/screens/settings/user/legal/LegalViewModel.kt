/*
 * Holds the legal screen's navigation events. Each click handler pushes a value onto one of two
 * navigator streams, which LegalActivity subscribes to and turns into screen launches.
 */
package com.solretia.weenergies.screens.settings.user.legal

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.utils.NavigatorProcessor

class LegalViewModel : BaseViewModel<LegalViewModel>() {

    val navigator = Navigator()

    class Navigator : BaseNavigator<Navigator>() {
        // Carries a string resource id for the page URL, which the activity resolves with
        // getString.
        val launchWebView = NavigatorProcessor.create<Either<UIError, Int>>()
        val launchLicensing = NavigatorProcessor.create<Either<UIError, Unit>>()
    }

    fun onPrivacyPolicyClick() {
        navigator.launchWebView.onNext(R.string.privacy_policy_url.uiModelSuccess)
    }

    fun onTermsAndConditionsClick() {
        navigator.launchWebView.onNext(R.string.terms_and_conditions_url.uiModelSuccess)
    }

    fun onVersionClick() {
        // A version tap opens the open-source licences list; the Unit payload is only a signal.
        navigator.launchLicensing.onNext(uiModelUnit)
    }
}
