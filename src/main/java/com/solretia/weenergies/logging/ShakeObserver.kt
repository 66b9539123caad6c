/*
 * Runs the shake detector only while the owner is resumed. isDetecting records whether start
 * succeeded, so stop is called only after a successful start and the flag always resets on pause.
 */
package com.solretia.weenergies.logging

import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.squareup.seismic.ShakeDetector

class ShakeObserver(
    private val shakeDetector: ShakeDetector,
    private val sensorManager: SensorManager
) : DefaultLifecycleObserver {
    private var isDetecting = false

    override fun onResume(owner: LifecycleOwner) {
        isDetecting = shakeDetector.start(sensorManager, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause(owner: LifecycleOwner) {
        if (isDetecting) {
            shakeDetector.stop()
        }

        isDetecting = false
    }
}
