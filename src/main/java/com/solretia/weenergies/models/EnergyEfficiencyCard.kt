package com.solretia.weenergies.models

/**
 * Sealed: subclasses must be declared in this package and module.
 */
sealed class EnergyEfficiencyCard(override val analyticsKey: String) : OverviewCard() {
	/**
	 * Maximum number of times an energy card can be deferred.
	 */
	internal val maxDeferCount = 2

}
