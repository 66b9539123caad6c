/*
 * A Kodein type token that keeps Context as a lookup type.
 */
package com.solretia.weenergies

import android.content.Context

import org.kodein.di.TypeReference

class ContextTypeReference : TypeReference<Context>()
