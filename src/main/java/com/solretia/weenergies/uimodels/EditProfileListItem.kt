/*
 * Sealed root for edit-profile rows, letting a when over them be exhaustive.
 */
package com.solretia.weenergies.uimodels

sealed class EditProfileListItem
