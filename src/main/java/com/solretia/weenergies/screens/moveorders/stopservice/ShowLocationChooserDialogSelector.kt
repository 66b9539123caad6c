/*
 * Selects a navigator's showLocationChooserDialog publisher by delegating invoke to that member
 * reference.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object ShowLocationChooserDialogSelector : (StopServiceViewModel.Navigator)
        -> Publisher<Either<UIError, Unit>> by StopServiceViewModel.Navigator::showLocationChooserDialog
