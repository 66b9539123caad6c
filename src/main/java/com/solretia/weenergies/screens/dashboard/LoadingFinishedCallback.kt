/*
 * Callback that forwards each call to the held activity's onLoadingFinished.
 */
package com.solretia.weenergies.screens.dashboard

internal class LoadingFinishedCallback(
    private val activity: DashboardActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.onLoadingFinished()
}
