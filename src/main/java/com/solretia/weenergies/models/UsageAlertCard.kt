/*
 * Singleton ContextualCard that passes the fixed arguments 4 and "usageAlerts" to its constructor.
 */
package com.solretia.weenergies.models

object UsageAlertCard : ContextualCard(4, "usageAlerts")
