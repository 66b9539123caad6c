package com.solretia.weenergies.screens.paymentoptions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import backend.BackendRule
import com.solretia.weenergies.JANE
import com.solretia.weenergies.R
import com.solretia.weenergies.follow
import com.solretia.weenergies.runUntil
import com.solretia.weenergies.signInToDashboard
import com.solretia.weenergies.screens.dashboard.DashboardActivity
import com.solretia.weenergies.withText

/*
 * What the payment-options tests do as the customer does: find a view by the text it shows and tap it, and open
 * a dashboard tab.
 */

/** The roots of the screen: its window and the dialogs it shows. */
private fun Activity.roots(): List<View> = listOf(window.decorView) +
    (this as FragmentActivity).supportFragmentManager.fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.window?.decorView) +
            f.childFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
    }

internal fun Activity.find(text: String, partly: Boolean = false): View? =
    roots().asReversed().firstNotNullOfOrNull { it.withText(text, partly) }

internal fun Activity.shown(text: String, partly: Boolean = false): Boolean =
    runUntil { find(text, partly) != null }

/** Taps the nearest clickable view that shows [text], once it is shown, and waits out the input throttle. */
internal fun Activity.tap(text: String, partly: Boolean = false) {
    check(shown(text, partly)) { "\"$text\" is not shown" }
    var view: View = find(text, partly)!!
    while (!view.isClickable) view = view.parent as? View ?: error("\"$text\" is not in a clickable view")
    view.performClick()
    runUntil(600) { false }
}

/** Opens the dashboard tab named [name]. */
internal fun DashboardActivity.tab(name: String) {
    val bar = findViewById<TabLayout>(R.id.navigation_bar)
    fun named() = (0 until bar.tabCount).mapNotNull(bar::getTabAt)
        .firstOrNull { it.customView?.findViewById<TextView>(R.id.name)?.text?.toString() == name }
    check(runUntil { named() != null }) { "no tab \"$name\"" }
    named()!!.view.performClick()
}

/** Signs [login] in and opens the payment options from the bill tab (of the account tab [account], if given). */
internal fun BackendRule.openPaymentOptions(login: String = JANE, account: String? = null): PaymentOptionsActivity {
    val dashboard = signInToDashboard(login)
    if (account != null) {
        // the overview has loaded the first account before the customer switches
        fun amount() = dashboard.findViewById<TextView>(R.id.total_amount_due)?.text?.toString().orEmpty()
        check(runUntil { amount().isNotEmpty() }) { "no balance shown" }
        dashboard.tap(account)
        // the app has switched accounts once the overview shows this one's balance
        val balance = String.format("%,.2f", store().users.getValue(login).profile!!.nicknames.entries.first { it.value == account }.key.balance)
        check(runUntil { amount() == balance }) {
            "$account is not selected"
        }
    }
    return dashboard.openPaymentOptions()
}

/** The payment-options hub, from the My bill tab. */
internal fun DashboardActivity.openPaymentOptions(): PaymentOptionsActivity {
    tab("My bill")
    tap("Payment options", partly = true)
    return follow(PaymentOptionsActivity::class.java)
}

