/*
 * Wraps AESCrypt's password-based encrypt and decrypt, turning any thrown exception into a null
 * result.
 */
package vcc.mobilenewsreader.mutilappnews.utils

import com.scottyab.aescrypt.AESCrypt

object Encryptor {
    fun decrypt(password: String, decrypt: String): String? {
        return try {
            AESCrypt.decrypt(password, decrypt)

        } catch (e: Exception) {
            // Null, not an empty string, signals failure to the caller.
            e.printStackTrace()
            null
        }
    }

    fun encrypt(password: String, encrypt: String): String? {
        return try {
            AESCrypt.encrypt(password, encrypt)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
