package com.solretia.weenergies.utils.fieldhelpers

import android.text.InputType

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [FieldViewHelper] for entering the last four digits of an existing account. It only allows for integers to
 * be entered into it.
 */
class LastFourFieldHelper(getConstraintLayout: () -> ConstraintLayout, onInfoClickedListener: () -> Unit) : FieldViewHelper(getConstraintLayout, onInfoClickedListener) {

    /**
     * bind() runs in init, so the lateinit views exist before initializeFieldType or showError is
     * called.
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
        // Digits-only input, applied after the shared setup in super on the same view.
        fieldInputText.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
