/*
 * Registers how each persisted record type gets its androidx DataStore, so that code elsewhere can
 * ask the container for a typed store instead of building one. The connection-settings store is a
 * plain singleton built through getDataStore with a JSON serializer. Every other store is built
 * through getEncryptDataStore, with a serializer that takes the Android context and the key of the
 * AuthModel bound under SUITE_KEY. Those stores are singletons per ApplicationSessionScope or
 * UserSessionScope context. An AuthModel tagged SUITE_KEY must therefore be resolvable, and the
 * matching scope open, before any of them is first requested.
 */
package com.solretia.weenergies

import androidx.datastore.core.DataStore
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

/**
 * Being a function of Kodein.Builder, the object can be applied to a builder directly or handed to
 * anything that takes such a lambda. Applying it twice to one builder would bind each type a
 * second time, which Kodein refuses unless overriding is allowed.
 */
object DataStoreModule: (Kodein.Builder) -> Unit {
    /**
     * Inside with(builder), bind, instance and androidContext resolve against the builder being
     * configured. The block's value is Unit because its last statement is a binding.
     */
    override fun invoke(builder: Kodein.Builder) = with(builder) {

        /* Connection Settings */

        bind<DataStore<ConnectionSettings>>() with singleton {
            // This singleton is not scoped, so one instance lasts for the container's lifetime. It
            // is built lazily on first request and needs no AuthModel, so it can be resolved
            // before any key exists.
            DataStoreCreator.getDataStore(
                androidContext(),
                ConnectionSettings.serializer().jsonSerializer(),
                "CONNECTION_SETTINGS"
            )
        }

        /* Preferences Store */

        bind<DataStore<Preferences>>() with scoped(ApplicationSessionScope).singleton {
            // The AuthModel key is read only when the store is first built, and the serializer
            // keeps it. Later changes to the bound AuthModel reach this store only once the scope
            // context ends and a new instance is created.
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                Preferences.getDefaultInstance(),
                PreferencesSerializer(
                    androidContext(),
                    instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "PREFERENCES_SETTINGS"
            )
        }

        /* Notification Last Time */

        bind<DataStore<NotificationTime>>() with scoped(ApplicationSessionScope).singleton {
            // Same construction as the preferences store: the default instance of the record and
            // its own serializer type go with the shared key. The only other difference is the
            // final name argument.
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                NotificationTime.getDefaultInstance(),
                NotificationTimeSerializer(
                    androidContext(),
                    instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "NOTIFICATION_TIME"
            )
        }

        /* Security Settings */

        bind<DataStore<SecuritySettings>>() with scoped(ApplicationSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                SecuritySettings.getDefaultInstance(),
                SecuritySettingsSerializer(
                    androidContext(),
                    instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "SECURITY_SETTINGS"
            )
        }

        /* Screen Settings */

        bind<DataStore<ScreenSettings>>() with scoped(ApplicationSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                ScreenSettings.getDefaultInstance(),
                ScreenSettingsSerializer(
                    androidContext(),
                    instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "SCREEN_SETTINGS"
            )
        }

        /* Fcm Server have messages */

        bind<DataStore<FcmMessage>>() with scoped(ApplicationSessionScope).singleton {
            // An application-session store like the ones above. Its value outlives user-session
            // stores, because only UserSessionScope instances are dropped when a user session
            // closes.
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                FcmMessage.getDefaultInstance(),
                FcmMessageSerializer(
                    androidContext(),
                    instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "FCM_MESSAGE"
            )
        }

        /* Device Info */

        bind<DataStore<DeviceInfo>>() with scoped(ApplicationSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                DeviceInfo.getDefaultInstance(),
                DeviceInfoSerializer(
                    androidContext(),
                    instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "DEVICE_INFO"
            )
        }

        // The stored value is a Pair, so one serializer has to read and write both messages
        // together. The default given here pairs the two default instances, for example (MetaData
        // default, Preferences default). It is a distinct binding from DataStore<Preferences>
        // above, so the two types never collide in the container.
        bind<DataStore<Pair<MetaData, Preferences>>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                Pair(MetaData.getDefaultInstance(), Preferences.getDefaultInstance()),
                MetaAndPreferencesSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "META_AND_PREFERENCES_SETTINGS"
            )
        }

        // From here on, every store is scoped to UserSessionScope. A new scope context builds
        // fresh instances, each with whatever key the SUITE_KEY AuthModel holds at that time.
        bind<DataStore<Profile>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                Profile.getDefaultInstance(),
                UserDataSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "USER_DATA"
            )
        }

        bind<DataStore<CheckUp>>() with scoped(UserSessionScope).singleton {
            // Some calls here pass the name as fileName, while others pass it positionally in the
            // same last position. Both forms reach the same parameter.
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                CheckUp.getDefaultInstance(),
                CheckUpSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = "CHECK_UP_DATA"
            )
        }

        bind<DataStore<Service>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                Service.getDefaultInstance(),
                ServicesSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "CURRENT_SERVICE"
            )
        }

        // Because this binding carries a tag, an injection site must ask for DataStore of this
        // Bill type with tag "TAG_BILL_DATA_STORE". An untagged request for that type finds no
        // binding here.
        bind<DataStore<com.solretia.weenergies.protos.Bill>>(tag = "TAG_BILL_DATA_STORE") with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                com.solretia.weenergies.protos.Bill.getDefaultInstance(),
                BillsSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = "BILL_DATA"
            )
        }

        // Payment history and single payments are bound as separate record types with separate
        // serializers and names. Writing to one store does not change the other.
        bind<DataStore<PaymentHistory>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                PaymentHistory.getDefaultInstance(),
                PaymentHistoryDataSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = "PAYMENT_HISTORY_DATA"
            )
        }

        bind<DataStore<Payment>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                Payment.getDefaultInstance(),
                PaymentsSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = "PAYMENT_DATA"
            )
        }

        bind<DataStore<SingleUser>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                SingleUser.getDefaultInstance(),
                SingleUserSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                "CURRENT_SINGLE_USER"
            )
        }

        bind<DataStore<Account>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                Account.getDefaultInstance(),
                AccountSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = "ACCOUNT_DATA"
            )
        }

        // The name comes from a constant, passed positionally.
        bind<DataStore<BankOut>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                BankOut.getDefaultInstance(),
                BankOutSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                WE_BANKOUT
            )
        }

        // Untagged requests for DataStore<BankOutDetail> resolve to this binding. The tagged one
        // below is a separate instance, even though both use the same serializer type and key.
        bind<DataStore<BankOutDetail>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                BankOutDetail.getDefaultInstance(),
                BankOutDetailSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = TAG_BANK_OUT_DETAIL
            )
        }

        // Only a request tagged "START_SERVICE_NO_AUTH" returns this store. It still resolves the
        // SUITE_KEY AuthModel and lives in UserSessionScope, so those must be available when it is
        // first built.
        bind<DataStore<BankOutDetail>>(tag = "START_SERVICE_NO_AUTH") with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                BankOutDetail.getDefaultInstance(),
                BankOutDetailSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = START_SERVICE_NO_AUTH
            )
        }

        // A user-session store for tracking records. Its name is the THAI_POST_TRACKING constant,
        // passed as fileName.
        bind<DataStore<ThaiPostTracking>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                ThaiPostTracking.getDefaultInstance(),
                ThaiPostTrackingSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = THAI_POST_TRACKING
            )
        }

        // Its name, CSC_CURRENT, is a constant rather than a string literal. Renaming that
        // constant changes which stored data this binding reads.
        bind<DataStore<CscCurrent>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                CscCurrent.getDefaultInstance(),
                CscCurrentSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = CSC_CURRENT
            )
        }

        // McasServiceDetail, McasUnit and McasCscInfo each get their own binding, serializer and
        // name constant, so each can be injected on its own.
        bind<DataStore<McasServiceDetail>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                McasServiceDetail.getDefaultInstance(),
                McasServiceDetailSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = MCAS_SERVICE_DETAIL
            )
        }

        // This store holds McasUnit, but its name constant is MCAS_DETAIL, not one named after the
        // unit type.
        bind<DataStore<McasUnit>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                McasUnit.getDefaultInstance(),
                McasUnitSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = MCAS_DETAIL
            )
        }

        // This is the last binding the module registers. A new store type needs its own bind
        // entry, with a unique type or tag, before it can be injected.
        bind<DataStore<McasCscInfo>>() with scoped(UserSessionScope).singleton {
            DataStoreCreator.getEncryptDataStore(
                androidContext(),
                McasCscInfo.getDefaultInstance(),
                McasCscInfoSerializer(
                    androidContext(),
                    key = instance<AuthModel>(tag = SUITE_KEY).key
                ),
                fileName = MCAS_CSC_INFO
            )
        }
    }
}
