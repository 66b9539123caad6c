package com.solretia.weenergies.datastore.impl

import com.solretia.weenergies.models.AccountPreference
import com.solretia.weenergies.models.ContextualCard
import com.solretia.weenergies.models.GeneralAlertCard
import com.solretia.weenergies.models.OutageAlertCard
import com.solretia.weenergies.models.PaperFreeBillingCard
import com.solretia.weenergies.models.UsageAlertCard

import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor

/**
 * The full list of contextual cards
 */
internal val ALL_CONTEXTUAL_CARDS: List<ContextualCard> = listOf(
        PaperFreeBillingCard,
        GeneralAlertCard,
        OutageAlertCard,
        UsageAlertCard
)

/**
 * Counts the removable contacts of the preferences matching [predicate]
 */
internal fun List<AccountPreference>.notificationCount(
        predicate: (AccountPreference) -> Boolean): Int =
        filter(predicate)
                .sumOf { preferences ->
                    preferences.contacts?.count { it.isRemovable } ?: 0
                }

/**
 * Emits the current value of the processor, or completes empty when it has none
 */
internal fun <T> BehaviorProcessor<T>.toMaybe(): Maybe<T> =
        Maybe.defer { value?.let { Maybe.just(it) } ?: Maybe.empty() }
