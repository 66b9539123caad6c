/*
 * Exposes the current connection flag and a processor streaming its changes.
 */
package com.solretia.weenergies.service

import io.reactivex.processors.FlowableProcessor

interface NetworkService {
    val isNetworkConnected: Boolean
    val networkIsConnectedState: FlowableProcessor<Boolean>
}
