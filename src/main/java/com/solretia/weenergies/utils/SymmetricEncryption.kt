/*
 * Encrypts and decrypts byte arrays with AES-GCM, using a random 12-byte IV for each message.
 * Encrypt writes one length byte, then the IV, then the ciphertext with its 128-bit tag, and
 * decrypt reads that same layout back. Both methods zero the key array they are given, so callers
 * must pass a copy if they need the key again.
 */
package com.solretia.weenergies.utils

import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

//kotlin encryption
internal class SymmetricEncryption {

    private val secureRandom = SecureRandom()
    private val cipher by lazy {
        Cipher.getInstance("AES/GCM/NoPadding")
    }

    fun generateKey(): ByteArray {
        return ByteArray(16).apply { secureRandom.nextBytes(this) }
    }

    fun encrypt(rawEncryptionKey: ByteArray, rawData: ByteArray): ByteArray {

        if (rawEncryptionKey.size < 16) throw IllegalArgumentException("key length must be longer than 16 byte")

        val iv = ByteArray(12)

        secureRandom.nextBytes(iv)

        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(rawEncryptionKey, "AES"),
            GCMParameterSpec(128, iv)
        )

        val cipherText = cipher.doFinal(rawData)

        // For a 12-byte IV and 5 bytes of data, the buffer is 1 + 12 + (5 + 16) = 34 bytes.
        return ByteBuffer.allocate(1 + iv.size + cipherText.size).run {
            put(iv.size.toByte())
            put(iv)
            put(cipherText)
            iv.fill(0)
            rawEncryptionKey.fill(0)
            cipherText.fill(0)
            array()
        }

    }

    fun decrypt(rawEncryptionKey: ByteArray, encryptedData: ByteArray): ByteArray {

        val byteBuffer = ByteBuffer.wrap(encryptedData)

        // The first byte gives the IV length, which is 12 for data produced by encrypt.
        val iv = ByteArray(byteBuffer.get().toInt())
        byteBuffer.get(iv)

        val cipherText = ByteArray(byteBuffer.remaining())
        byteBuffer.get(cipherText)

        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(rawEncryptionKey, "AES"),
            GCMParameterSpec(128, iv)
        )

        return cipher.doFinal(cipherText).apply {
            iv.fill(0)
            rawEncryptionKey.fill(0)
            cipherText.fill(0)
        }

    }

}
