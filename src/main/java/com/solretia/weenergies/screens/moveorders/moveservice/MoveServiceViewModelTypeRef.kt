/*
 * Captures MoveServiceViewModel as a Kodein type token for dependency lookups.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.TypeReference

class MoveServiceViewModelTypeRef : TypeReference<MoveServiceViewModel>()
