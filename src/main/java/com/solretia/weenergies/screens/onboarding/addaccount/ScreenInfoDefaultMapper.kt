/*
 * Unwraps an optional string triple, substituting three empty strings when nothing is present, so
 * callers always get a Triple back.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.solretia.weenergies.utils.tripleOf

object ScreenInfoDefaultMapper :
    (Option<Triple<String, String, String>>) -> Triple<String, String, String> {
    override fun invoke(input: Option<Triple<String, String, String>>): Triple<String, String, String> {
        return when (input) {
            is None -> tripleOf("", "", "")
            is Some -> {
                input.t
            }
        }
    }
}
