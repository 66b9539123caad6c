/*
 * Builds the app's Kodein dependency graph and starts the SDKs the app needs when its process
 * starts. WeEnergiesApplication.onCreate first readies ThreeTen and Firebase, then stores the
 * container made by initAppKodein in the global appKodein, and only after that resolves logging
 * and notification setup from it. initAppKodein merges createAppModule with inline analytics
 * bindings and a crash-reporting module. createAppModule groups context, configuration, scheduler,
 * date, service, Retrofit, cache and session-scoped data store bindings. The TAG_ constants tell
 * apart several bindings of one type, and addCachesForAccountKeyDeletion pulls three caches from
 * the graph and registers them with an accounts data store.
 */
package com.solretia.weenergies

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveConfiguration
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.BannerCardDataStore
import com.solretia.weenergies.datastore.BillDataStore
import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.ContactMethodsDataStore
import com.solretia.weenergies.datastore.ContactUpdateReminderDataStore
import com.solretia.weenergies.datastore.ContextualCardDataStore
import com.solretia.weenergies.datastore.EnergyEfficiencyCardDataStore
import com.solretia.weenergies.datastore.ExternalVendorDataStore
import com.solretia.weenergies.datastore.ManageServiceCardDataStore
import com.solretia.weenergies.datastore.MoveOrdersDataStore
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.OutagesEnrollCampaignsDataStore
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.PaymentMethodsDataStore
import com.solretia.weenergies.datastore.PaymentOptionCardDataStore
import com.solretia.weenergies.datastore.PaymentOptionsDataStore
import com.solretia.weenergies.datastore.ProfileDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.datastore.ServiceAppointmentsCardDataStore
import com.solretia.weenergies.datastore.ServiceChoiceCardDataStore
import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.datastore.impl.AccountsDataStoreImpl
import com.solretia.weenergies.logging.TimberConfig
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.notifications.NotificationUiController
import com.solretia.weenergies.notifications.NotificationUiService
import com.solretia.weenergies.service.AccountService
import com.solretia.weenergies.service.AchPaymentService
import com.solretia.weenergies.service.ApigeeNoAuthService
import com.solretia.weenergies.service.BillService
import com.solretia.weenergies.service.ContactMethodService
import com.solretia.weenergies.service.ExternalVendorService
import com.solretia.weenergies.service.FileStorageService
import com.solretia.weenergies.service.FirebaseTokenService
import com.solretia.weenergies.service.GoogleWalletService
import com.solretia.weenergies.service.MakePaymentService
import com.solretia.weenergies.service.MoveOrdersService
import com.solretia.weenergies.service.NeedsMaintenanceService
import com.solretia.weenergies.service.NeedsUpdateService
import com.solretia.weenergies.service.NetworkBroadcastReceiver
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.service.OutageService
import com.solretia.weenergies.service.PaymentArrangementService
import com.solretia.weenergies.service.PaymentCardService
import com.solretia.weenergies.service.PaymentOptionsService
import com.solretia.weenergies.service.ProfileService
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.service.ThirdPartyPaymentService
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.TransactionService
import com.solretia.weenergies.service.UnavailableService
import com.solretia.weenergies.service.analytics.AnalyticsService
import com.solretia.weenergies.service.impl.StripePaymentService
import com.solretia.weenergies.service.retrofit.AppMaintenance
import com.solretia.weenergies.service.retrofit.newOkHttpClient
import com.solretia.weenergies.service.retrofit.newOkHttpClientNoAuth
import com.solretia.weenergies.service.retrofit.newRetrofitClient
import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.DateFormatter
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.PhotographyProvider
import com.stripe.android.LocalStripe
import okhttp3.OkHttpClient
import org.kodein.di.AnyToken
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.bindings.SimpleContextTranslator
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result

/**
 * Kodein keys every binding by type plus tag, so a lookup reaches a tagged binding only when it
 * passes the identical string. The values here are what gets matched, so two constants with the
 * same value would collide for the same type.
 */
const val TAG_APP_CONTEXT = "TAG_APP_CONTEXT"
const val TAG_WE_ENERGY_CONTEXT = "TAG_WE_ENERGY_CONTEXT"
const val TAG_UI_SCHEDULER = "UI_SCHEDULER"
/**
 * Used in this file to hand the IO scheduler to newRetrofitClient and to StripePaymentService.
 * Together with the UI tag it keeps two bindings of the same scheduler type apart.
 */
