/*
 * Function object that turns a root View into its FragmentAccountPreferencesBinding by delegating
 * each call to the generated bind method.
 */
package com.solretia.weenergies.screens.settings.account

import android.view.View
import com.solretia.weenergies.databinding.FragmentAccountPreferencesBinding

internal object AccountPreferencesBinder : (View) -> FragmentAccountPreferencesBinding by FragmentAccountPreferencesBinding::bind
