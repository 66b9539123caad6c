/*
 * Enables the next button only when both inputs are true.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal object NextFormButtonEnabled: (Boolean, Boolean) -> Boolean by { one, two -> one && two }
