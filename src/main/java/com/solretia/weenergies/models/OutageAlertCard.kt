/*
 * Singleton ContextualCard built from the number 3 and string outageAlerts.
 */
package com.solretia.weenergies.models

object OutageAlertCard: ContextualCard(3, "outageAlerts")
