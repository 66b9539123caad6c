/*
 * Subclassing TypeReference keeps the concrete UnavailableServiceImpl type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.UnavailableServiceImpl

import org.kodein.di.TypeReference

class SingletonUnavailableServiceImpl : TypeReference<UnavailableServiceImpl>()
