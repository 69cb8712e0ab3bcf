/*
 * Creates 1024-bit RSA key pairs, exports them as Base64 text, and uses such text keys to sign and
 * verify with MD5withRSA and to encrypt and decrypt with RSA/ECB/PKCS1Padding. generateKeyMap
 * holds the two keys in a map under fixed keys, and getPublicKeyString and getPrivateKeyString
 * turn them into the strings that every other method takes. Each operation decodes its key string
 * again on every call, private keys as PKCS#8 and public keys as X.509, so the class keeps no
 * state beyond its constants. Data longer than one RSA block is cut into fixed-size chunks, and
 * their results are joined in order.
 */
package io.egg.android.framework.encryption;

import io.egg.android.framework.baseutils.L;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaUtils {    
    /**
     * 加密算法RSA
     */
    public static final String rsaAlgorithm = "RSA";

    /**
     * 签名算法
     */
    public static final String signatureAlgorithm = "MD5withRSA";

    /**
     * 获取公钥的key
     */
    private static final String publicKeyMapKey = "RSAPublicKey";

    /**
     * 获取私钥的key
     */
    private static final String privateKeyMapKey = "RSAPrivateKey";

    /**
     * 加密分段大小
     */
    private static final int encryptBlockSize = 117; // 1024 / 8 - 11 = 117;

    /**
     * 解密分段大小
     */
    private static final int decryptBlockSize = 128; // 1024 / 8 = 128;

    /**
     * 生成密钥对(公钥和私钥)
     */
    public static Map<String, Object> generateKeyMap() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(rsaAlgorithm);
        // The key size fixes the block sizes used below. A 1024-bit modulus is 128 bytes, so each
        // ciphertext block is 128 bytes. PKCS#1 v1.5 padding takes at least 11 bytes, which leaves
        // at most 117 bytes of plaintext per block.
        generator.initialize(1024);
        KeyPair keyPair = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

        // The capacity of 2 matches the two entries. Values are typed Object, so readers must cast
        // them back to Key, as the getters do.
        Map<String, Object> map = new HashMap<String, Object>(2);
        map.put(publicKeyMapKey, publicKey);
        map.put(privateKeyMapKey, privateKey);

        return map;
    }

    /**
     * 用私钥对信息生成数字签名
     *
     * @param content 待签名数据
     * @param privateKeyString      私钥(BASE64编码)
     */
    public static String sign(byte[] content, String privateKeyString) throws Exception {
        // The private key text must be Base64 of a PKCS#8 encoding, which is what
        // getPrivateKeyString produces from getEncoded.
        byte[] keyBytes = Base64Utils.decode(privateKeyString);
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(rsaAlgorithm);
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

        Signature signature = Signature.getInstance(signatureAlgorithm);
        signature.initSign(privateKey);
        signature.update(content);

        // The raw signature is as long as the modulus, 128 bytes for a key from generateKeyMap. It
        // is returned as Base64 text, the form that verify expects in its sign argument.
        return Base64Utils.encode(signature.sign());
    }

    /**
     * 校验数字签名
     *
     * @param content 已签名数据
     * @param publicKeyString       公钥(BASE64编码)
     * @param sign                  数字签名
     */
    public static boolean verify(byte[] content, String publicKeyString, String sign) throws Exception {
        // The public key text must be Base64 of an X.509 encoding, as getPublicKeyString produces.
        byte[] keyBytes = Base64Utils.decode(publicKeyString);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(rsaAlgorithm);
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        Signature signature = Signature.getInstance(signatureAlgorithm);
        signature.initVerify(publicKey);
        signature.update(content);

        // Returns false when the signature does not match content under this key. content must be
        // the exact bytes that were signed, since any change alters the MD5 digest.
        return signature.verify(Base64Utils.decode(sign));
    }

    /**
     * 用私钥解密
     */
    public static byte[] decryptByPrivateKey(byte[] encryptedData, String privateKeyString) throws Exception {
        byte[] keyBytes = Base64Utils.decode(privateKeyString);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(rsaAlgorithm);
        Key privateKey = keyFactory.generatePrivate(pkcs8KeySpec);

        // Uses the same transformation as the encrypt methods. This one pairs with
        // encryptByPublicKey.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        //分段解密
        int inputLen = encryptedData.length;
        int offSet = 0;
        byte[] temp;
        byte[] decryptedData;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int iindex = 0;
        // Each pass decrypts one 128-byte ciphertext block, since every block made by the encrypt
        // methods is exactly that long. An input of 256 bytes takes two passes, at offsets 0 and
        // 128. An empty input skips the loop and returns an empty array.
        while(inputLen - offSet > 0) {
            if(inputLen - offSet > decryptBlockSize){
                // doFinal leaves the cipher ready for the next block, so one Cipher instance
                // serves every pass.
                temp = cipher.doFinal(encryptedData, offSet, decryptBlockSize);
            }else{
                temp = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
            }

            output.write(temp, 0, temp.length);
            iindex += 1;
            // The offset is rebuilt from the block count rather than added to, giving 0, 128, 256
            // and so on.
            offSet = iindex * decryptBlockSize;
        }
        decryptedData = output.toByteArray();
        output.close();
        return decryptedData;
    }

    /**
     * 用公钥解密
     *
     * @param encryptedData
     * @param publicKeyString
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, String publicKeyString)
            throws Exception {
        byte[] keyBytes = Base64Utils.decode(publicKeyString);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(rsaAlgorithm);
        Key publicKey = keyFactory.generatePublic(x509KeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Pairs with encryptByPrivateKey: data encrypted with the private key is recovered with
        // the matching public key.
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        //分段解密
        int inputLen = encryptedData.length;
        int offSet = 0;
        byte[] temp;
        byte[] decryptedData;

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int iindex = 0;
        // Same block loop as decryptByPrivateKey: input is consumed in 128-byte blocks, and the
        // decrypted pieces are appended in order.
        while(inputLen - offSet > 0) {
            if(inputLen - offSet > decryptBlockSize){
                temp = cipher.doFinal(encryptedData, offSet, decryptBlockSize);
            }else{
                temp = cipher.doFinal(encryptedData, offSet, inputLen - offSet);
            }

            output.write(temp, 0, temp.length);
            iindex += 1;
            offSet = iindex * decryptBlockSize;
        }
        decryptedData = output.toByteArray();
        output.close();
        return decryptedData;
    }

    /**
     * 用公钥加密
     *
     * @param originData
     * @param publicKeyString
     */
    public static byte[] encryptByPublicKey(byte[] originData, String publicKeyString)
            throws Exception {
        byte[] keyBytes = Base64Utils.decode(publicKeyString);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(rsaAlgorithm);
        Key publicKey = keyFactory.generatePublic(x509KeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);


        //分段读取明文
        int srcLen = originData.length;
        L.debug("data length: " + srcLen);
        int offSet = 0;
        byte[] temp;
        int num = 0;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Plaintext is cut into chunks of at most 117 bytes, and each chunk is encrypted into a
        // full 128-byte block. For example, 300 bytes become chunks of 117, 117 and 66 and yield
        // 384 bytes of output, which the decrypt methods then split at 128.
        while(srcLen - offSet > 0){
            if(srcLen - offSet > encryptBlockSize){
                temp = cipher.doFinal(originData,offSet,encryptBlockSize);
            }else {
                temp = cipher.doFinal(originData, offSet, srcLen-offSet);
            }
            //追加写入(相当于拼接)
            output.write(temp,0,temp.length);
            num++;
            // The next chunk starts at 117, 234 and so on, derived from the chunk count.
            offSet = num * encryptBlockSize;
        }
        byte[] encryptedData = output.toByteArray();
        output.close();

        // For a 1024-bit key the output length is a multiple of 128. An empty input gives an empty
        // array.
        return encryptedData;
    }

    /**
     * 用私钥加密
     *
     * @param originData
     * @param privateKeyString
     */
    public static byte[] encryptByPrivateKey(byte[] originData, String privateKeyString)
            throws Exception {
        byte[] keyBytes = Base64Utils.decode(privateKeyString);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(rsaAlgorithm);
        Key privateKey = keyFactory.generatePrivate(pkcs8KeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Output of this method can be read back only with decryptByPublicKey and the matching
        // public key.
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);


        //分段读取明文
        int srcLen = originData.length;
        int offSet = 0;
        byte[] temp;
        int num = 0;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Same chunking as encryptByPublicKey: chunks of up to 117 bytes go in, and 128-byte
        // blocks come out.
        while(srcLen - offSet > 0){
            if(srcLen - offSet > encryptBlockSize){
                temp = cipher.doFinal(originData,offSet,encryptBlockSize);
            }else {
                temp = cipher.doFinal(originData, offSet, srcLen-offSet);
            }
            //追加写入(相当于拼接)
            output.write(temp,0,temp.length);
            num++;
            offSet = num * encryptBlockSize;
        }
        byte[] encryptedData = output.toByteArray();
        output.close();

        return encryptedData;
    }

    /**
     * 取得私钥
     *
     * @param keyMap
     */
    public static String getPrivateKeyString(Map<String, Object> keyMap) throws Exception {
        // If the map lacks this entry, key is null and key.getEncoded() then throws
        // NullPointerException. The cast fails if the entry is not a Key.
        Key key = (Key) keyMap.get(privateKeyMapKey);

        // getEncoded on an RSA private key yields PKCS#8 bytes, the format that sign,
        // decryptByPrivateKey and encryptByPrivateKey parse.
        return Base64Utils.encode(key.getEncoded());
    }

    /**
     * 取得公钥
     *
     * @param keyMap
     */
    public static String getPublicKeyString(Map<String, Object> keyMap) throws Exception {
        Key key = (Key) keyMap.get(publicKeyMapKey);

        // For an RSA public key, getEncoded yields X.509 bytes, the format that verify,
        // decryptByPublicKey and encryptByPublicKey parse.
        return Base64Utils.encode(key.getEncoded());
    }
}