const val TAG_IO_SCHEDULER = "IO_SCHEDULER"
const val TAG_BASE_URL = "BASE_URL"
/**
 * Tags the Retrofit built by ApigeeClientRetrofit. ApigeeNoAuthService in the same module is bound
 * without a tag.
 */
const val TAG_APIGEE_NO_AUTH = "APIGEE_NO_AUTH"
const val TAG_AUTH = "AUTH"
/**
 * Marks the OkHttpClient built by newOkHttpClientNoAuth, which sits beside the untagged client
 * built by newOkHttpClient. An untagged OkHttpClient lookup gets the untagged client.
 */
const val TAG_NO_AUTH_HTTP_CLIENT = "NO_AUTH_HTTP_CLIENT"
const val TAG_GOOGLE_PAY_PAYMENT_METHOD = "TAG_GOOGLE_PAY_PAYMENT_METHOD"
/**
 * createAppModule binds BillDataStore only under this tag, so a lookup of BillDataStore without it
 * finds no binding there.
 */
const val TAG_BILL_DATA_STORE = "TAG_BILL_DATA_STORE"
/**
 * These three tags are the only difference between the AnalyticsService bindings in initAppKodein,
 * so each consumer has to name one of them to get a service.
 */
const val TAG_FIREBASE_ANALYTICS_SERVICE = "FIREBASE_ANALYTICS_SERVICE"
const val TAG_APPTENTIVE_ANALYTICS_SERVICE = "APPTENTIVE_ANALYTICS_SERVICE"
const val TAG_DYNATRACE_ANALYTICS_SERVICE = "DYNATRACE_ANALYTICS_SERVICE"
/**
 * Selects the AccountService built by AccountServiceOldVersionBinding instead of the untagged one
 * from AccountServiceBinding.
 */
const val TAG_ACCOUNT_SERVICE_OLD_VERSION = "ACCOUNT_SERVICE_OLD_VERSION"
/**
 * Passed in addCachesForAccountKeyDeletion to fetch the bills cache. That lookup fails unless the
 * cache was bound with this same string and the exact generic type used there.
 */
const val TAG_BILL_CACHE = "Bills"
/**
 * Tags the Retrofit built by ExternalVendorRetrofit. createAppModule holds five Retrofit bindings:
 * three tagged, one untagged singleton, and one untagged factory that takes a base URL String as
 * its argument.
 */
const val TAG_EXTERNAL_VENDOR = "EXTERNAL_VENDOR"
/**
 * Tags the Retrofit from ApigeeOldVersionRetrofit, kept next to the untagged ApigeeFactoryRetrofit
 * singleton.
 */
const val TAG_OLD_VERSION = "OLD_VERSION"
/**
 * Gives a second MoveOrdersDataStore, built by MoveOrdersNoAuthDataStoreBinding. Both
 * MoveOrdersDataStore bindings are singletons under ApplicationSessionScope.
 */
const val TAG_START_SERVICE_NO_AUTH = "START_SERVICE_NO_AUTH"

/**
 * Application level Kodein provider.
 */
lateinit var appKodein: Kodein
    /**
     * Only overrideAppKodein can assign this. Reading it before WeEnergiesApplication.onCreate or
     * another overrideAppKodein call has set it throws UninitializedPropertyAccessException,
     * because the variable is lateinit.
     */
    private set

/**
 * Replaces the application level Kodein.
 */
fun overrideAppKodein(kodein: Kodein) {
    // WeEnergiesApplication.kodein reads this variable on every access, so lookups made afterwards
    // see the new container. Objects already resolved from the old container keep the references
    // they hold.
    appKodein = kodein
}

/**
 * The Application named in the manifest: builds the app container and starts the SDKs and
 * services every screen expects to be running.
 */
class WeEnergiesApplication : Application(), KodeinAware {

    /**
     * kodein(context) falls back to the application for contexts that are no activity.
     */
    override val kodein: Kodein
        get() = appKodein

