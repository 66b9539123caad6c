/*
 * Type token for RoutingNumberViewModel, used to key Kodein instance lookups.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class RoutingNumberViewModelTypeRef: TypeReference<RoutingNumberViewModel>()
