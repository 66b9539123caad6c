/*
 * Builds a non-cancelable alert that sends the user to this app's store listing. The positive
 * button's click handler is replaced once the dialog shows, so a tap opens the store but leaves
 * the dialog open. The market scheme is tried first, with the web URL used when no activity can
 * handle it.
 */
package com.solretia.weenergies.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseDialogFragment

private const val PLAY_STORE_DIRECT_PREFIX = "market://details?id="
private const val PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="

/**
 * Once shown, the forced update dialog is NOT dismissable,
 * leaving the user no option but to open the Play Store.
 */
class ForcedUpdateDialogFragment : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.error_forced_upgrade_title)
            .setMessage(getString(R.string.error_forced_upgrade_description))
            .setPositiveButton(R.string.error_forced_upgrade_action, null)
            .create().apply {
                // Stop dialog from dismissing upon interaction
                setOnShowListener {
                    // The handler is set in the show listener because the button exists only after
                    // showing. Replacing it overrides the default handling, which would dismiss
                    // the dialog.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        val packageName = this@ForcedUpdateDialogFragment.context?.packageName
                        val marketIntent = Intent(
                            Intent.ACTION_VIEW, Uri.parse("$PLAY_STORE_DIRECT_PREFIX$packageName")
                        )

                        // resolveActivity gives null when no installed app handles the market
                        // scheme. This check is also null when the fragment has no activity, and
                        // either case falls back to the web URL.
                        if (activity?.let { marketIntent.resolveActivity(it.packageManager) } != null) {
                            marketIntent.also { startActivity(it) }
                        } else {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("$PLAY_STORE_URL_PREFIX$packageName")
                                )
                            )
                        }
                    }
                }
            }
            .also {
                // Cancelability is set on the fragment, which applies it to its dialog and blocks
                // back-press dismissal. Outside touches are blocked separately on the dialog
                // itself.
                setCancelable(false)
                it.setCanceledOnTouchOutside(false)
            }
    }
}
