/*
 * Ties a ViewDecorator's bind and unbind to the start and stop of an activity's or fragment's own
 * lifecycle, not a fragment view's. It registers itself on construction and unregisters on
 * destroy, so binding can repeat on each restart.
 */
package com.solretia.weenergies.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleAwareDecorator : ViewDecorator, DefaultLifecycleObserver {
  private val ownerLifecycle: Lifecycle
  constructor(activity: FragmentActivity) : super(activity) {
    ownerLifecycle = activity.lifecycle
    ownerLifecycle.addObserver(this)
  }
  constructor(fragment: Fragment) : super(fragment) {
    ownerLifecycle = fragment.lifecycle
    ownerLifecycle.addObserver(this)
  }

  override fun onStart(owner: LifecycleOwner) = bind()

  override fun onStop(owner: LifecycleOwner) = unbind()

  override fun onDestroy(owner: LifecycleOwner) = ownerLifecycle.removeObserver(this)
}
