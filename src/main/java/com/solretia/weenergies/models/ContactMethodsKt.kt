/*
 * Tags contact info for FCM, so "abc" becomes "fcm|abc".
 */
@file:JvmName("ContactMethodsKt")

package com.solretia.weenergies.models

fun String.asFcmContactInfo(): String = "fcm|${this}"
