/*
 * Stores a DeepLink as its path string in an Intent extra and reads it back through DeepLink's
 * lookup, so an absent extra yields NONE.
 */
@file:JvmName("DeepLinkKt")

package com.solretia.weenergies.models

import android.content.Intent

private const val KEY_DEEP_LINK = "com.wecenergygroup.mgu.DEEP_LINK"

fun Intent.getDeepLink() = getStringExtra(KEY_DEEP_LINK).let { DeepLink(it) }
fun Intent.putDeepLink(deepLink: DeepLink): Intent = putExtra(KEY_DEEP_LINK, deepLink.path)
fun Intent.removeDeepLink() = also { removeExtra(KEY_DEEP_LINK) }
