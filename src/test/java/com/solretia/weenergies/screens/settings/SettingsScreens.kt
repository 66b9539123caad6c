package com.solretia.weenergies.screens.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendRule
import com.google.android.material.tabs.TabLayout
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.open
import com.solretia.weenergies.app
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.tap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solretia.weenergies.texts
import com.solretia.weenergies.withText

/** Test helpers of the settings, appointments and service-choice tests: find and tap views by their text. */

internal fun Activity.shown(text: String): Boolean = window.decorView.withText(text) != null

/** Fails unless the text shows (waiting for it), naming what the screen shows. */
internal fun Activity.assertShown(text: String) =
    check(runUntil { shown(text) }) { "'$text' is not shown: ${window.decorView.texts()}" }

/** Waits until the text shows, then taps the view that holds it (or the nearest parent that takes taps). */
internal fun Activity.tap(text: String) {
    check(runUntil { shown(text) }) { "'$text' is not shown: ${window.decorView.texts()}" }
    var view: View = window.decorView.withText(text)!!
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.tap()
}

/** The shown view of this id (several fragments of a screen may hold the same id), once shown. */
internal fun <T : View> Activity.shownView(id: Int): T {
    fun View.find(): View? = when {
        !isShown -> null
        this.id == id -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
        else -> null
    }
    check(runUntil { window.decorView.find() != null }) { "no view ${resources.getResourceEntryName(id)} is shown" }
    @Suppress("UNCHECKED_CAST")
    return window.decorView.find() as T
}

internal fun Activity.type(id: Int, text: String) {
    val field = shownView<View>(id)
    (field as? EditText ?: (field as ViewGroup).let { g -> (0 until g.childCount).map(g::getChildAt).first { it is EditText } } as EditText)
        .setText(text)
}

private fun FragmentManager.dialogs(): List<Dialog> = fragments.flatMap { f ->
    listOfNotNull((f as? DialogFragment)?.dialog?.takeIf {
        it.isShowing && (it is android.app.AlertDialog || it is androidx.appcompat.app.AlertDialog)
    }) + f.childFragmentManager.dialogs()
}

/** The dialog a dialog fragment of the screen shows, once shown. */
internal fun Activity.dialog(): Dialog {
    val fm = (this as FragmentActivity).supportFragmentManager
    check(runUntil { fm.dialogs().isNotEmpty() }) {
        "no dialog is shown: " + fm.fragments.map { "${it.javaClass.simpleName} ${(it as? DialogFragment)?.dialog}" }
    }
    return fm.dialogs().last()
}

/** Taps a button (DialogInterface.BUTTON_*) of the dialog the screen shows. */
internal fun Activity.answerDialog(which: Int) {
    val d = dialog()
    val button = (d as? android.app.AlertDialog)?.getButton(which) ?: (d as androidx.appcompat.app.AlertDialog).getButton(which)
    button.tap()
}

/**
 * Signs in to the dashboard on a device where the app tour was offered before.
 */
internal fun BackendRule.dashboard(login: String = JANE): DashboardActivity {
    app<UserSettings>().hasSeenAppTourDialog = true
    return signInToDashboard(login)
}

/** Signs in and opens the dashboard's "More" tab, the settings menu. */
internal fun BackendRule.openMore(login: String = JANE): DashboardActivity {
    val dashboard = dashboard(login)
    val tabs = dashboard.findViewById<TabLayout>(R.id.navigation_bar)
    check(runUntil { tabs.tabCount == 5 })
    tabs.getTabAt(4)!!.select()
    check(runUntil { dashboard.shown("Account preferences") })
    runUntil(600) { false } // the tab change goes through the screen's tap throttle, as a tap does
    return dashboard
}

internal inline fun <reified T : Activity> Intent.opens(): T {
    check(component?.className == T::class.java.name) { "started $component, not ${T::class.java.simpleName}" }
    return open<T>(this).get()
}

