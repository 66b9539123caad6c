/*
 * Keeps an RSA key pair in the Android Keystore under the given alias and creates it on
 * construction if the alias is absent. The public key wraps a data key into Base64 text, and the
 * private key unwraps it. The symmetric methods first unwrap the data key this way, then hand it
 * and the payload to SymmetricEncryption, with Base64 on the encrypted side.
 */
package com.solretia.weenergies.utils

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Arrays
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import kotlin.math.abs

private const val ALGORITHM_FULL = "AES/GCM/NoPadding"
private const val TAG_LENGTH_BIT = 128
private const val IV_LENGTH_BYTE = 12
private const val ALGORITHM = "AES"

private const val KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore"
private const val TYPE_RSA = "RSA"
private const val BLOCKING_MODE = "NONE"
private const val PADDING_TYPE = "PKCS1Padding"

class Encryption(context: Context, private val alias: String) {

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE).also { it.load(null) }
    }

    private val cipher: Cipher by lazy {
        // This builds "RSA/NONE/PKCS1Padding", which must match the PKCS1 padding allowed when the
        // key pair is generated.
        Cipher.getInstance(String.format("%s/%s/%s", TYPE_RSA, BLOCKING_MODE, PADDING_TYPE))
    }

    private val symmetricEncryption by lazy { SymmetricEncryption() }

    /**
     * This loads a fresh keystore on every read. Any failure, including a keystore that cannot
     * load, counts as a missing key and leads to key pair creation.
     */
    private val hasSigningKey: Boolean
        get() = try {
            KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE)
                .apply { load(null) }
                .containsAlias(alias)
        } catch (err: Throwable) {
            false
        }

    /**
     * From API 28 the key is read directly. Earlier versions read it from the private key entry
     * stored under the alias.
     */
    private fun getPrivateKey(): Key = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> keyStore.getKey(alias, null) as PrivateKey
        else -> (keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry).privateKey
    }

    private fun getPublicKey(): Key = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> keyStore.getCertificate(alias).publicKey
        else -> (keyStore.getEntry(alias, null) as KeyStore.PrivateKeyEntry).certificate.publicKey
    }

    init {
        // This runs before any public method, so the alias holds a key pair by the time encryptKey
        // or decryptKey looks it up.
        createKeyPair(context)
    }

    /**
     * A null key means a fresh data key is generated. The shared cipher is initialised again on
     * every call, so an earlier decrypt mode does not carry over.
     */
    fun encryptKey(key: ByteArray?): String {
        val dataKey = key ?: symmetricEncryption.generateKey()
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey())
        // The key bytes are zeroed after wrapping, including an array passed in by the caller, so
        // the caller's copy is no longer usable afterwards.
        return Base64.encodeToString(cipher.doFinal(dataKey), Base64.NO_WRAP)
            .also { Arrays.fill(dataKey, 0) }
    }

    fun decryptKey(encryptedKey: String): ByteArray {
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey())
        return cipher.doFinal(Base64.decode(encryptedKey, Base64.NO_WRAP))
    }

    /**
     * The plaintext is turned into bytes with Kotlin's default UTF-8, which matches the UTF-8
     * decoding in decryptSymmetric.
     */
    fun encryptSymmetric(encryptedKey: String, plainText: String): String {
        val dataKey = decryptKey(encryptedKey)
        return Base64.encodeToString(symmetricEncryption.encrypt(dataKey, plainText.toByteArray()), Base64.NO_WRAP)
    }

    fun decryptSymmetric(encryptedKey: String, encryptedText: String): String {
        val dataKey = decryptKey(encryptedKey)
        val encryptedData = Base64.decode(encryptedText, Base64.NO_WRAP)
        return symmetricEncryption.decrypt(dataKey, encryptedData).toString(Charsets.UTF_8)
    }

    private fun createKeyPair(context: Context) {
        when {
            // An existing alias is reused as it stands, without checking its type or parameters.
            hasSigningKey -> return //Assume the required key pair is already available
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> createKeyPairM()
            else -> createKeyPairJBMR2(context)
        }
    }

    private fun createKeyPairJBMR2(context: Context) {
        // The certificate is valid from one day before now until 50 years from now.
        val start = GregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val end = GregorianCalendar().apply { add(Calendar.YEAR, 50) }
        val parameterSpec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal("CN=${alias}"))
            .setSerialNumber(BigInteger.valueOf(abs(alias.hashCode()).toLong()))
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()
        KeyPairGenerator.getInstance(TYPE_RSA, KEYSTORE_PROVIDER_ANDROID_KEYSTORE).let {
            it.initialize(parameterSpec)
            // The generated pair is stored in the keystore under the alias, so the returned object
            // is not needed.
            it.generateKeyPair()
        }
    }

    private fun createKeyPairM() {
        KeyPairGenerator.getInstance(TYPE_RSA, KEYSTORE_PROVIDER_ANDROID_KEYSTORE).let { it ->
            it.initialize(
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
                )
                    .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(PADDING_TYPE)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(false)
                    .build()
            )
            it.generateKeyPair()
        }
    }
}
