package com.solretia.weenergies.base

import com.solretia.weenergies.utils.StringResource

/**
 * Reads only the first message; the constructor guarantees at least one.
 */
val UIFormValidationError<*>.asStringResource: StringResource
  get() = (messages[0] as UIFormValidationError.BaseMessage<*>).message

fun StringResource.toUiFormValidationError() =
  UIFormValidationError(listOf(UIFormValidationError.FormMessage(this)))
