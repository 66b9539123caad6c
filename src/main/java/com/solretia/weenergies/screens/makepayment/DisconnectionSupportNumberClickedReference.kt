/*
 * Wraps a MakePaymentActivity as a zero-argument callable, and also carries the target method's
 * name and JVM descriptor for reflection.
 */
package com.solretia.weenergies.screens.makepayment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [MakePaymentActivity.onDisconnectionSupportNumberClicked].
 */
internal class DisconnectionSupportNumberClickedReference(receiver: MakePaymentActivity) :
  FunctionReferenceImpl(
      0,
      receiver,
      MakePaymentActivity::class.java,
      "onDisconnectionSupportNumberClicked",
      "onDisconnectionSupportNumberClicked()V",
      0),
  Function0<Any?> {
  /**
   * Casting the stored receiver back succeeds because the constructor accepts only a
   * MakePaymentActivity.
   */
  private fun clickDisconnectionSupportNumber() = (receiver as MakePaymentActivity).onDisconnectionSupportNumberClicked()

  override fun invoke() = clickDisconnectionSupportNumber()
}
