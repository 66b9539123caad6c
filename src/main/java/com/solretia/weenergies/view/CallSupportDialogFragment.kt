/*
 * An alert dialog that offers to dial a support phone number. The two invoke factories store,
 * under the same argument key, either the name of a WecPhoneNumber constant with an optional
 * message, or a raw phone string. When the dialog is built, that string is parsed back into a
 * constant if it matches a constant name. A match takes its number from a string resource and
 * formats it; any other value is shown as given. The Call button reports analytics for known
 * constants, then opens the dialer with the shown title.
 */
package com.solretia.weenergies.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.solretia.weenergies.base.BaseDialogFragment
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.utils.PhoneNumberAlternateFormatter
import com.solretia.weenergies.utils.closestKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class CallSupportDialogFragment : BaseDialogFragment(), KodeinAware {
  override val kodein: Kodein = closestKodein(this)

  companion object {
    const val SUPPORT_NUMBER: String = "support_number"
    const val NUMBER_MESSAGE: String = "number_message"

    // The constant's name is stored rather than the enum, so getTitle and getAnalyticsKey parse it
    // back with enumValueOf.
    operator fun invoke(
      supportNumber: WecPhoneNumber,
      numberMessage: String = ""
    ): CallSupportDialogFragment = CallSupportDialogFragment().apply {
      arguments = bundleOf(
        SUPPORT_NUMBER to supportNumber.name,
        NUMBER_MESSAGE to numberMessage
      )
    }

    // No message is stored here, so getMessage returns an empty string and no message is shown.
    operator fun invoke(
      rawStringFormattedPhoneNumber: String
    ): CallSupportDialogFragment = CallSupportDialogFragment().apply {
      arguments = bundleOf(
        SUPPORT_NUMBER to rawStringFormattedPhoneNumber
      )
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val args = requireArguments()

    val builder = AlertDialog.Builder(requireContext())
      .setTitle(getTitle(args))

    if (getMessage(args).isNotEmpty()) {
      builder.setMessage(getMessage(args))
    }

    return builder
      .setPositiveButton("Call") { _, _ ->
        val analyticsReporter: AnalyticsReporter by instance()

        // Raw phone strings parse to null and reach the else branch, as do unlisted constants, so
        // nothing is tracked for them.
        when (getAnalyticsKey(args)) {
          WecPhoneNumber.GAS_EMERGENCY -> analyticsReporter.trackNaturalGasLeakClick()
          WecPhoneNumber.ELECTRIC_EMERGENCY -> analyticsReporter.trackElectricalEmergencyClick()
          WecPhoneNumber.TECHNICAL_SUPPORT -> analyticsReporter.trackCallForSupportClick()
          WecPhoneNumber.CUSTOMER_SERVICE -> analyticsReporter.trackCallCustomerServicePhoneClick()
          WecPhoneNumber.DISCONNECTION_SUPPORT -> analyticsReporter.trackDisconnectionsSupportClick()
          WecPhoneNumber.SERVICE_CHOICE_SUPPORT -> analyticsReporter.trackCallToServiceChoiceClick()
          else -> {}
        }

        startActivity(Intent(Intent.ACTION_DIAL).apply {
          // ACTION_DIAL only opens the dialer with the number filled in. For a raw string, the
          // dialled text is that string unchanged.
          data = Uri.parse("tel:${getTitle(args)}")
        })
      }
      .setNegativeButton("Cancel") { _, _ -> }
      .create()
  }

  /**
   * Example: "GAS_EMERGENCY" parses to a constant, and its resource number is formatted. A value
   * like "5551234" makes enumValueOf throw IllegalArgumentException, which gives null, so the raw
   * string is returned. A constant whose number is null falls back to its stored name.
   */
  private fun getTitle(args: Bundle): String {
    val supportNumber: WecPhoneNumber? =
      try {
        args.getString(SUPPORT_NUMBER)?.let {
          enumValueOf<WecPhoneNumber>(it)
        }
      } catch (exception: IllegalArgumentException) {
        null
      }

    return supportNumber?.number?.let { phoneNumberResourceId ->
      PhoneNumberAlternateFormatter.format(getString(phoneNumberResourceId))
    } ?: args.getString(SUPPORT_NUMBER) ?: ""
  }

  private fun getMessage(args: Bundle): String = args.getString(NUMBER_MESSAGE) ?: ""

  private fun getAnalyticsKey(
    args: Bundle
  ): WecPhoneNumber? =
    try {
      args.getString(SUPPORT_NUMBER)?.let {
        enumValueOf<WecPhoneNumber>(it)
      }
    } catch (exception: IllegalArgumentException) {
      null
    }
}
