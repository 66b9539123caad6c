package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

/**
 * Subclassing keeps the type argument at runtime despite generic erasure.
 */
class DeleteBankAccountViewModelTypeRef: TypeReference<com.solretia.weenergies.screens.carddetail.delete.DeleteBankAccountViewModel>()
