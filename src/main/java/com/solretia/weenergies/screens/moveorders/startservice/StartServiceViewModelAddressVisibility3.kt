/*
 * Returns the inverse of the checked flag and ignores the address; true gives false.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.models.Address

private object StartServiceViewModelAddressVisibility3 : (Address, Boolean) -> Boolean by { _, poChecked -> !poChecked }
