/*
 * Generic type token for RoutingNumberViewModel, used when registering its Kodein binding.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class RoutingNumberViewModelBindingTypeRef: TypeReference<RoutingNumberViewModel>()
