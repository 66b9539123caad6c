package com.solretia.weenergies

import android.app.Application
import android.content.Context
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import com.solretia.weenergies.datastore.impl.AccountsDataStoreImpl
import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.models.Bills
import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.storage.PrivateDataStoreCache
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DKodeinAware
import org.kodein.di.Kodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result

/**
 * Tag strings are the lookup keys. A binding and every instance() call that reads it must use the
 * same constant, and changing a value changes which binding a lookup finds.
 */
const val TAG_APP_CONTEXT = "TAG_APP_CONTEXT"
const val TAG_WE_ENERGY_CONTEXT = "TAG_WE_ENERGY_CONTEXT"
const val TAG_UI_SCHEDULER = "UI_SCHEDULER"
const val TAG_IO_SCHEDULER = "IO_SCHEDULER"
const val TAG_BASE_URL = "BASE_URL"
const val TAG_APIGEE_NO_AUTH = "APIGEE_NO_AUTH"
const val TAG_AUTH = "AUTH"
const val TAG_NO_AUTH_HTTP_CLIENT = "NO_AUTH_HTTP_CLIENT"
const val TAG_GOOGLE_PAY_PAYMENT_METHOD = "TAG_GOOGLE_PAY_PAYMENT_METHOD"
const val TAG_BILL_DATA_STORE = "TAG_BILL_DATA_STORE"
const val TAG_FIREBASE_ANALYTICS_SERVICE = "FIREBASE_ANALYTICS_SERVICE"
const val TAG_APPTENTIVE_ANALYTICS_SERVICE = "APPTENTIVE_ANALYTICS_SERVICE"
const val TAG_DYNATRACE_ANALYTICS_SERVICE = "DYNATRACE_ANALYTICS_SERVICE"
const val TAG_ACCOUNT_SERVICE_OLD_VERSION = "ACCOUNT_SERVICE_OLD_VERSION"
/**
 * Tags the bill cache binding, and addCachesForAccountKeyDeletion reads the cache with this tag.
 * Both places must keep using this constant to reach the same singleton.
 */
const val TAG_BILL_CACHE = "Bills"
const val TAG_EXTERNAL_VENDOR = "EXTERNAL_VENDOR"
const val TAG_OLD_VERSION = "OLD_VERSION"
const val TAG_START_SERVICE_NO_AUTH = "START_SERVICE_NO_AUTH"

/**
 * Application level Kodein provider.
 */
lateinit var AppKodein: Kodein
    /**
     * Only code in this file can assign it. Reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private set

/**
 * Replaces the application level Kodein.
 */
fun overrideAppKodein(kodein: Kodein) {
    // Objects already resolved from the previous Kodein keep the instances they got. Only lookups
    // made after this call see the new graph.
    AppKodein = kodein
}

/**
 * Combines the Android module, the app bindings and the analytics and crash modules. Each type and
 * tag pair may be bound once across all of them, or Kodein rejects the graph.
 */
private fun initAppKodein(appContext: Application) = Kodein.Module("Main") {

    // The same application Context is bound under TAG_APP_CONTEXT in createAppModule and under
    // TAG_WE_ENERGY_CONTEXT here. The different tags keep the two bindings from clashing.
    importAll(
        //  Module containing android handles and services for this application.
        androidXModule(appContext),

        //  Module containing the application bindings.
        createAppModule(appContext),
        //  Module containing the app wide context.
        Kodein.Module("WeEnergiesApplication", init = {
            bind<Context>(tag = TAG_WE_ENERGY_CONTEXT) with singleton { appContext }
        }),
        //  Module containing Analytics services
        Kodein.Module("Analytics", init = {
            bind<AnalyticsManager>() with singleton { analyticsManagerFactory() }
            bind<IAnalyticsService>() with singleton { AnalyticsService(dkodein) }
            bind<IAnalyticsService>(tag = TAG_FIREBASE_ANALYTICS_SERVICE) with singleton { firebaseAnalyticsService() }
            bind<IAnalyticsService>(tag = TAG_APPTENTIVE_ANALYTICS_SERVICE) with singleton { appTentiveAnalyticsService() }
            bind<IAnalyticsService>(tag = TAG_DYNATRACE_ANALYTICS_SERVICE) with singleton { DynatraceAnalyticsService() }
            bind<AnalyticsHandler>() with singleton { AnalyticsHandler(appContext) }
        }),
        //  Module containing Crash reporting services
        Kodein.Module("CrashReporting", init = {
            bind() from singleton { FirebaseCrashReportingService() }
            bind() from singleton { CrashReportingService() }
        })
    )
}

