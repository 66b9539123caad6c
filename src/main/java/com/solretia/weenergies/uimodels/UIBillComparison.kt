/*
 * Sealed root for bill comparison UI states, so `when` over its subtypes can be exhaustive.
 */
package com.solretia.weenergies.uimodels

sealed class UIBillComparison
