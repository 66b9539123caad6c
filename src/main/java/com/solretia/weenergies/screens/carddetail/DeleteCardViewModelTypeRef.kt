/*
 * Type token for DeleteCardViewModel, used to key Kodein instance lookups.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class DeleteCardViewModelTypeRef: TypeReference<com.solretia.weenergies.screens.carddetail.delete.DeleteCardViewModel>()
