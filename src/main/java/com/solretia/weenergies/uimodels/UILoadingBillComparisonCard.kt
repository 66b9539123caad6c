/*
 * A single shared loading state for the bill comparison card, so all uses compare by identity.
 */
package com.solretia.weenergies.uimodels

object UILoadingBillComparisonCard : UIBillComparison()
