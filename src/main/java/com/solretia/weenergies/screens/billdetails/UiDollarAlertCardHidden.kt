/*
 * A data-free singleton case of the sealed UiDollarAlertCard type.
 */
package com.solretia.weenergies.screens.billdetails

object UiDollarAlertCardHidden: UiDollarAlertCard()
