/*
 * Turns an image id result into a one-item Flowable. An error becomes a success holding View.GONE,
 * and a success is re-emitted as a right holding the same id, so subscribers receive only success
 * values.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess
import io.reactivex.Flowable
import org.reactivestreams.Publisher

class UIErrorFlowableMapper : (Either<UIError, Int>) -> Publisher<out Either<UIError, Int>> {

    override fun invoke(result: Either<UIError, Int>): Publisher<out Either<UIError, Int>> =
            result.fold({
                // Any error hides the view
                Flowable.just(View.GONE.uiModelSuccess)
            },
                { Flowable.just(Either.right(it)) })

}
