/*
 * Groups one commodity's charge, usage and average as displayable string resources.
 */
package com.solretia.weenergies.screens.usage

import com.solretia.weenergies.utils.StringResource

data class UsageData(
    val charge: StringResource,
    val usage: StringResource,
    val average: StringResource
)
