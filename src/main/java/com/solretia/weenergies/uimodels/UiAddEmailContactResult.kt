/*
 * Singleton add-contact result carrying the email code, 2.
 */
package com.solretia.weenergies.uimodels

object UiAddEmailContactResult : UiAddContactResult(UiAddContactResult.ADD_EMAIL)
