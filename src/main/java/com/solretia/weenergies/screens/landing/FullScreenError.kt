/*
 * Defines the fixed set of full-screen error screens. Each one bundles its texts, its display
 * flags and a toolbar button whose click lambda receives the FullScreenErrorViewModel to act on.
 * FullScreenErrorDialogFragment carries one entry to that view model as a Serializable argument,
 * and uses GENERAL when none can be read.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

/**
 * Provides support for various types of full screen errors in the app
 * Each full screen error has an associated title and body. Additionally,
 * it includes information about the required features for UI, such as
 * showing support text or displaying a back arrow in the toolbar, and
 * the text, type and click action of the toolbar button.
 *
 */
enum class FullScreenError(
    var titleResource: StringResource,
    var bodyResource: StringResource,
    val showSupportText: Boolean,
    val resetSessionOnRetry: Boolean,
    val showBackArrow: Boolean,
    val exitOnFinish: Boolean,
    val toolbarButtonClickListener: (FullScreenErrorViewModel) -> Unit,
    val toolbarButtonStringResource: StringResource,
    val errorToolbarButtonType: ToolbarButtonType
) {

    /**
     * GENERAL is the dialog's fallback when its arguments hold no readable error. It is the only
     * entry with exitOnFinish set, and like NO_INTERNET it asks for a session reset on retry.
     */
    GENERAL(
        titleResource = StringResource(R.string.error_dialog_general_error_title),
        bodyResource = StringResource(R.string.error_loading_accounts),
        showSupportText = false, resetSessionOnRetry = true, showBackArrow = false,
        exitOnFinish = true,
        toolbarButtonClickListener = { instance: FullScreenErrorViewModel -> instance.signOut() },
        toolbarButtonStringResource = StringResource(R.string.toolbar_sign_out),
        errorToolbarButtonType = ToolbarButtonType.SIGN_OUT
    ),
    /**
     * MAINTENANCE and UNAVAILABLE share every flag and the sign-out toolbar button, and differ
     * only in their title and body texts. Both show support text and keep the session on retry.
     */
    MAINTENANCE(
        titleResource = StringResource(R.string.application_in_maintenance),
        bodyResource = StringResource(R.string.message_for_inconvenience),
        showSupportText = true, resetSessionOnRetry = false, showBackArrow = false,
        exitOnFinish = false,
        toolbarButtonClickListener = { instance: FullScreenErrorViewModel -> instance.signOut() },
        toolbarButtonStringResource = StringResource(R.string.toolbar_sign_out),
        errorToolbarButtonType = ToolbarButtonType.SIGN_OUT
    ),
    UNAVAILABLE(
        titleResource = StringResource(R.string.application_unavailable_title),
        bodyResource = StringResource(R.string.application_unavailable_message),
        showSupportText = true,
        resetSessionOnRetry = false,
        showBackArrow = false,
        exitOnFinish = false,
        toolbarButtonClickListener = { instance: FullScreenErrorViewModel -> instance.signOut() },
        toolbarButtonStringResource = StringResource(R.string.toolbar_sign_out),
        errorToolbarButtonType = ToolbarButtonType.SIGN_OUT
    ),
    /**
     * The only entry whose body is built with a nested StringResource as an extra argument, and
     * the only one whose toolbar button calls exit() rather than signOut(), with a close label and
     * type.
     */
    NO_INTERNET(
        titleResource = StringResource(R.string.application_have_not_internet_connection_title),
        bodyResource = StringResource(
            R.string.application_have_not_internet_connection_message,
            StringResource(R.string.company_name)
        ),
        showSupportText = false, resetSessionOnRetry = true, showBackArrow = false,
        exitOnFinish = false,
        toolbarButtonClickListener = { instance: FullScreenErrorViewModel -> instance.exit() },
        toolbarButtonStringResource = StringResource(R.string.toolbar_close),
        errorToolbarButtonType = ToolbarButtonType.CLOSE
    );

    /**
     * In each entry the type, label and listener go together: SIGN_OUT with signOut() and CLOSE
     * with exit().
     */
    enum class ToolbarButtonType {
        CLOSE, SIGN_OUT
    }
}
