/*
 * The sealed base for service choice list entries, each carrying a string id.
 */
package com.solretia.weenergies.screens.servicechoice

sealed class UIServiceChoiceListItem(val id: String)
