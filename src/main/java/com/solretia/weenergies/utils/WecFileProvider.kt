/*
 * Declares an empty FileProvider subclass and a string constant for the provider.
 */
package com.solretia.weenergies.utils

import androidx.core.content.FileProvider

const val PROVIDER_PATH = ".utils.provider"

class WecFileProvider : FileProvider()
