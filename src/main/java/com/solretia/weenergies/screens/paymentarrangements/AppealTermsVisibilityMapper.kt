/*
 * Keeps a UI error as it is and turns loaded terms text into a visibility flag, which is true when
 * the text is not empty.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError

internal object AppealTermsVisibilityMapper :
    (Either<UIError, String>) -> Either<UIError, Boolean> by { result: Either<UIError, String> -> result.map(AppealTermsNotEmpty) }
