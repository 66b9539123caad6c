/*
 * Holds one or more validation messages, each either tied to a field of type F or, as FormMessage,
 * to none. Title and message are fixed general resources. Equality and hashing compare the
 * messages as sets, ignoring order and duplicates.
 */
package com.solretia.weenergies.base

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

class UIFormValidationError<F>(messages: List<BaseMessage<out F>>) : UIError() {
  abstract class BaseMessage<F> {
    abstract val targetField: F
    abstract val message: StringResource
  }
  data class Message<F>(override val targetField: F, override val message: StringResource) : BaseMessage<F>()
  data class FormMessage(override val message: StringResource) : BaseMessage<Nothing?>() {
    override val targetField: Nothing? = null
  }

  init {
    if (messages.isEmpty()) {
      // Construction fails fast, so readers such as asStringResource can assume at least one
      // message.
      throw AssertionError("[messages] cannot be empty.")
    }
  }

  override val title: StringResource = StringResource(R.string.error_dialog_general_error_title)
  override val message: StringResource = StringResource(R.string.error_dialog_general_error_message)
  /**
   * Unchecked cast from the out-projected list; the list is only read.
   */
  val messages: List<BaseMessage<F>> = messages as List<BaseMessage<F>>

  /*
        This specifically ignores order in the list and only compares the elements (fields) inside the list.
  */
  override fun equals(other: Any?) = other is UIFormValidationError<*> &&
    this.messages.toSet() == other.messages.toSet()

  /**
   * Matches equals: messages [a, b, a] and [b, a] give the same set and the same hash.
   */
  override fun hashCode() = messages.toSet().hashCode()
  override fun toString() = "${javaClass.simpleName}$messages"
}
