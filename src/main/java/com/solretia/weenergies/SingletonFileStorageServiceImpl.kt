/*
 * Subclassing TypeReference keeps the concrete FileStorageServiceImpl type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.impl.FileStorageServiceImpl

import org.kodein.di.TypeReference

class SingletonFileStorageServiceImpl : TypeReference<FileStorageServiceImpl>()
