package com.solretia.weenergies.screens.outages

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.solretia.weenergies.R
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.tap


internal fun Activity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString().orEmpty()

/** Taps the view once it is shown. */
internal fun Activity.click(id: Int) {
    check(runUntil { findViewById<View>(id)?.isShown == true }) { "${resources.getResourceEntryName(id)} is not shown" }
    findViewById<View>(id).tap()
}

/** The dialog fragment shown under this tag, once it shows. */
internal fun Activity.dialog(tag: String): DialogFragment {
    var found: DialogFragment? = null
    check(runUntil {
        found = (this as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        found?.dialog?.isShowing == true
    }) { "no $tag" }
    return found!!
}
