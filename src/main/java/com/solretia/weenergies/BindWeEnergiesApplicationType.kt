package com.solretia.weenergies

import org.kodein.di.TypeReference

/**
 * Bind type for global application.
 */
class BindWeEnergiesApplicationType : TypeReference<WeEnergiesApplication>()
