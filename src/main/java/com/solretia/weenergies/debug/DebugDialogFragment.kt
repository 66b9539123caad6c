/*
 * Shows a dialog listing each DebugOptions label. Tapping one runs its action with the context and
 * the TokenService injected via appKodein, and cancel only dismisses.
 */
package com.solretia.weenergies.debug

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.solretia.weenergies.R
import com.solretia.weenergies.appKodein
import com.solretia.weenergies.base.BaseDialogFragment
import com.solretia.weenergies.service.TokenService
import org.kodein.di.generic.instance

class DebugDialogFragment : BaseDialogFragment() {
    private val tokenService: TokenService by appKodein.instance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(
                DebugOptions.values()
                    .map { it.label }
                    .toTypedArray()
            ) { _, i -> DebugOptions.values()[i].action(requireContext(), tokenService) }

            .setNegativeButton(R.string.debug_menu_cancel) { _, _ -> }
            .create()
}
