/*
 * Kodein type reference to MoveServiceViewModel, same type as MoveServiceViewModelTypeRef1.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.TypeReference

class MoveServiceViewModelTypeRef2 : TypeReference<MoveServiceViewModel>()
