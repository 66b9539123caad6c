@file:JvmName("AddContactMethodFragmentKt")

package com.solretia.weenergies.screens.settings.user.profile

/**
 * Limit phone to 12 characters
 */
const val PHONE_NUMBER_LENGTH = 12
