/*
 * Passes the phone number through unchanged as a UI success; it never fails.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

internal object PhoneNumberSuccess: (String) -> Either<UIError, String> by { phone -> phone.uiModelSuccess }
