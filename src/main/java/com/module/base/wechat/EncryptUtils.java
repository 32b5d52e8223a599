/*
 * Computes a SHA-1 digest of a string and returns it as lowercase hex, with getSHA hashing and
 * byte2hex formatting.
 */
package com.module.base.wechat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /**
     * sha1摘要，返回十六进制字符串
     */
    public static String getSHA(String message) {
        MessageDigest md = null;
        try {
            md = java.security.MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md.update(message.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] byteD = md.digest();
        return byte2hex(byteD);
    }

    private static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        int i;
        for (byte aByte : bytes) {
            // Masking maps a signed byte to 0..255: -1 becomes 255, written ff; 10 becomes a,
            // padded to 0a, so 20 digest bytes give 40 characters.
            i = aByte & 0xFF;
            String hexString = Integer.toHexString(i);
            if (hexString.length() == 1) {
                sign.append("0").append(hexString);
            } else {
                sign.append(hexString);
            }
        }
        return sign.toString();
    }
}
