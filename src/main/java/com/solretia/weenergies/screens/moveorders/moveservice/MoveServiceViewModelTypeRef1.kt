/*
 * Kodein type reference to MoveServiceViewModel, same type as MoveServiceViewModelTypeRef2.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import org.kodein.di.TypeReference

class MoveServiceViewModelTypeRef1 : TypeReference<MoveServiceViewModel>()
