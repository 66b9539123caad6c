/*
 * Holds the string key isFromOverview, shared across the viewbillpdf package.
 */
package com.solretia.weenergies.screens.viewbillpdf

const val IS_FROM_OVERVIEW = "isFromOverview"
