package com.solretia.weenergies.screens.makepayment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.follow
import com.solretia.weenergies.returnResultTo
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.signInToDashboard
import org.robolectric.Shadows.shadowOf

/*
 * What the payment tests do as the customer does: find a row by its text and tap it, type into a form field, and
 * hand a finished screen's result back to the screen that asked for it, as Android does.
 */

/** The views under this one that show exactly [text]. */
private fun View.withText(text: String): List<View> = when {
    this is TextView && this.text.toString() == text && isShown -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).withText(text) }
    else -> emptyList()
}

/** The rows (nearest clickable views) that show [text]. */
private fun Activity.rows(text: String): List<View> = window.decorView.withText(text)
    .mapNotNull { shown -> generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable } }

private fun View.lists(): List<RecyclerView> = when (this) {
    is RecyclerView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
    else -> emptyList()
}

/** Whether the screen shows [text] (in a row that takes taps); if not, scrolls its lists further down, as a customer does. */
internal fun Activity.seek(text: String, row: Boolean = false): Boolean =
    (if (row) rows(text) else window.decorView.withText(text)).isNotEmpty() ||
        false.also { window.decorView.lists().forEach { it.scrollBy(0, it.height / 2) } }

/** Taps the row that shows [text], once it is shown. */
internal fun Activity.tap(text: String) {
    check(runUntil { seek(text, row = true) }) { "\"$text\" is not shown" }
    rows(text).first().performClick()
}

internal fun View.editText(): EditText? = when (this) {
    is EditText -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
    else -> null
}

internal fun Activity.type(field: Int, text: String) {
    findViewById<View>(field).editText()!!.setText(text)
}

/** The dialog of this type the screen shows, once it shows one. */
internal inline fun <reified T : DialogFragment> Activity.dialog(): T {
    val fragments = (this as FragmentActivity).supportFragmentManager
    check(runUntil { fragments.fragments.any { it is T && it.dialog?.isShowing == true } }) { "no ${T::class.simpleName} shown" }
    return fragments.fragments.filterIsInstance<T>().first()
}

/** Signs [login] in and opens the payment screen from the overview's "Pay" button. */
internal fun BackendRule.openPayment(login: String = JANE): MakePaymentActivity = signInToDashboard(login).openPayment()

internal fun DashboardActivity.openPayment(): MakePaymentActivity {
    val dashboard = this
    check(runUntil(20_000) { dashboard.findViewById<View>(R.id.overview_cta_button)?.isShown == true })
    dashboard.findViewById<View>(R.id.overview_cta_button).performClick()
    return follow(MakePaymentActivity::class.java)
}

/** Waits out the screens' input throttle (half a second), as a customer's next tap on the same screen does. */
internal fun pause() {
    runUntil(600) { false }
}

/** Opens the method picker, picks the method shown as [name] and goes back to the payment screen, which shows it. */
internal fun MakePaymentActivity.pick(name: String) {
    findViewById<View>(R.id.make_payment_actions_method).performClick()
    val picker = follow(SelectPaymentMethodActivity::class.java)
    picker.tap(name)
    check(runUntil { shadowOf(picker).resultCode == Activity.RESULT_OK })
    picker.returnResultTo(this)
    check(runUntil { seek(name) }) { "the payment screen doesn't show \"$name\"" }
    pause()
}
