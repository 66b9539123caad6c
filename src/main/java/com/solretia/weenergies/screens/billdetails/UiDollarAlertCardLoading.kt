/*
 * A second data-free singleton case of UiDollarAlertCard, separate from the hidden one.
 */
package com.solretia.weenergies.screens.billdetails

object UiDollarAlertCardLoading : UiDollarAlertCard()
