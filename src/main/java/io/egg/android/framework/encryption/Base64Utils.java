/*
 * Encodes bytes as Base64 text and back; AES uses it for its cipher text. encode packs whole
 * 3-byte groups into four alphabet characters each, pads a 1- or 2-byte tail with '=', and adds a
 * space after every 60 characters; decode skips those spaces, reverses the packing and stops at
 * the first padding character.
 */
package io.egg.android.framework.encryption;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64编码工具类
 */
public class Base64Utils {
    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    static public String encode(final byte[] data)
    {
        int start = 0;
        int len = data.length;
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        // end is the last index where a full 3-byte group can start; for 0 to 2 bytes it is
        // negative and the loop is skipped.
        int end = len - 3;
        int i = start;
        int n = 0;

        while (i <= end) {
            // Three bytes are masked to 0-255, so negative bytes don't sign-extend, and packed
            // into 24 bits: 0x4D 0x61 0x6E gives 0x4D616E, whose sextets 19, 22, 5 and 46 encode
            // as TWFu.
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);

            buf.append(alphabet[(d >> 18) & 63]);
            buf.append(alphabet[(d >> 12) & 63]);
            buf.append(alphabet[(d >> 6) & 63]);
            buf.append(alphabet[d & 63]);

            i += 3;

            // a space after every 15 groups
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // With two bytes left the missing third counts as zero and its character becomes '=', so
        // 0x4D 0x61 gives TWE=; one byte left gives two characters and ==, so 0x4D gives TQ==. An
        // empty input returns an empty string.
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 255) << 8);

            buf.append(alphabet[(d >> 18) & 63]);
            buf.append(alphabet[(d >> 12) & 63]);
            buf.append(alphabet[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;

            buf.append(alphabet[(d >> 18) & 63]);
            buf.append(alphabet[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }

    static public byte[] decode(final String s)
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeToStream(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }

    private static void decodeToStream(final String s, final OutputStream o) throws IOException
    {
        int index = 0;

        final int len = s.length();
        // Spaces and control characters are skipped only where a new group of four would start,
        // which is where encode puts its spaces.
        while (index < len) {
            // skip non-significant characters
            final char c0 = s.charAt(index);

            if (c0 <= ' ') // skip <= space
            {
                ++index;
                continue;
            }

            // A group needs four significant characters; if fewer remain, charAt throws
            // StringIndexOutOfBoundsException.
            final int d = (decodeSextet(s.charAt(index)) << 18)
                    + (decodeSextet(s.charAt(index + 1)) << 12)
                    + (decodeSextet(s.charAt(index + 2)) << 6)
                    + decodeSextet(s.charAt(index + 3));

            o.write((d >> 16) & 0x0ff);

            // A '=' in third place means the group held one byte, and in fourth place two;
            // decoding stops there and any later text is ignored. TWE= yields 0x4D, then 0x61.
            if (s.charAt(index + 2) == '=') {
                break;
            }

            o.write((d >> 8) & 0x0ff);

            if (s.charAt(index + 3) == '=') {
                break;
            }

            o.write((d) & 0x0ff);
            index += 4;
        }
    }

    /**
     * Maps an alphabet character back to its 0-63 value; '=' counts as 0 so a padded group still
     * packs, and any other character throws RuntimeException.
     */
    private static int decodeSextet(final char sextetChar)
    {
        int sextet = 0; // index of sextet bits

        if (sextetChar >= 'A' && sextetChar <= 'Z') {
            // is it an alpha character in the upper part of the
            // alphabet ?
            sextet = sextetChar - 'A';
        } else if (sextetChar >= 'a' && sextetChar <= 'z') {
            // is it an alpha character in the lower part of the
            // alphabet ?
            sextet = sextetChar - 'a' + 26;
        } else if (sextetChar >= '0' && sextetChar <= '9') {
            // is it a numeric ?
            sextet = sextetChar - '0' + 52; // offset by size of alpha
            // part
        } else {
            switch (sextetChar) {
                // check the symbol characters
                case '+':
                    sextet = 62;
                    break;
                case '/':
                    sextet = 63;
                    break;
                case '=':
                    sextet = 0;
                    break;
                default:
                    throw new RuntimeException("unexpected code: " + sextetChar);
            }
        }

        return sextet;
    }
}
