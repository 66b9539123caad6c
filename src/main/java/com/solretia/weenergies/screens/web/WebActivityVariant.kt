/*
 * Lists the layouts WebActivity can inflate; start() picks one for each launch.
 */
package com.solretia.weenergies.screens.web

enum class WebActivityVariant {
    DEFAULT,
    FAQ,
    OUTAGES,
    LANDING,
    DELETE_PROFILE
}
