/*
 * Subclassing TypeReference keeps the GoogleWalletService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.GoogleWalletService

import org.kodein.di.TypeReference

class BindGoogleWalletService : TypeReference<GoogleWalletService>()
