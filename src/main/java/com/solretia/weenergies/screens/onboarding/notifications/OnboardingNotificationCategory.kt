/*
 * Categories of onboarding notification prompts, passed to trackAskMeLater for analytics.
 */
package com.solretia.weenergies.screens.onboarding.notifications

enum class OnboardingNotificationCategory {
    DOLLAR_LIMIT, SCHEDULED_USAGE_UPDATE, OUTAGES, GENERAL
}
