/*
 * Function object that takes a Navigator, calls its showPrimaryAccountDialog and returns that
 * Publisher, which carries a StringResource rather than Unit on success, or a UIError.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import org.reactivestreams.Publisher

internal object PrimaryAccountDialogSelector : (AccountPreferencesViewModel.Navigator) -> Publisher<Either<UIError, StringResource>>
        by AccountPreferencesViewModel.Navigator::showPrimaryAccountDialog
