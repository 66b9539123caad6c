/*
 * Singleton service-choice card constructed with the key "service_choice".
 */
package com.solretia.weenergies.models

object ProtectionPlansCard : ServiceChoiceCard("service_choice")
