/*
 * The single header entry for the service choice list, with id "header".
 */
package com.solretia.weenergies.screens.servicechoice

object UIServiceChoiceHeader : UIServiceChoiceListItem("header")
