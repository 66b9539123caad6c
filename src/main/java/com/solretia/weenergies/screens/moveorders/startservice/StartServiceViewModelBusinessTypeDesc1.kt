/*
 * True when the description has any character, even only whitespace.
 */
package com.solretia.weenergies.screens.moveorders.startservice

private object StartServiceViewModelBusinessTypeDesc1 : (String) -> Boolean by { desc -> !(desc.isEmpty()) }
