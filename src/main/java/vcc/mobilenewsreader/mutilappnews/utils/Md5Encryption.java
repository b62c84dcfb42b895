/*
 * Encrypts and decrypts UTF-8 text with Triple DES (DESede, CBC, PKCS5 padding), using a key
 * derived from the MD5 digest of a fixed string, and also provides a hex MD5 helper. encrypt and
 * decrypt each rebuild the same 24-byte key and a zero-filled 8-byte IV on every call, so the
 * output of one is the input of the other. The class holds no state.
 */
package vcc.mobilenewsreader.mutilappnews.utils;

import com.facebook.appevents.internal.AppEventUtility;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Md5Encryption {

    /* Constant data */
    private static final String DIGEST_STRING = "HG58YZ3CR9";
    private static final String CHARSET_UTF_8 = "utf-8";
    private static final String ALGORITHM = "md5";
    private static final String SECRET_KEY_ALGORITHM = "DESede";
    private static final String TRANSFORMATION_PADDING = "DESede/CBC/PKCS5Padding";

    public Md5Encryption() {
    }

    /**
     * Encrypts text with Triple DES using a key derived from the MD5 digest.
     */
    public byte[] encrypt(String text) throws Exception {
        byte[] secretKey = MessageDigest.getInstance(ALGORITHM).digest(DIGEST_STRING.getBytes(CHARSET_UTF_8));
        // add 8 byte to 16byte secret key.
        secretKey = Arrays.copyOf(secretKey, 24);
        // MD5 yields 16 bytes k0..k15, and copyOf pads them to 24 with zeros. This loop then
        // overwrites positions 16..23 with k0..k7, giving k0..k15,k0..k7, the K1-K2-K1 layout of a
        // 24-byte DESede key.
        int j = 16;
        for (int i = 0; i < 8; i++) {
            secretKey[j] = secretKey[i];
            j++;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, SECRET_KEY_ALGORITHM);
        // DESede uses an 8-byte block, so the IV must be 8 bytes, and decrypt must use the same
        // IV.
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
        byte[] plainTextBytes = text.getBytes(CHARSET_UTF_8);
        // Output length is the UTF-8 length rounded up to the next multiple of 8. For example, 5
        // bytes give 8, and exactly 8 bytes give 16, because PKCS5 always adds padding.
        byte[] buf = cipher.doFinal(plainTextBytes);
        return buf;
    }

    /**
     * Decrypts bytes produced by {@link #encrypt(String)}.
     */
    public String decrypt(byte[] message) throws Exception {
        // Rebuilds the key exactly as encrypt does; any change to either derivation must be
        // mirrored in the other.
        final byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance(ALGORITHM).digest(DIGEST_STRING.getBytes(CHARSET_UTF_8)), 24);
        // add 8 byte to 16byte secret key.
        int j = 16;
        for (int i = 0; i < 8; i++) {
            keyBytes[j] = keyBytes[i];
            j++;
        }
        final SecretKeySpec key = new SecretKeySpec(keyBytes, SECRET_KEY_ALGORITHM);
        final IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        final Cipher decipher = Cipher.getInstance(TRANSFORMATION_PADDING);
        decipher.init(Cipher.DECRYPT_MODE, key, iv);
        // Throws if the length is not a multiple of 8 or the padding does not check out, for
        // example on bytes not produced by encrypt.
        final byte[] plainText = decipher.doFinal(message);

        return new String(plainText, CHARSET_UTF_8);
    }

    /**
     * Returns the MD5 of message's UTF-8 bytes as a hex string via AppEventUtility.bytesToHex, or
     * null on any exception, including a null message.
     */
    public String getMD5Hash(final String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] b = md.digest(message.getBytes("UTF-8"));
            return AppEventUtility.bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
