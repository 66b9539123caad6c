/*
 * Pushes the back-button flag it was built with into a navigator processor, wrapped as a success
 * by uiModelSuccess. Each instance always sends the same value.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.utils.NavigatorProcessor

import kotlin.Unit

internal class NotificationSettingsStartEmitter(private val backButtonVisible: Boolean) : (NavigatorProcessor<Either<UIError, Boolean>>) -> Unit {
    override fun invoke(processor: NavigatorProcessor<Either<UIError, Boolean>>) {
        processor.onNext(backButtonVisible.uiModelSuccess)
    }
}
