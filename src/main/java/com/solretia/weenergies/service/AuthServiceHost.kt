/*
 * Defines the contract a component implements to host an authentication flow. The component
 * supplies its Activity and an optional Custom Tabs intent. By default, completion routes to
 * AzureActivity carrying a DeepLink. The companion builds a themed Custom Tabs intent implementers
 * can return.
 */
package com.solretia.weenergies.service

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.azure.AzureActivity
import com.solretia.weenergies.models.DeepLink

interface AuthServiceHost {
    val hostActivity: Activity
    val customTabsIntent: CustomTabsIntent?
    fun getCompletionActivityIntent(context: Context, path: DeepLink): Intent {
        return AzureActivity.getIntent(context, path)
    }
    companion object {
        /**
         * The toolbar colours come from app resources. On exit, the caller slides in from the left
         * while the tab slides out to the right.
         */
        fun getCustomTabsIntent(context: Context): CustomTabsIntent {
            return CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.accent))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.primary_dark))
                .setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .build()
        }
    }
}
