/*
 * Wraps Base64Utils in shared encoder and decoder objects. encoder() and decoder() always return
 * the same two instances, and their encode and decode calls pass straight through to Base64Utils.
 */
package io.egg.android.framework.encryption.java;

import io.egg.android.framework.encryption.Base64Utils;

/**
 * BASE64编解码，以编码器、解码器的形式提供，编解码由Base64Utils完成
 */
public class Base64 {

    /**
     * The nested classes have private constructors, so these two are the only instances.
     */
    private static final Encoder encoder = new Encoder();
    private static final Decoder decoder = new Decoder();

    private Base64() {
    }

    public static Encoder encoder() {
        return encoder;
    }

    public static Decoder decoder() {
        return decoder;
    }

    /**
     * 字节数组编码为BASE64文本
     */
    public static class Encoder {
        private Encoder() {
        }

        public String encode(byte[] src) {
            return Base64Utils.encode(src);
        }
    }

    /**
     * BASE64文本解码为字节数组
     */
    public static class Decoder {
        private Decoder() {
        }

        public byte[] decode(String src) {
            return Base64Utils.decode(src);
        }
    }
}
