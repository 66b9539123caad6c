package com.solretia.weenergies

import org.kodein.di.TypeReference

/**
 * Singleton type for global application.
 */
class SingletonWeEnergiesApplicationType : TypeReference<WeEnergiesApplication>()
