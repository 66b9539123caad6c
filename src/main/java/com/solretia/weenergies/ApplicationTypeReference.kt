/*
 * A Kodein type token that keeps Application as a lookup type.
 */
package com.solretia.weenergies

import android.app.Application

import org.kodein.di.TypeReference

class ApplicationTypeReference : TypeReference<Application>()
