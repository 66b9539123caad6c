/*
 * Captures LoadingSpinnerViewModel as a full generic type so Kodein can match it.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

private class Kodein2InstanceRef4 : TypeReference<LoadingSpinnerViewModel>()
