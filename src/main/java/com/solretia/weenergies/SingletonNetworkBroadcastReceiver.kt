/*
 * Subclassing TypeReference keeps the NetworkBroadcastReceiver type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.NetworkBroadcastReceiver

import org.kodein.di.TypeReference

class SingletonNetworkBroadcastReceiver : TypeReference<NetworkBroadcastReceiver>()