/**
 * Kept separate from initAppKodein, so the application bindings can be imported without the
 * Android, analytics and crash modules.
 */
fun createAppModule(appContext: Application) = Kodein.Module("App", init = {
    importAll(
        Kodein.Module("Context", init = {
            bind<Context>(TAG_APP_CONTEXT) with singleton { appContext }
        }),
        Kodein.Module("Config", init = {
            bind() from instance(DebugRemoteConfig())
        }),
        // Stripe
        Kodein.Module("Stripe", init = {
            bind() from singleton { StripeService() }
        }),
        //  Google wallet module
        Kodein.Module("GoogleWallet", init = {
            bind<GoogleWalletPaymentService>() with singleton { GoogleWalletPaymentService(dkodein) }
            bind<GooglePayPaymentMethod>(TAG_GOOGLE_PAY_PAYMENT_METHOD) with singleton { GooglePayPaymentMethod(appContext) }
        }),
        Kodein.Module("FirebaseStorage", init = {
            //  Firebase storage entities linked to the application scope.
            bind() from singleton { FirebaseStorage.getInstance() }
            bind() from singleton { instance<FirebaseStorage>().getReference("reports") }
        }),
        //  Rx Modules
        Kodein.Module("Rx", init = {
            bind<Scheduler>(tag = TAG_UI_SCHEDULER) with instance(AndroidSchedulers.mainThread())
            bind<Scheduler>(tag = TAG_IO_SCHEDULER) with instance(Schedulers.io())
        }),
        //  General settings.
        Kodein.Module("Settings", init = {
            bind<Settings>() with singleton {
                // Needs a binding tagged "preferences". Lookup is deferred until Settings is first
                // retrieved, and Kodein throws then if that binding is absent.
                PlatformSettings(instance("preferences"))
            }

            bind<LocaleProvider>() with singleton { ANDROID_LOCALE_PROVIDER }
        }),
        //  System storage and file locations
        Kodein.Module("SystemStorage", init = {
            //  Primary application directory.
            bind<String>(PathConst.APPLICATION_HOME_DIR) with provider { instance<Context>(TAG_APP_CONTEXT).filesDir.absolutePath }
            //  Cache Location.
            bind<String>(PathConst.REPOSITORY_CACHE_DIR) with provider { instance<Context>(TAG_APP_CONTEXT).cacheDir.absolutePath }
        }),
        //  Notification module, services and handlers.
        Kodein.Module("Notifications", init = {
            bind() from singleton { createWeEnergiesNotificationBuilder(instance(TAG_APP_CONTEXT)) }
        }),
        //  Common services used throughout the application.
        Kodein.Module("Services", init = {
            //  System location services
            bind<ILocationService>() with singleton { FusedLocationService() }
            bind<ILocationRepository>() with singleton { LocationRepository() }
            //  Google service handlers.
            bind<GmsPlayServicesHandler>() with singleton { GmsPlayServicesHandler() }
            bind<IGmsService>() with singleton { GmsService(dkodein) }
            bind<IServiceInputControl>() with singleton { ServiceInputControl() }
            //  Login controller to authenticate the application user.
            bind<ILoginServiceControl>() with singleton { LoginServiceControl() }
            //  Event emitter and registry
            bind<IUserEventHubController>() with singleton { UserEventController(dkodein) }
            bind<ICookieServiceControl>() with singleton { CookieServiceControl(dkodein) }
            //  Recaptcha service
            bind<IRecaptchaService>() with singleton { RecaptchaService(appContext) }
            bind<IOptOutControl>() with singleton { OptOutService() }
            bind<INetworkControl>() with singleton { NetworkService(dkodein) }
            bind<INetworkServiceControl>() with singleton { NetworkServiceControl(dkodein) }
            //  IP bill service
            bind<IIpBillService>() with singleton { IpBillService(dkodein) }
            //  IP Oppower service
            bind<IIpOppowerService>() with singleton { IpOppowerService(dkodein) }
            //  Outage Service
            bind<IOutageService>() with singleton { OutageService(dkodein) }
            //  ACE bill service
            bind<IAceBillService>() with singleton { AceBillService(dkodein) }
            //  Alert Service
            bind<IAlertService>() with singleton { AlertService(dkodein) }
            //  Acquisition service
            bind<IAcquisitionService>() with singleton { AcquisitionService(dkodein) }
            //  Energy service
            bind<IEnergyService>() with singleton { EnergyService(dkodein) }
            //  Payment service
            bind<IPaymentService>() with singleton { PaymentService(dkodein) }
            //  Repair service
            bind<IRepairService>() with singleton { RepairService(dkodein) }
            //  Report service
            bind<IReportService>() with singleton { ReportService(dkodein) }
            //  Account service
            bind<AccountService>(tag = TAG_ACCOUNT_SERVICE_OLD_VERSION) with singleton { AccountService() }
            bind<IAccountService>() with singleton { AccountService() }
            //  Data Export service
            bind<IDataExportService>() with singleton { DataExportService(dkodein) }
            //  Accounts service observers registry
            bind<IAccountsServiceObservers>() with singleton { AccountsServiceObservers(dkodein) }
        }),
        Kodein.Module("Retrofit", init = {
            bind() from singleton { MoshiFactory.moshi }
            bind<HttpLoggingInterceptor.Level>() with instance(HttpLoggingInterceptor.Level.BODY)
            bind<HttpLoggingInterceptor>() with singleton {
                // The untagged Level is BODY, so this interceptor logs full request and response
                // bodies. The TAG_AUTH variant also takes the "Auth" instance.
                ConfigurationService.HttpLoggingInterceptor(instance())
            }
            bind<Interceptor>() with provider { instance<HttpLoggingInterceptor>() }
            bind<NetworkConnectionInterceptor>() with singleton { NetworkConnectionInterceptor(dkodein) }
            bind<Interceptor>(tag="NetworkConnectionInterceptor") with provider { instance<NetworkConnectionInterceptor>() }
            bind(tag = TAG_BASE_URL) from instance(BuildConfig.BaseUrlAccounts)
            bind(tag = TAG_APIGEE_NO_AUTH) from instance("https://apm${if ("teb" == BuildConfig.FLAVOR) "-dev" else ""}.utility.example/platform/")
            bind<java.net.CookieManager>() with singleton { java.net.CookieManager() }
            bind<HttpLoggingInterceptor>(tag = TAG_AUTH) with singleton { ConfigurationService.HttpLoggingInterceptor(instance(), instance("Auth")) }
            bind<ConnectionPool>() with singleton { ConnectionPool(maxIdleConnections = 5, keepAliveDuration = 30, timeUnit = TimeUnit.MINUTES) }
            bind<OkHttpClient>(tag = TAG_AUTH) with singleton { ConfigurationService.provideAuthHttpClient(instance(tag = TAG_AUTH), instance(), instance(), instance()).build() }
            bind<Retrofit>(tag = TAG_AUTH) with provider { ConfigurationService.provideRetrofit(instance(), instance(tag = TAG_BASE_URL), instance()) }
            // Apigee APIs
            bind<OkHttpClient>(tag = TAG_APIGEE_NO_AUTH) with singleton {
                // Each instance() here is resolved by its parameter's type. That lets
                // TAG_APIGEE_NO_AUTH name the base URL string, this client and the Retrofit at
                // once. The interceptor is asked for by its tag, because the untagged Interceptor
                // is the logging one.
                ConfigurationService.provideApigeeNoAuthHttpClient(
                    instance(tag = TAG_APIGEE_NO_AUTH),
                    instance(),
                    instance("NetworkConnectionInterceptor"),
                    instance()
                ).build()
            }
            bind<Retrofit>(tag = TAG_APIGEE_NO_AUTH) with provider {
                // A provider builds a new Retrofit on every retrieval, while the OkHttpClient and
                // ConnectionPool stay singletons. Calls from every Retrofit therefore share one
                // pool of up to 5 idle connections, each kept alive for 30 minutes.
                ConfigurationService.provideRetrofit(instance(), instance(tag = TAG_APIGEE_NO_AUTH), instance())
            }
        }),
        Kodein.Module("MemCaches", init = {
            bind<TransactionHistoryCache>() with singleton { TransactionHistoryCache() }
            bind<ISessionCache>() with singleton { SessionCache() }
            bind<BillNotificationCache>() with singleton { BillNotificationCache() }
            bind<IOppowerCache>() with singleton { OppowerCache() }
        }),
        Kodein.Module("DataStores", init = {
            bind<PrivateDataStoreCache<String, Result<AccountPreferences>>>() with singleton { PrivateDataStoreCache<String, Result<AccountPreferences>>() }
            bind<PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>>(TAG_BILL_CACHE) with singleton { PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>() }
            bind<PrivateDataStoreCache<String, Result<OutageIpWrapper>>>() with singleton { PrivateDataStoreCache<String, Result<OutageIpWrapper>>() }
            bind<AccountsDataStore>() with singleton { AccountsDataStoreImpl(dkodein) }
            bind<BillDataStore>(tag = TAG_BILL_DATA_STORE) with singleton { BillDataStoreImpl(dkodein) }
            bind<TransactionDataStore>() with singleton { TransactionDataStoreImpl(dkodein) }
            bind<SavedBankAccountDataStore>() with singleton { SavedBankAccountDataStoreImpl(dkodein) }
            bind<SavedCreditCardsDataStore>() with singleton { SavedCreditCardsDataStoreImpl(dkodein) }
            bind<AutoPayDataStore>() with singleton { AutoPayDataStoreImpl(dkodein) }
            bind<FirebaseRealtimeDatabaseDataStore>() with singleton { FirebaseRealtimeDatabaseDataStoreImpl(FirebaseDatabase.getInstance(BuildConfig.FirebaseDatabaseUrl)) }
            bind<ConsolidatedBillDataStore>() with singleton { ConsolidatedBillDataStoreImpl(dkodein) }
            bind<AceBillDataStore>() with singleton { AceBillDataStoreImpl(dkodein) }
            bind<AccountPreferencesRepository>() with singleton { AccountPreferencesRepositoryImpl(dkodein) }
        }),
        Kodein.Module("Logging", init = {
            bind<ILogAccessor>() with singleton { LogAccessor(dkodein) }
        }),
        Kodein.Module("DateTime", init = {
            bind<DateTime>() with provider { DateTime() }
        })
    )
})

