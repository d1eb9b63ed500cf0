package com.xstargame.sdk;

/**
 * Stand-in for the publisher SDK's channel settings, "" until the game sets them. Remote switch id,
 * which the real SDK fetches from its server, is the system property switch.id ("true" is on).
 */
public class ChannelTool {
    public static String APPNAME = "";
    public static String RZDJNum = "";
    public static String ZZQR = "";
    public static String CBDW = "";

    public static boolean getState(String id) {
        return Boolean.parseBoolean(System.getProperty("switch." + id));
    }
}
