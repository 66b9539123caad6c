/*
 * Subclassing TypeReference keeps the concrete GoogleWalletServiceImpl type as a Kodein type
 * token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.GoogleWalletServiceImpl

import org.kodein.di.TypeReference

class SingletonGoogleWalletServiceImpl : TypeReference<GoogleWalletServiceImpl>()
