/*
 * Subclassing TypeReference keeps the concrete NeedsUpdateServiceImpl type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.NeedsUpdateServiceImpl

import org.kodein.di.TypeReference

class SingletonNeedsUpdateServiceImpl : TypeReference<NeedsUpdateServiceImpl>()
