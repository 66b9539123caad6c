/*
 * A callable bound to one OnboardingViewModel that passes a contact method to its
 * modifyNotificationSetup and returns the resulting Single of Either.
 */
package com.solretia.weenergies.screens.onboarding

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.ContactMethod

import io.reactivex.Single

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The super call records the owner class, the method name and its JVM signature, so the object can
 * describe the method it stands for.
 */
internal class ModifyNotificationSetupReference(receiver: OnboardingViewModel) :
        FunctionReferenceImpl(1, receiver, OnboardingViewModel::class.java, "modifyNotificationSetup", "modifyNotificationSetup(Lcom/solretia/weenergies/models/ContactMethod;)Lio/reactivex/Single;", 0),
        Function1<ContactMethod, Any?>
{
    /**
     * The cast is needed because the base class stores receiver untyped.
     */
    override fun invoke(contactMethod: ContactMethod): Single<Either<DataError, Unit>> = (receiver as OnboardingViewModel).modifyNotificationSetup(contactMethod)
}
