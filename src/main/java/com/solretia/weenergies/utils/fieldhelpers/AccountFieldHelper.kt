package com.solretia.weenergies.utils.fieldhelpers

import android.text.InputType

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [FieldViewHelper] for an account number field. It only allows for integers to be entered into it.
 */
class AccountFieldHelper(getConstraintLayout: () -> ConstraintLayout, onInfoClickedListener: () -> Unit) :
    FieldViewHelper(getConstraintLayout, onInfoClickedListener) {

    /**
     * bind() runs in init, so the lateinit views are set before any caller reaches
     * initializeFieldType or showError.
     */
    init {
        bind()
    }

    /**
     * This function defines all of the behavior for the layout for the specific field
     * @param fieldTypeString String representing the field name
     * @param fieldInputString String representing the user input for the field
     */
    override fun initializeFieldType(fieldTypeString: String, fieldInputString: String) {
        super.initializeFieldType(fieldTypeString, fieldInputString)
        // Digits-only input, set after the shared setup in super so it is applied to the same
        // view.
        fieldInputText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
