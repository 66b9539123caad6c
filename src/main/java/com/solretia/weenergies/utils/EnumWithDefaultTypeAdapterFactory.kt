package com.solretia.weenergies.utils

import com.google.gson.TypeAdapterFactory

class EnumWithDefaultTypeAdapterFactory private constructor() {
    companion object {
        /**
         * Each call returns the same shared ENUM_WITH_DEFAULT_FACTORY instance.
         */
        operator fun invoke(): TypeAdapterFactory = ENUM_WITH_DEFAULT_FACTORY
    }
}
