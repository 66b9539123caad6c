/*
 * Singleton EnergyEfficiencyCard subtype that holds no state of its own.
 */
package com.solretia.weenergies.models

object PromoteEfficiencyCard : EnergyEfficiencyCard("")
