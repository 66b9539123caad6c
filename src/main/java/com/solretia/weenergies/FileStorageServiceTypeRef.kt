/*
 * Type token letting Kodein bindings and lookups key on FileStorageService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.FileStorageService

import org.kodein.di.TypeReference

class FileStorageServiceTypeRef : TypeReference<FileStorageService>()
