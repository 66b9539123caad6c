/*
 * Type token that lets Kodein resolve the DateProvider binding by its exact type.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

class DateProviderTypeReference : TypeReference<DateProvider>()
