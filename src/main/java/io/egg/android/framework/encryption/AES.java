/*
 * Encrypts and decrypts strings with AES in ECB mode under a key held in the class. Text becomes
 * UTF-8 bytes and the cipher output becomes Base64Utils text, so decrypt takes exactly what
 * encrypt returns, spaces included. Any failure, such as bad padding or a non-Base64 character, is
 * rethrown as a RuntimeException that wraps the cause.
 */
package io.egg.android.framework.encryption;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密(AES/ECB/PKCS5Padding，128位固定密钥)，密文为BASE64文本
 */
public class AES {

    private static final String transformation = "AES/ECB/PKCS5Padding";

    private static final Charset charset = Charset.forName("UTF-8");

    /**
     * 框架固定密钥，16字节
     */
    private static final byte[] key = "io.egg.framework".getBytes(charset);

    private AES() {
    }

    /**
     * 加密，返回BASE64文本
     */
    public static String encrypt(String plainText) {
        try {
            // A new Cipher on every call means no cipher state is shared between calls or threads.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64Utils.encode(cipher.doFinal(plainText.getBytes(charset)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 解密encrypt返回的BASE64文本
     */
    public static String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64Utils.decode(cipherText)), charset);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
