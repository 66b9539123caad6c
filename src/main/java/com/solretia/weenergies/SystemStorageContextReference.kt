/*
 * Subclassing TypeReference keeps the Android Context type as a Kodein type token.
 */
package com.solretia.weenergies

import android.content.Context

import org.kodein.di.TypeReference

class SystemStorageContextReference : TypeReference<Context>()
