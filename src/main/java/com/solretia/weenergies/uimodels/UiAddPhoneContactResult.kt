/*
 * Singleton add-contact result carrying the phone code, 1.
 */
package com.solretia.weenergies.uimodels

object UiAddPhoneContactResult : UiAddContactResult(UiAddContactResult.ADD_PHONE)
