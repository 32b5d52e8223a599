package com.sytenix.timclientlib.utils;

/**
 * Picks one gateway out of a list by a stable hash of a key, so the same key always gets the same
 * entry from the same list.
 */
public class THashUtils {
    private static String[] sServers = new String[0];

    public static void initGateWayServer(String[] servers) {
        sServers = servers == null ? new String[0] : servers;
    }

    public static String getGateWayServer(String key) {
        if (sServers.length == 0) {
            return "";
        }
        // FNV-1a over the UTF-16 chars
        int hash = 0x811c9dc5;
        for (int i = 0; key != null && i < key.length(); i++) {
            hash = (hash ^ key.charAt(i)) * 16777619;
        }
        return sServers[(hash & 0x7fffffff) % sServers.length];
    }
}
