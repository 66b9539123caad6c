/*
 * An IOException with a fixed message, signalling that no network is available.
 */
package com.solretia.weenergies.service.impl

import java.io.IOException

class NoNetworkAvailableException : IOException("No available network.")
