package com.solretia.weenergies.utils.fieldhelpers

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [FieldViewHelper] for an account owner name on an account. Currently this is configured as just
 * a raw text field because it can range from first name, last name, and full name.
 */
class NameFieldHelper(getConstraintLayout: () -> ConstraintLayout, onInfoClickedListener: () -> Unit) : FieldViewHelper(getConstraintLayout, onInfoClickedListener) {

  /**
   * Views are bound at construction, before any initialization call.
   */
  init {
    bind()
  }

  override fun initializeFieldType(fieldTypeString: String, fieldInputString: String) {
    super.initializeFieldType(fieldTypeString, fieldInputString)
    // Focus moves here after setup so the name can be typed right away.
    fieldInputText.requestFocus()
  }
}
