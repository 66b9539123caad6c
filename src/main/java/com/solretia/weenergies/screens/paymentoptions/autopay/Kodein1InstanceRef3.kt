/*
 * Subclassing TypeReference keeps LoadingSpinnerViewModel available as a runtime type token for
 * Kodein.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

private class Kodein1InstanceRef3 : TypeReference<LoadingSpinnerViewModel>()
