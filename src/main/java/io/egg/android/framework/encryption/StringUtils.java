/*
 * Converts between strings and byte arrays in a named charset, with one-argument shortcuts for
 * ISO-8859-1, US-ASCII, UTF-16, UTF-16BE, UTF-16LE and UTF-8. Every shortcut funnels into getBytes
 * or newString. Those two pass null through as null and turn the checked
 * UnsupportedEncodingException into an unchecked IllegalStateException built by
 * wrapUnsupportedEncoding, so callers need no try block.
 */
package io.egg.android.framework.encryption;

import java.io.UnsupportedEncodingException;

public class StringUtils {

    /**
     * Encodes the given string into a sequence of bytes using the ISO-8859-1 charset, storing the result
     * into a new byte array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException        Thrown when the charset is missing,
     *                                      which should be never according the Java specification.
     */
    public static byte[] getBytesIso88591(final String string) {
        // ISO-8859-1 gives one byte per char, so "Aé" becomes the two bytes 41 E9.
        return getBytes(string, "ISO-8859-1");
    }

    /**
     * Encodes the given string into a sequence of bytes using the US-ASCII charset, storing the result
     * into a new byte array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according the Java specification.
     */
    public static byte[] getBytesUsAscii(final String string) {
        // US-ASCII also gives one byte per char; only chars 0 to 127 have their own codes in it.
        return getBytes(string, "US-ASCII");
    }

    /**
     * Encodes the given string into a sequence of bytes using the UTF-16 charset, storing the result
     * into a new byte array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static byte[] getBytesUtf16(final String string) {
        // Java's UTF-16 encoder writes a big-endian byte-order mark first, so "A" becomes the four
        // bytes FE FF 00 41, not two.
        return getBytes(string, "UTF-16");
    }

    /**
     * Encodes the given string into a sequence of bytes using the UTF-16BE charset, storing the result
     * into a new byte array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static byte[] getBytesUtf16Be(final String string) {
        // No byte-order mark is written, high byte first: "A" becomes 00 41.
        return getBytes(string, "UTF-16BE");
    }

    /**
     * Encodes the given string into a sequence of bytes using the UTF-16LE charset, storing the result
     * into a new byte array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static byte[] getBytesUtf16Le(final String string) {
        // No byte-order mark is written, low byte first: "A" becomes 41 00.
        return getBytes(string, "UTF-16LE");
    }

    /**
     * Encodes the given string into a sequence of bytes using the UTF-8 charset, storing the result into a new byte array.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static byte[] getBytesUtf8(final String string) {
        // UTF-8 uses one to four bytes per code point: "A" is one byte, and "é" is the two bytes
        // C3 A9.
        return getBytes(string, "UTF-8");
    }

    /**
     * Encodes the given string into a sequence of bytes using the named charset.
     *
     * @param string
     *            the String to encode, may be {@code null}
     * @param charsetName
     *            the name of the charset to use
     * @return encoded bytes, or {@code null} if the input string was {@code null}
     * @throws IllegalStateException
     *             Thrown when the charset is not supported.
     */
    public static byte[] getBytes(final String string, final String charsetName) {
        try {
            // Only null is special-cased. An empty string yields an empty array, not null, and
            // each call returns a fresh array from String.getBytes.
            return string == null ? null : string.getBytes(charsetName);
        } catch (final UnsupportedEncodingException e) {
            // The charset name is looked up at run time, so an unknown name surfaces here rather
            // than at compile time. The six shortcuts name charsets that every Java platform must
            // support.
            throw wrapUnsupportedEncoding(charsetName, e);
        }
    }

    private static IllegalStateException wrapUnsupportedEncoding(final String charsetName, final UnsupportedEncodingException e) {
        // Returns rather than throws, so callers write throw before the call. The message is the
        // charset name, then a colon, then the original exception's text.
        return new IllegalStateException(charsetName + ": " + e);
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the given charset.
     *
     * @param bytes
     *            the bytes to construct a String from, may be {@code null}
     * @param charsetName
     *            the name of the charset to use
     * @return A new String decoded from the specified array of bytes using the given charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is not supported.
     */
    public static String newString(final byte[] bytes, final String charsetName) {
        try {
            // Mirrors getBytes: null gives null, an empty array gives the empty string, and only
            // the charset lookup failure is converted into IllegalStateException.
            return bytes == null ? null : new String(bytes, charsetName);
        } catch (final UnsupportedEncodingException e) {
            throw wrapUnsupportedEncoding(charsetName, e);
        }
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the ISO-8859-1 charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters, may be {@code null}
     * @return A new String decoded from the specified array of bytes using the ISO-8859-1 charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static String newStringIso88591(final byte[] bytes) {
        // Each byte becomes one char of the same value, so any byte array decodes. Encoding the
        // result with getBytesIso88591 gives back the same bytes.
        return newString(bytes, "ISO-8859-1");
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the US-ASCII charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters
     * @return A new String decoded from the specified array of bytes using the US-ASCII charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static String newStringUsAscii(final byte[] bytes) {
        return newString(bytes, "US-ASCII");
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the UTF-16 charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters
     * @return A new String decoded from the specified array of bytes using the UTF-16 charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static String newStringUtf16(final byte[] bytes) {
        // The decoder reads a leading byte-order mark to pick the byte order and assumes
        // big-endian when there is none, so the output of getBytesUtf16 reads back correctly.
        return newString(bytes, "UTF-16");
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the UTF-16BE charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters
     * @return A new String decoded from the specified array of bytes using the UTF-16BE charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static String newStringUtf16Be(final byte[] bytes) {
        // Bytes are read high byte first. A leading FE FF is kept as the character U+FEFF rather
        // than dropped.
        return newString(bytes, "UTF-16BE");
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the UTF-16LE charset.
     *
     * @param bytes
     *            The bytes to be decoded into characters
     * @return A new String decoded from the specified array of bytes using the UTF-16LE charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static String newStringUtf16Le(final byte[] bytes) {
        // Bytes are read low byte first, so 41 00 gives "A".
        return newString(bytes, "UTF-16LE");
    }

    /**
     * Constructs a new String by decoding the specified array of bytes using the UTF-8 charset.
     *
     * @param bytes
     *            the bytes to construct a String from, may be {@code null}
     * @return A new String decoded from the specified array of bytes using the UTF-8 charset,
     *         or {@code null} if the input byte array was {@code null}.
     * @throws IllegalStateException
     *             Thrown when the charset is missing, which should be never according to the Java specification.
     */
    public static String newStringUtf8(final byte[] bytes) {
        // Counterpart of getBytesUtf8: the bytes 41 C3 A9 give "Aé".
        return newString(bytes, "UTF-8");
    }

}
