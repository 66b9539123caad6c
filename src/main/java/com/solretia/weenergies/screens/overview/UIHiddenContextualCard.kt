/*
 * A data-free singleton variant of UIContextualCard for the hidden case.
 */
package com.solretia.weenergies.screens.overview

object UIHiddenContextualCard: UIContextualCard()
