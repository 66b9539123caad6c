package com.solretia.weenergies.models

import java.io.Serializable

/**
 * Represents a single service that can be included in a plan, either as an "add-on" or part of the
 *  list of services that automatically come with the plan.
 */
data class ServiceOffering(val description: String, val price: Double?) : Serializable
