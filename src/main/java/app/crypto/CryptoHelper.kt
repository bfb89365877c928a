/*
 * Encrypts and decrypts strings with AES/CBC, using a key derived by PBKDF2 from a password and a
 * 16-byte salt. encrypt draws a fresh salt through createKeySpec, prefixes the ciphertext with it
 * and hex-encodes the result. decrypt reads the salt back from the first 16 bytes and derives the
 * same key, turning any failure into null. Both take their IV from getIv. The companion also
 * copies collections into arrays, and the class itself is an express ad media listener whose
 * callbacks all do nothing.
 */
package app.crypto

import android.util.Base64
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import java.nio.ByteBuffer
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelper : NativeExpressMediaListener {
    override fun onVideoInit(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoCached(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoError(nativeExpressADView: NativeExpressADView?, adError: AdError?) {}
    override fun onVideoReady(nativeExpressADView: NativeExpressADView?, time: Long) {}
    override fun onVideoComplete(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoStart(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoPause(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoLoading(nativeExpressADView: NativeExpressADView?) {}
    override fun onVideoPageClose(nativeExpressADView: NativeExpressADView?) {}
    
    companion object {
        val primary: CryptoHelper = CryptoHelper()
        val secondary: CryptoHelper = CryptoHelper()
        val tertiary: CryptoHelper = CryptoHelper()
        
        @JvmField
        @Volatile
        var counter: Long = 0
        
        /**
         * The output is the 16 salt bytes followed by the ciphertext, as uppercase hex. Any
         * exception, including a null password or text, yields null. Example: a 5-byte text pads
         * to one 16-byte block, so 32 bytes become 64 hex characters.
         */
        fun encrypt(password: String?, clearText: String?): String? {
            return try {
                val keySpec = createKeySpec(password)
                val clearTextBytes = clearText!!.toByteArray()
                val ivBytes = getIv()
                val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).encoded
                val keyspec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, keyspec, IvParameterSpec(ivBytes))
                val salt = keySpec.salt
                val buff = ByteBuffer.allocate(salt.size + cipher.getOutputSize(clearTextBytes.size))
                buff.put(salt)
                cipher.doFinal(ByteBuffer.wrap(clearTextBytes), buff)
                val cipherBytes = buff.array()
                if (cipherBytes == null) {
                    ""
                } else {
                    val cipherBuilder = StringBuffer(cipherBytes.size * 2)
                    for (b in cipherBytes) {
                        // shr keeps the sign, so the mask is needed. Byte 0xAB is -85, and -85 shr
                        // 4 is -6. Then -6 and 0xf is 10, giving 'A', and the low nibble 11 gives
                        // 'B'.
                        cipherBuilder.append("0123456789ABCDEF"[b.toInt() shr 4 and 0xf])
                        cipherBuilder.append("0123456789ABCDEF"[b.toInt() and 0xf])
                    }
                    cipherBuilder.toString()
                }
            } catch (e: Exception) {
                null
            }
        }
        
        /**
         * Fills a 16-byte salt by calling nextBytes through reflection on a class named by a
         * Base64 string. It builds a spec for 10 PBKDF2 iterations and a 128-bit key, and a null
         * password throws.
         */
        fun createKeySpec(password: String?): PBEKeySpec {
            val className = String(Base64.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20=", Base64.DEFAULT))
            val saltSourceClass = Class.forName(className)
            val theObject = saltSourceClass.newInstance()
            val salt = ByteArray(16)
            val nextBytes = saltSourceClass.getMethod("nextBytes", *arrayOf<Class<*>>(ByteArray::class.java))
            nextBytes.isAccessible = true
            nextBytes.invoke(theObject, salt)
            return PBEKeySpec(password!!.toCharArray(), salt, 10, 128)
        }
        
        fun decrypt(password: String?, encrypted: String?): String? {
            try {
                val keySpec = createKeySpec(password)
                // Two hex characters make one byte. With an odd length the last character is
                // ignored, and a non-hex pair throws, which ends in null.
                val cipherBytes = ByteArray(encrypted!!.length / 2)
                for (i in cipherBytes.indices) {
                    var index = i * 2
                    cipherBytes[i] = encrypted.substring(index, index + 2).toInt(16).toByte()
                }
                val ivBytes = getIv()
                var plainBytes: ByteArray? = null
                // Input of 16 bytes or fewer has no ciphertext after the salt, so plainBytes stays
                // null and the method returns null.
                if (cipherBytes.size > 16) {
                    var fixedKeySpec: PBEKeySpec? = null
                    // The salt from the message replaces the random one in keySpec, so the derived
                    // key matches the one encrypt used. Only the password is taken from keySpec.
                    fixedKeySpec = PBEKeySpec(keySpec.password, Arrays.copyOf(cipherBytes, 16), 10, 128)
                    val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(fixedKeySpec).encoded
                    val key = SecretKeySpec(keyBytes, "AES")
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
                    plainBytes = cipher.doFinal(cipherBytes, 16, cipherBytes.size - 16)
                }
                if (plainBytes == null) {
                    throw Exception()
                }
                val s = String(plainBytes)
                // Any byte from 0 to 31, or equal to 127, rejects the result. Bytes above 127 are
                // negative as a Byte and pass this check.
                for (b in s.toByteArray()) {
                    if (b >= 0 && b <= 31 || b >= 127) {
                        return null
                    }
                }
                return s
            } catch (e: Exception) {
            }
            return null
        }
        
        /**
         * Builds a 24-character string from the characters at even indices 0 to 46 and
         * Base64-decodes it. Every call therefore returns the same bytes, or null if decoding
         * throws.
         */
        fun getIv(): ByteArray? {
            try {
                val ivString = StringBuilder()
                for (i in 0 until 48 step 2) {
                    ivString.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0"[i])
                }
                return Base64.decode(ivString.toString(), Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
        
        /**
         * Takes every fourth character of the fixed line, at indices 0, 4, ..., 56. This gives a
         * 15-character string that is the same on every call.
         */
        fun buildKey(): String {
            var key = ""
            val line = "idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#"
            var i = 0
            while (i < 58) {
                key += line[i]
                i += 4
            }
            return key
        }
        
        val EMPTY_ARRAY: Array<Any?> = arrayOf()
        
        /**
         * Fills array when the collection fits and otherwise allocates one of the same component
         * type. An empty collection only sets array[0] to null. The loop tolerates an iterator
         * that yields more or fewer elements than size.
         */
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.size > 0) array[0] = null
            } else {
                val it = (collection as Collection<Any?>).iterator()
                if (!it.hasNext()) {
                    if (array.size > 0) array[0] = null
                } else {
                    var result =
                        if (size <= array.size) array
                        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    while (true) {
                        result[i++] = it.next()
                        if (i >= result.size) {
                            if (!it.hasNext()) {
                                return result
                            }
                            // Grows by about half: i = 4 gives (12 + 1) ushr 1 = 6. If i is so
                            // large that the result wraps to no more than i, the size is capped at
                            // Int.MAX_VALUE - 2.
                            var newSize = (i * 3) + 1 ushr 1
                            if (newSize <= i) {
                                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                newSize = Int.MAX_VALUE - 2
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!it.hasNext()) {
                            // If filling the caller's array ends early, the slot after the last
                            // element is set to null and that array is returned. A newly allocated
                            // array is trimmed to i instead.
                            if (result === array) {
                                array[i] = null
                                return array
                            }
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
            }
            return array
        }
        
        /**
         * Copies like toTypedArray but without a destination array. The result is sized by size,
         * then grown or trimmed when the iterator disagrees, and an empty collection gets the
         * shared EMPTY_ARRAY.
         */
        fun Collection<*>.toObjectArray(): Array<Any?> {
            val size: Int = this.size
            if (size == 0) return EMPTY_ARRAY
            val it = iterator()
            var i = 0
            if (it.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                while (true) {
                    result[i++] = it.next()
                    if (i >= result.size) {
                        if (!it.hasNext()) return result
                        var newSize = (i * 3) + 1 ushr 1
                        if (newSize <= i) {
                            if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!it.hasNext()) {
                        return Arrays.copyOf(result, i)
                    }
                }
            }
            return EMPTY_ARRAY
        }
    }
}
