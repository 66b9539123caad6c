package com.solretia.weenergies.screens.onboarding.addaccount

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// Makes accessibility traversal visit secondView after firstView.
fun setTransversalAfter(
    firstView: View,
    secondView: View
) {
    val delegate = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // Set before the super call, which builds the rest of the node info.
            info.setTraversalAfter(firstView)
            super.onInitializeAccessibilityNodeInfo(host, info)
        }
    }
    // This replaces any accessibility delegate already set on secondView.
    ViewCompat.setAccessibilityDelegate(secondView, delegate)
}
