// Stand-in for Places autocomplete (com.google.android.libraries.places.widget): AutocompleteSupportFragment, an address field that turns the typed address into a Place.
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

/** The user types the address and presses done (or enter); the listener gets it as a Place. */
class AutocompleteSupportFragment : Fragment() {
    private var placeFields: List<Place.Field> = emptyList()
    private var listener: PlaceSelectionListener? = null

    fun setPlaceFields(fields: List<Place.Field>) = apply { placeFields = fields }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener) = apply { this.listener = listener }

    /**
     * A plain text field that shows no suggestions and never calls onError, unlike the Places
     * fragment, which opens an autocomplete screen of predictions.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply {
            setSingleLine()
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { field, actionId, event ->
                val done = actionId == EditorInfo.IME_ACTION_DONE ||
                    event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                val text = field.text.toString()
                if (done && text.isNotBlank()) listener?.onPlaceSelected(Place.fromTypedAddress(text, placeFields))
                done
            }
        }
}
