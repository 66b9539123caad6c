/*
 * True when the business type string is non-empty; a lone space counts.
 */
package com.solretia.weenergies.screens.moveorders.startservice

private object StartServiceViewModelBusinessType1 : (String) -> Boolean by { businessType -> businessType.isNotEmpty() }