    /**
     * The order of steps matters: library setup comes first, then the container, then every step
     * that resolves from the container.
     */
    override fun onCreate() {
        super.onCreate()
        // Loads ThreeTen's time zone data before the graph exists, so no binding created later can
        // use zoned date-time types before that data is in place.
        AndroidThreeTen.init(this)
        // Firebase is started before the container because FirebaseAnalytics, FirebasePerformance
        // and FirebaseRemoteConfig are bound in it and may be resolved by the next lines.
        FirebaseApp.initializeApp(this)
        // Wraps the single Main module in a fresh container and stores it. Every line after this
        // resolves from appKodein, so moving any of them above it would throw on the uninitialized
        // lateinit.
        overrideAppKodein(Kodein { import(initAppKodein(this@WeEnergiesApplication)) })

        // NetworkService reads its state from this receiver; it is an object, so it is registered
        // here rather than in the manifest.
        registerReceiver(NetworkBroadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Both arguments take their types from TimberConfig.init's parameters and are resolved at
        // once through direct, so a missing binding for either type fails here at startup.
        TimberConfig.init(appKodein.direct.instance(), appKodein.direct.instance())
        // Notifications posted to a channel that was never created are not shown.
        appKodein.direct.instance<NotificationUiController>().prepareChannels()
        // Registered with a key and signature read from string resources. The Apptentive analytics
        // service bound in initAppKodein is a Kodein singleton, which is built on its first
        // lookup, not here.
        Apptentive.register(
            this,
            ApptentiveConfiguration(getString(R.string.apptentive_key), getString(R.string.apptentive_signature))
        )
        // The Start Service address autocomplete needs Places started.
        Places.initialize(this, getString(R.string.places_api_key))
    }
}

/**
 * Combines the app bindings with the analytics and crash modules. Each type and tag pair may be
 * bound once across all of them, or Kodein rejects the graph.
 */
private fun initAppKodein(appContext: Application) = Kodein.Module("Main") {
    // Screens look their dependencies up with themselves as context, and Kodein 6.3 matches a
    // generic type (TokenStorage<*>, the caches) only under the context the binding was made in.
    // Every context therefore falls back to the context-free bindings.
    RegisterContextTranslator(SimpleContextTranslator<Any?, Any?>(AnyToken, AnyToken) { it })
    // The analytics module is declared inline. FirebaseAnalytics and FirebasePerformance are
    // untagged singletons, AnalyticsService exists only under the three analytics tags, and
    // AnalyticsReporterFactory receives the application directly rather than through the graph.
    importAll(
        //  Module containing the application bindings.
        createAppModule(appContext),
        //  Module containing Analytics services
        Kodein.Module("Analytics", init = {
            bind<FirebaseAnalytics>() with singleton(creator = FirebaseAnalyticsFactory)
            bind<FirebasePerformance>() with singleton(creator = FirebasePerformanceFactory)
            bind<AnalyticsService>(tag = TAG_FIREBASE_ANALYTICS_SERVICE) with singleton(creator = FirebaseAnalyticsServiceFactory)
            bind<AnalyticsService>(tag = TAG_APPTENTIVE_ANALYTICS_SERVICE) with singleton(creator = ApptentiveServiceFactory)
            bind<AnalyticsService>(tag = TAG_DYNATRACE_ANALYTICS_SERVICE) with singleton(creator = DynatraceServiceFactory)
            bind<AnalyticsReporter>() with singleton(creator = AnalyticsReporterFactory(appContext))
        }),
        //  Module containing Crash reporting services
        Kodein.Module("CrashReporting", init = CrashReportingModule)
    )
}

/**
 * Kept separate from initAppKodein, so the application bindings can be imported without the
 * analytics and crash modules.
 */
fun createAppModule(appContext: Application) = Kodein.Module("App", init = {
    // Caches live as long as the signed-in user, data stores until the session is reset.
    val memCacheModule = Kodein.Module("MemCaches", init = MemCacheModule)
    val dataStoreModule = Kodein.Module("DataStores", init = {
        bind<PushDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = PushDataStoreFactory)
        bind<ServiceChoiceCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ServiceChoiceCardDataStoreFactory)
        bind<EnergyEfficiencyCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = EnergyEfficiencyCardDataStoreBinding)
        bind<ServiceAppointmentsCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ServiceAppointmentsCardDataStoreBinding)
        bind<ManageServiceCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ManageServiceCardDataStoreBinding)
        bind<ContextualCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ContextualCardDataStoreBinding)
        bind<PaymentOptionCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = PaymentOptionCardDataStoreBinding)
        bind<AccountsDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = AccountsDataStoreSingleton)
        bind<OutageDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = OutageDataStoreSingleton)
        bind<OutagesEnrollCampaignsDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = OutagesEnrollCampaignsDataStoreFactory)
        bind<BillDataStore>(tag = TAG_BILL_DATA_STORE) with scoped<Any?>(ApplicationSessionScope).singleton(creator = BillsDataStoreFactory)
        bind<PaymentMethodsDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = PaymentMethodsDataStoreBinding)
        bind<TransactionDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = TransactionDataStoreBinding)
        bind<ContactMethodsDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ContactMethodsDataStoreBinding)
        bind<BillsDataStoreWithSelection>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = BillsDataStoreWithSelectionBinding)
        bind<ProfileDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ProfileDataStoreBinding)
        bind<BannerCardDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = BannerCardDataStoreFactory)
        bind<PaymentOptionsDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = PaymentOptionsDataStoreFactory)
        bind<ServiceChoiceDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ServiceChoiceDataStoreFactory)
        bind<PaymentArrangementDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = PaymentArrangementDataStoreFactory)
        bind<MoveOrdersDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = MoveOrdersDataStoreBinding)
        bind<MoveOrdersDataStore>(tag = TAG_START_SERVICE_NO_AUTH) with scoped<Any?>(ApplicationSessionScope).singleton(creator = MoveOrdersNoAuthDataStoreBinding)
        bind<ExternalVendorDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ExternalVendorDataStoreBinding)
        bind<ContactUpdateReminderDataStore>() with scoped<Any?>(ApplicationSessionScope).singleton(creator = ContactUpdateReminderDataStoreBinding)
    })
    importAll(
        Kodein.Module("Context", init = {
            bind<Application>() with singleton(creator = ApplicationContextFactory(appContext))
            bind<Context>() with singleton(creator = ApplicationContextFactory(appContext))
            bind<WeEnergiesApplication>() with singleton(creator = WeEnergiesApplicationProvider(appContext))
        }),
        Kodein.Module("Config", init = AppConfigModuleBindings),
        Kodein.Module("Rx", init = RxModule),
        Kodein.Module("Settings", init = SettingsModuleLambda()),
        Kodein.Module("SystemStorage", init = SystemStorageModule),
        Kodein.Module("DateTime", init = {
            bind<DateProvider>() with singleton(creator = AppDateTimeClockProvider)
            bind<DateFormatter>() with singleton(creator = AppDateTimeDateFormatter)
            bind<PhotographyProvider>() with singleton(creator = AppDateTimePhotographyProvider)
        }),
        logModule,
        googleWalletModule(appContext),
        firebaseStorageModule,
        //  Common services used throughout the application.
        Kodein.Module("Services", init = {
            bind<TokenService>() with singleton(creator = AppAuthTokenServiceBinding)
            bind<FirebaseRemoteConfig>() with singleton(creator = RemoteConfigProvider)
            bind<RemoteConfigService>() with singleton(creator = FirebaseRemoteConfigServiceProvider)
            bind<NetworkService>() with singleton(creator = NetworkBroadcastReceiverProvider)
            bind<NeedsUpdateService>() with singleton(creator = NeedsUpdateServiceProvider)
            bind<NeedsMaintenanceService>() with singleton(creator = NeedsMaintenanceServiceProvider)
            bind<UnavailableService>() with singleton(creator = UnavailableServiceProvider)
            bind<NotificationUiService>() with singleton(creator = NotificationUiServiceProvider)
            bind<NotificationUiController>() with singleton { NotificationUiController(instance(), instance()) }
            bind<FirebaseTokenService>() with singleton(creator = FirebaseTokenServiceProvider)
            bind<GoogleWalletService>() with singleton(creator = GoogleWalletServiceProvider(appContext))
            bind<FileStorageService>() with singleton(creator = FileStorageServiceProvider)
            // Card tokens are created with the publishable key on the configured Stripe API.
            bind<ThirdPartyPaymentService>() with singleton {
                // Built inside a singleton lambda, so the publishable key and API base URL are
                // read from resources, and LocalStripe is created, on the first lookup of
                // ThirdPartyPaymentService rather than when the module is built. Its scheduler is
                // the one bound under the IO tag.
                StripePaymentService(
                    LocalStripe(
                        appContext,
                        appContext.getString(R.string.stripe_publishable_key),
                        appContext.getString(R.string.stripe_api_base_url)
                    ),
                    instance(TAG_IO_SCHEDULER)
                )
            }
        }),
        Kodein.Module("Retrofit", init = {
            bind<OkHttpClient>() with singleton { newOkHttpClient(instance(), instance(), BuildConfig.VERSION_NAME) }
            bind<OkHttpClient>(tag = TAG_NO_AUTH_HTTP_CLIENT) with singleton { newOkHttpClientNoAuth(instance(), BuildConfig.VERSION_NAME) }
            // Authenticated Retrofit for the base URL given as argument.
            bind<Retrofit>() with factory { baseUrl: String -> newRetrofitClient(instance(), baseUrl, instance(TAG_IO_SCHEDULER)) }
            bind<Retrofit>() with singleton(creator = ApigeeFactoryRetrofit)
            bind<Retrofit>(tag = TAG_OLD_VERSION) with singleton(creator = ApigeeOldVersionRetrofit)
            bind<Retrofit>(tag = TAG_APIGEE_NO_AUTH) with singleton(creator = ApigeeClientRetrofit)
            bind<Retrofit>(tag = TAG_EXTERNAL_VENDOR) with singleton(creator = ExternalVendorRetrofit)
            bind<AccountService>() with singleton(creator = AccountServiceBinding)
            bind<AccountService>(tag = TAG_ACCOUNT_SERVICE_OLD_VERSION) with singleton(creator = AccountServiceOldVersionBinding)
            bind<AppMaintenance>() with singleton(creator = AppMaintenanceOldVersionBinding)
            bind<AchPaymentService>() with singleton(creator = AchPaymentServiceBinding)
            bind<BillService>() with singleton(creator = BillServiceBinding)
            bind<ContactMethodService>() with singleton(creator = ContactMethodServiceBinding)
            bind<MakePaymentService>() with singleton(creator = MakePaymentServiceBinding)
            bind<MoveOrdersService>() with singleton(creator = MoveOrdersServiceBinding)
            bind<OutageService>() with singleton(creator = OutageServiceBinding)
            bind<ProfileService>() with singleton(creator = ProfileServiceBinding)
            bind<TransactionService>() with singleton(creator = TransactionServiceBinding)
            bind<PaymentArrangementService>() with singleton(creator = PaymentArrangementServiceProvider)
            bind<PaymentCardService>() with singleton(creator = PaymentCardServiceProvider)
            bind<PaymentOptionsService>() with singleton(creator = PaymentOptionsServiceProvider)
            bind<ApigeeNoAuthService>() with singleton(creator = ApigeeNoAuthServiceProvider)
            bind<ExternalVendorService>() with singleton(creator = ExternalVendorServiceProvider)
        }),
        memCacheModule,
        dataStoreModule
    )
})

//  Registers the caches whose entries are dropped when an account key is deleted.
internal fun AccountsDataStoreImpl.addCachesForAccountKeyDeletion(kodein: DKodeinAware) {
    // Each instance call resolves at once, so all three caches are created when this runs. The
    // generic types must match their bindings exactly, Result wrapper included. The preferences
    // cache here has a plain String key and is paired with AccountKeyEqualityMatcher.
    addCacheForAccountKeyDeletion(kodein.instance<PrivateDataStoreCache<String, Result<AccountPreferences>>>(), AccountKeyEqualityMatcher)
    // The bills cache is keyed by a Triple of a String and two ZonedDateTime values, so it gets
    // AccountKeyFirstMatcher instead. It is the only cache fetched by tag; without TAG_BILL_CACHE
    // the lookup would seek an untagged binding of that type.
    addCacheForAccountKeyDeletion(kodein.instance<PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>>(TAG_BILL_CACHE), AccountKeyFirstMatcher)
    // The outage cache is keyed by a plain String like the preferences cache, so it reuses
    // AccountKeyEqualityMatcher.
    addCacheForAccountKeyDeletion(kodein.instance<PrivateDataStoreCache<String, Result<OutageIpWrapper>>>(), AccountKeyEqualityMatcher)
}
