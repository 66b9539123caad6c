/*
 * Declares a sealed base type for contextual cards, with no members of its own.
 */
package com.solretia.weenergies.screens.overview

sealed class UIContextualCard
