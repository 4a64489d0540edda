/*
 * Base64-decodes the given bytes, then passes them with the key to StringDecoder.decrypt to get
 * the string.
 */
package app.security.crypto.codec.text

import app.security.crypto.codec.text.Base64Codec

object Placeholder {

    @JvmStatic
    fun decryptString(src: ByteArray, key: Int): String {
        val raw = Base64Codec.decode(src, 0)

        return StringDecoder.decrypt(raw, key)
    }
}
