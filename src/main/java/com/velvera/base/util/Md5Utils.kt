/*
 * Hashes a string's bytes with MD5 and returns lowercase hex, or an empty string for null or empty
 * input or when MD5 is unavailable.
 */
package com.velvera.base.util

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    fun md5(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuilder()
        try {
            val notifyDigest = MessageDigest.getInstance("MD5").run {
                digest(str.toByteArray())
            }
            // Signum 1 keeps the digest positive, but toString(16) drops leading zeros, so a
            // digest starting with byte 0x0a gives 31 digits before padding.
            val bigInteger = BigInteger(1, notifyDigest)
            var hexString = bigInteger.toString(16)
            val buffer = StringBuilder(hexString)
            // pad with leading zeros to the full 32 hex digits
            while (buffer.length < 32) {
                buffer.insert(0, "0")
            }
            return buffer.toString()
        } catch (e: NoSuchAlgorithmException) {

        }
        return builder.toString()
    }
}
