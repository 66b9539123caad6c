/*
 * Assembles a GoogleWalletServiceImpl from a Google Pay payments client and a request builder that
 * carries the company name. Unlike the object providers, it takes the Application at construction,
 * because both parts need it.
 */
package com.solretia.weenergies

import android.app.Application

import com.google.android.gms.wallet.Wallet
import com.solretia.weenergies.service.impl.GoogleWalletRequestBuilder
import com.solretia.weenergies.service.impl.GoogleWalletServiceImpl

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class GoogleWalletServiceProvider(private val appContext: Application) : (NoArgSimpleBindingKodein<*>) -> GoogleWalletServiceImpl {
  override fun invoke(kodein: NoArgSimpleBindingKodein<*>): GoogleWalletServiceImpl =
          kodein.let {
            // The environment is passed as the raw constant 1.
            val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(1).build();
            val paymentsClient = Wallet.getPaymentsClient(appContext, walletOptions);
            // The company name is read from string resources, so a change to R.string.company_name
            // changes what the request builder receives.
            val requestBuilder = GoogleWalletRequestBuilder(appContext.getString(R.string.company_name));
            GoogleWalletServiceImpl(paymentsClient, requestBuilder);
          }
}
