/*
 * Encrypts and decrypts strings with AES-128 in CBC mode, deriving each key from the first 16
 * bytes of the secret's SHA-256. Encrypted text is Base64 of the IV followed by the ciphertext,
 * which decrypt splits apart again.
 */
package app.core.security

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts stored settings (AES with a random IV, Base64) and holds the video cache's key. */
object CipherHelper {

  /** The 16-byte key of the encrypted video cache. */
  @JvmField
  val cipherKey: ByteArray = keyBytes("com.ixbevia.video.wallpapers")

  private fun keyBytes(secret: String): ByteArray =
      MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()).copyOf(16)

  fun encrypt(value: String, secret: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    // Without an IV parameter the cipher draws a random one, so the same value encrypts
    // differently each time.
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes(secret), "AES"))
    return Base64.encodeToString(cipher.iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
  }

  /** Returns null for a value that this key did not encrypt. */
  fun decrypt(value: String, secret: String): String? = try {
    val data = Base64.decode(value, Base64.NO_WRAP)
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    // The first 16 bytes are the IV; input shorter than that, bad Base64 or a padding failure all
    // end as null.
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes(secret), "AES"), IvParameterSpec(data, 0, 16))
    String(cipher.doFinal(data, 16, data.size - 16))
  } catch (e: Exception) {
    null
  }
}
