/*
 * Wraps RSA with PKCS#1 padding, keyed by a Base64 X.509 public key: encrypt returns Base64
 * ciphertext and decrypt returns decoded text. Both parse the key through generatePublic and catch
 * any failure, returning an empty string or the unchanged input respectively.
 */
package com.velvera.base.util

import android.util.Base64
import androidx.annotation.Keep
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

@Keep
object RSAUtils {
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun generatePublic(publicKey: String?): PublicKey {
        val keyFactory = KeyFactory.getInstance("RSA")
        // The key string must be Base64 of an X.509-encoded key; malformed input throws from
        // decode or generatePublic, which callers here catch.
        val pubKey: PublicKey = keyFactory.generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)))
        return pubKey
    }

    fun encrypt(content: String, publicKey: String?): String {
        var publicEncryptStr: String = ""
        try {
            val puk = generatePublic(publicKey)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, puk)
            // Content bytes use the platform default charset, and Base64.DEFAULT inserts line
            // breaks into the output.
            publicEncryptStr = Base64.encodeToString(cipher.doFinal(content.toByteArray()),
                Base64.DEFAULT)
        } catch (e: Throwable) {
            // on failure an empty string is returned
        }
        return publicEncryptStr
    }

    fun decrypt(content: String?, publicKey: String?): String? {
        // Starts as the input, so any failure returns the content unchanged.
        var priDecryptStr: String? = content
        try {
            val puk = generatePublic(publicKey) as RSAPublicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.DECRYPT_MODE, puk)
            val encryptByte = Base64.decode(content, Base64.NO_WRAP)
            // The block size in bytes equals the modulus length; a 2048-bit key gives 256, so 512
            // input bytes decrypt as two chunks at offsets 0 and 256.
            val maxBlock = puk.modulus.bitLength() / 8
            val `in` = encryptByte
            var offSet = 0
            var buff: ByteArray
            val bout = ByteArrayOutputStream()
            var i = 0
            // decrypt block by block, each at most the key's modulus size
            while (`in`.size - offSet > 0) {
                buff = if (`in`.size - offSet > maxBlock) {
                    cipher.doFinal(`in`, offSet, maxBlock)
                } else {
                    cipher.doFinal(`in`, offSet, `in`.size - offSet)
                }
                bout.write(buff, 0, buff.size)
                i++
                offSet = i * maxBlock
            }
            // Decrypted chunks are joined before decoding with the default charset.
            priDecryptStr = bout.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return priDecryptStr
    }

}
