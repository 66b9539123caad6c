/*
 * Lists whether nothing, the spinner or the refresher is shown.
 */
package com.solretia.weenergies.utils

enum class LoadingState {
    HIDE,
    SHOW_SPINNER,
    SHOW_REFRESHER
}
