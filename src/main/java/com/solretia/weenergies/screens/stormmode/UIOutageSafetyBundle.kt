/*
 * Groups a title string resource with its list of outage safety info cards.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.utils.StringResource

data class UIOutageSafetyBundle(
    val title: StringResource,
    val infoList: List<OutageSafetyInfoCard>,
)
