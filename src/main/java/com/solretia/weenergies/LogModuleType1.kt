package com.solretia.weenergies

/**
 * A type that LogModule binds as a singleton; its only caller builds it without arguments and calls nothing on it.
 */
internal class LogModuleType1
