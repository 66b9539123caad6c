/*
 * Sealed root type for the states a dollar alert card can take.
 */
package com.solretia.weenergies.screens.billdetails

sealed class UiDollarAlertCard
