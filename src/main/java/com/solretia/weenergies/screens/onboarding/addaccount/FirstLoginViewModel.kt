/*
 * Supplies the first-login screen's data and navigation: a greeting built from the stored first
 * name, a background photo resource and a next event. Every result reaches the fragment as an
 * Either, with a UIError on the left and the payload on the right.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseNavigator
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import com.solretia.weenergies.utils.NavigatorProcessor
import com.solretia.weenergies.utils.PhotographyProvider
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.monitoredBy

import io.reactivex.Flowable
import io.reactivex.Single

import kotlin.Unit

class FirstLoginViewModel(
    private val photographyProvider: PhotographyProvider,
    profileDataStore: ProfileDataStore,
    loadingSpinnerViewModel: LoadingSpinnerViewModel
) : BaseViewModel<FirstLoginViewModel>() {

    class Navigator : BaseNavigator<Navigator>() {
        /**
         * Emits uiModelUnit each time goToNext runs; whatever observes this processor performs the
         * actual screen change.
         */
        val next: NavigatorProcessor<Either<UIError, Unit>> = NavigatorProcessor.create()
    }

    val navigator = Navigator()

    /**
     * This is a val built once at construction, so every subscriber reads this same Single chain.
     */
    val greeting: Single<Either<UIError, StringResource>> =
        profileDataStore.getFirstName().monitoredBy(loadingSpinnerViewModel)
            .map { result ->
                result.fold(
                    { error ->
                        when (error) {
                            is DataError.NoInternetConnection -> UIError.NoInternet
                            else -> UIError.General
                        }.uiModelError
                    },
                    { name ->
                        StringResource(R.string.welcome_title, name).uiModelSuccess
                    }
                )
            }

    /**
     * This is a getter, so each read builds a new one-item Flowable. Flowable.just takes
     * getPhotographyResource's value at that read, not at subscription, and the stream completes
     * after one emission.
     */
    val backgroundImageResId: Flowable<Either<UIError, Int>>
        get() = Flowable.just(
            photographyProvider.getPhotographyResource(
                photographyProvider.welcomePhotography
            ).uiModelSuccess
        )

    fun goToNext() = navigator.next.onNext(uiModelUnit)
}
