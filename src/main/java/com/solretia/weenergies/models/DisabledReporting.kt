/*
 * Stateless singleton Outage subtype; every reference shares one instance.
 */
package com.solretia.weenergies.models

object DisabledReporting : Outage()
