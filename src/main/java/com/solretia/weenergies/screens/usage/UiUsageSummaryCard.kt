/*
 * Sealed root of the usage summary card states; its subclasses must share this package and module.
 */
package com.solretia.weenergies.screens.usage

sealed class UiUsageSummaryCard
