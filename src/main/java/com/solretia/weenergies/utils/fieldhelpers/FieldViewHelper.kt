package com.solretia.weenergies.utils.fieldhelpers

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.Formatter
import com.solretia.weenergies.utils.addFilteringListener
import com.solretia.weenergies.utils.removeFilteringListener
import com.solretia.weenergies.utils.showKeyboard

/**
 * This is the parent class for each of the types of fields that can be in this page flow.
 * @param getConstraintLayout function returning the parent [ConstraintLayout] that holds the field
 * @param onInfoClickedListener function literal for information button onClick event
 */
abstract class FieldViewHelper(
    private val getConstraintLayout: () -> ConstraintLayout,
    private val onInfoClickedListener: () -> Unit
) {

    /**
     * Kept so a later setLengthFilter call can detach the previous formatter before adding a new
     * one; null while none is attached.
     */
    private var filterListener: TextWatcher? = null
    lateinit var fieldInputText: EditText
    lateinit var fieldTypeText: TextView
    lateinit var fieldInfoButton: ImageButton
    lateinit var fieldDividerView: View

    /**
     * The sub-views of the field are located once.
     */
    protected fun bind() {
        // All four ids must be present in the layout returned by getConstraintLayout, which is
        // called again for each lookup.
        fieldInputText = getConstraintLayout().findViewById(R.id.field_input)
        fieldTypeText = getConstraintLayout().findViewById(R.id.field_type)
        fieldInfoButton = getConstraintLayout().findViewById(R.id.field_information)
        fieldDividerView = getConstraintLayout().findViewById(R.id.field_divider)
    }

    /**
     * This function defines all of the behavior for the layout for the specific field
     * @param fieldTypeString String representing the field name
     * @param fieldInputString String representing the user input for the field
     */
    open fun initializeFieldType(fieldTypeString: String, fieldInputString: String) {
        fieldTypeText.text = fieldTypeString
        fieldInputText.setText(fieldInputString)
        fieldInfoButton.setOnClickListener {
            onInfoClicked()
        }
        // The field name goes into the accessibility label, so screen readers say which field the
        // info button explains.
        fieldInfoButton.contentDescription =
            fieldInfoButton.context.getString(R.string.accessibility_tooltip_descriptive, fieldTypeString)
        fieldTypeText.setOnClickListener { onLabelClicked() }
        // Every initialization starts the field without the error state, even if it was shown
        // before.
        showError(false)
    }

    /**
     * Controls the color of the header on an input field. On error let the user know what
     * fields are unfilled.
     * @param show Boolean to notify the presence of an error
     */
    fun showError(show: Boolean) {
        // The divider's activated state is the only error marker this helper sets.
        fieldDividerView.isActivated = show
    }

    /**
     * Controls the visibility of the input field constraint layout
     * @param visibility new setting for the visibility of the input field. Examples [View.GONE], [View.INVISIBLE], [View.VISIBLE]
     */
    fun visibility(visibility: Int) {
        getConstraintLayout().visibility = visibility
    }

    /**
     * This filter will allow us to limit the amount of characters that a user can enter into a field
     * @param inputLength desired length of input field
     * @param formatter a custom [Formatter], or set to null to not customize
     */
    fun setLengthFilter(inputLength: Int, formatter: Formatter?) {
        // This replaces any filters already on the view with this single length filter.
        val filterArray: ArrayList<InputFilter.LengthFilter> = ArrayList()
        filterArray.add(InputFilter.LengthFilter(inputLength))
        fieldInputText.filters = filterArray.toTypedArray()
        // The old listener is removed first so formatters don't stack on repeated calls; a null
        // formatter leaves none attached.
        filterListener?.let { fieldInputText.removeFilteringListener(it) }
        filterListener = formatter?.let { fieldInputText.addFilteringListener(formatter) }
    }

    /**
     * Determines what actions a the label of a text view will invoke. Lamdba function for the
     * label of an input field
     */
    private fun onLabelClicked() {
        // A tap on the label sends keyboard input to the field.
        fieldInputText.showKeyboard()
    }

    /**
     * Determines what actions a the information icon of a text view will invoke. Lamdba function for
     * the information icon of an input field
     */
    private fun onInfoClicked() {
        onInfoClickedListener.invoke()
    }

    /**
     * Clean up function; currently does nothing.
     */
    fun release() {
    }
}
