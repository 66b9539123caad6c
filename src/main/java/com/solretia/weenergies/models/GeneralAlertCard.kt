package com.solretia.weenergies.models

/**
 * Contextual card for general alerts.
 */
object GeneralAlertCard : ContextualCard(2, "generalAlerts")
