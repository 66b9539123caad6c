package com.solretia.weenergies.screens.onboarding.notifications

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.NotificationType
import com.solretia.weenergies.screens.datastore.getPrimaryAccountPreferences

import io.reactivex.Maybe

/**
 * Emits at most one value: the first preference of this type, holding its input value or
 * defaultValue when inputs is null. Completes empty when none match.
 */
fun AccountsDataStore.getPreferenceValue(type: NotificationType, defaultValue: Number): Maybe<Either<UIError, Number>> = getPrimaryAccountPreferences()
    .filter { preferences -> preferences.exists { it.type == type }}.map { preferences ->
        preferences.map { it.inputs?.value ?: defaultValue }  }.firstElement().map {
        // Only a lost connection gets its own UI error; any other data failure becomes General.
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left ->
                getUiModelError(
                    when (it.a) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
        }
    }
