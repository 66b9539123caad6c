/*
 * Groups a titled list of gas leak tip carousel cards.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.utils.StringResource

data class UIGasLeakTipBundle(val title: StringResource, val tips: List<GasLeakTipsCarouselCard>)
