/*
 * Captures the DateProvider type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

internal class TransactionDataStoreDateProviderTypeRef : TypeReference<DateProvider>()
