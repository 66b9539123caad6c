// Stand-in for Firebase Realtime Database (firebase-database): FirebaseDatabase.getInstance(url), the only member the app calls.
package com.google.firebase.database

class FirebaseDatabase private constructor(val url: String) {
    companion object {
        private val instances = java.util.concurrent.ConcurrentHashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = instances.getOrPut(url) { FirebaseDatabase(url) }
    }
}
