/*
 * Hashes text with MD5; any failure, including a null text, gives an empty string.
 */
package com.sytenix.timclientlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class TcbusFileUtil {

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5Encode(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff turns negative bytes into two hex digits, so -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
