/*
 * Subclassing TypeReference<Context> lets Kodein read the Context type from the generic
 * superclass.
 */
package com.solretia.weenergies

import android.content.Context

import org.kodein.di.TypeReference

class ContextTypeRef : TypeReference<Context>()
