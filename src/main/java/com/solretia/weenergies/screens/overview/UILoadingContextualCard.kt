package com.solretia.weenergies.screens.overview

/**
 * Placeholder UI contextual card to simulate the loading state when not real data is available yet.
 */
object UILoadingContextualCard : UIContextualCard()
