/*
 * Captures PhotographyProvider as a Kodein type token by subclassing TypeReference with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.PhotographyProvider
import org.kodein.di.TypeReference

class AppDateTimeBindPhotographyProvider : TypeReference<PhotographyProvider>()
