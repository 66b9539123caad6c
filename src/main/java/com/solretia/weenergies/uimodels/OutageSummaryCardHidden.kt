/*
 * A data-less singleton summary card state, the counterpart of OutageSummaryCardValid.
 */
package com.solretia.weenergies.uimodels

object OutageSummaryCardHidden : OutageSummaryCard()