//  Registers the caches whose entries are dropped when an account key is deleted.
private fun AccountsDataStoreImpl.addCachesForAccountKeyDeletion(kodein: DKodeinAware) {
    // Each cache is looked up with the exact generic type, and for bills the tag, used at its
    // binding. Kodein tells bindings apart by full generic type, so a different type argument
    // would not find these singletons. Preferences are keyed by the account key alone, so only an
    // exact match is dropped.
    addCacheForAccountKeyDeletion(kodein.instance<PrivateDataStoreCache<String, Result<AccountPreferences>>>()) { key, accountKey -> key == accountKey }
    // Bill entries are keyed by account key plus two dates. Matching only the first element drops
    // every cached date range of that account. For example, deleting "A1" removes both ("A1", jan,
    // feb) and ("A1", feb, mar).
    addCacheForAccountKeyDeletion(kodein.instance<PrivateDataStoreCache<Triple<String, ZonedDateTime, ZonedDateTime>, Result<Bills>>>(TAG_BILL_CACHE)) { key, accountKey -> key.first == accountKey }
    // Outage entries are keyed by the account key alone, so an exact match drops the single entry
    // for that account.
    addCacheForAccountKeyDeletion(kodein.instance<PrivateDataStoreCache<String, Result<OutageIpWrapper>>>()) { key, accountKey -> key == accountKey }
}
