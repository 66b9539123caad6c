/*
 * Yields the new construction or upgrades text as a Publisher, so the value can change over time,
 * by calling getTextNewConstructionOrUpgrades on the model after casting it to
 * ManageServiceViewModel.
 */
package com.solretia.weenergies.screens.moveorders.manage

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

internal class NewConstructionOrUpgradesTextCallable(private val model: BaseViewModel<*>) : Callable<Publisher<out Either<UIError, StringResource>>> {
    override fun call(): Publisher<out Either<UIError, StringResource>> = (model as ManageServiceViewModel).getTextNewConstructionOrUpgrades()
}
