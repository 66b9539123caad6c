/*
 * A stateless singleton state, so it carries no card data.
 */
package com.solretia.weenergies.screens.usage

object UiUsageSummaryCardInvisible : UiUsageSummaryCard()
