// Stand-in for Firebase Remote Config (firebase-config): FirebaseRemoteConfig, serving the app's defaults and the values a test sets.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap

/**
 * No config server is reachable here: fetches succeed with nothing new, so each key reads what a
 * test set with [setValuesForTest], else the app's default, else the type's empty value.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** Defaults from an XML resource of `<entry><key>…</key><value>…</value></entry>` elements. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val entries = mutableMapOf<String, Any>()
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.END_TAG -> tag = null
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { entries[it] = parser.text.trim() }
                }
            }
        }
        parser.close()
        return setDefaultsAsync(entries)
    }

    fun fetch(): Task<Void> = Tasks.forResult(null)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** Nothing new was fetched, so nothing changes: false, as the SDK answers then. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun fetchAndActivate(): Task<Boolean> = activate()

    fun getString(key: String): String = testValues[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).trim().toDoubleOrNull() ?: 0.0

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val testValues = ConcurrentHashMap<String, String>()
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared

        /** Test hook: these values win over the app's defaults until [clearValuesForTest]. */
        @JvmStatic
        fun setValuesForTest(values: Map<String, Any>) {
            values.forEach { (key, value) -> testValues[key] = value.toString() }
        }

        @JvmStatic
        fun clearValuesForTest() = testValues.clear()
    }
}
