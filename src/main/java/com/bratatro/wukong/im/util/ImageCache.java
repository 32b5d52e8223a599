package com.bratatro.wukong.im.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Disk cache keys for images.
 */
public class ImageCache {
    /** The MD5 of the key in hex (a safe file name), or its hash code when MD5 is unavailable. */
    public static String hashKeyForDisk(String key) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes())) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }
}
