/*
 * Fallbacks the header view uses when its attributes are missing.
 */
@file:JvmName("NotificationOnboardingHeaderViewKt")

package com.solretia.weenergies.screens.onboarding.notifications

const val DEFAULT_PLACEHOLDER = "%s"
const val DEFAULT_TEXT = ""
