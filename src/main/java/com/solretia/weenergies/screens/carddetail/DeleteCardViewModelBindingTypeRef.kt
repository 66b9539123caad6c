/*
 * Generic type token for DeleteCardViewModel, used when registering its Kodein binding.
 */
package com.solretia.weenergies.screens.carddetail

import org.kodein.di.TypeReference

class DeleteCardViewModelBindingTypeRef: TypeReference<com.solretia.weenergies.screens.carddetail.delete.DeleteCardViewModel>()
