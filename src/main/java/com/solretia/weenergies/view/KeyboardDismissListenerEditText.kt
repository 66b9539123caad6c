/*
 * Calls an optional callback when the user releases Back while the keyboard is up, or triggers an
 * editor action such as Done. The callback runs before the default handling, which still proceeds.
 */
package com.solretia.weenergies.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyboardDismissListenerEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    private var listener: (() -> Unit)? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Checking ACTION_UP means one press fires the callback once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.invoke()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onEditorAction(actionCode: Int) {
        listener?.invoke()
        super.onEditorAction(actionCode)
    }

    fun setKeyboardDismissedListener(listener: () -> Unit) {
        this.listener = listener
    }
}
