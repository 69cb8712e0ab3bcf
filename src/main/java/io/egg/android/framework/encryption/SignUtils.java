/*
 * Signs a map of string parameters with SHA1withRSA. The entries are sorted by key, joined as
 * key=value pairs separated by &, encoded as UTF-8 and signed with a private key that is loaded
 * once when the class initializes. The signature is returned as Base64 text, and any failure while
 * signing is wrapped in CGSignException.
 */
package io.egg.android.framework.encryption;

import io.egg.android.framework.encryption.java.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {

    private static final String charsetName = "UTF-8";

    private static final String signAlgorithm = "SHA1withRSA";

    private static final String emptyString = "";

    private static final PrivateKey privateKey;

    static {
        // The key is loaded once for the class. An exception here is rethrown as RuntimeException,
        // which fails class initialization, so no method of the class can run.
        try {
            privateKey = loadPrivateKey(emptyString);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // ----------------------------------------------------------------------
    // Construction.
    // ----------------------------------------------------------------------

    private SignUtils() {
    }

    public static String sign(Map<String, String> params) throws CGSignException {
        // Null or empty parameters give null rather than a signature. This check also keeps
        // buildSignContent from running on an empty key list.
        if (params == null || params.isEmpty()) return null;

        return signContent(buildSignContent(params));
    }

    private static String signContent(String signContent) throws CGSignException {
        try {
            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initSign(privateKey);
            signature.update(signContent.getBytes(charsetName));
            byte[] signed = signature.sign();

            return Base64.encoder().encode(signed);
        } catch (Exception e) {
            throw new CGSignException(e);
        }
    }

    private static String buildSignContent(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting makes the signed text independent of the map's iteration order.
        Collections.sort(keys);

        StringBuilder sb = new StringBuilder();
        int lastIndex = keys.size() - 1;
        // The loop has no end condition and stops after the last key, so an & goes between pairs
        // but not after the last one. For {b=2, a=1} the text is a=1&b=2, and a null value is
        // appended as the text null.
        for (int i = 0; ; i++) {
            String key = keys.get(i);
            String value = params.get(key);
            sb.append(key).append("=").append(value);

            if (i == lastIndex) break;

            sb.append("&");
        }

        return sb.toString();
    }

    private static PrivateKey loadPrivateKey(String privateKey) throws Exception {
        byte[] keyBytes = Base64.decoder().decode(privateKey);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
    }

}
