/*
 * A singleton receiver that reads connectivity broadcasts. It keeps the last state in a plain
 * field for synchronous reads and pushes each change to a BehaviorProcessor, which starts at true
 * and replays the latest value to each new subscriber.
 */
package com.solretia.weenergies.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor

/**Tracks connectivity broadcasts and publishes the connected state**/
object NetworkBroadcastReceiver: BroadcastReceiver(), NetworkService {

    private var networkConnected = true
    override val isNetworkConnected get() = networkConnected
    override val networkIsConnectedState: FlowableProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            // A null intent is ignored, and a missing extra counts as connected.
            val noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            networkConnected = !noConnectivity
            networkIsConnectedState.onNext(!noConnectivity)
        }
    }
}
