package com.solretia.weenergies.screens.overview

/**
 * Private to this file, so only this file's code reads it.
 */
private const val horizontalMargin = 72
