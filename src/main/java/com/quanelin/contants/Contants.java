package com.quanelin.contants;

/**
 * Key names for stored values. The fields are not final, so any code can reassign them and change
 * which key is read or written.
 */
public class Contants {

    public static String DEFAULT_OSS = "defaultoss";
    public static String OSSGIT = "ossgit";
    public static String OSSTWO = "osstwo";
    public static String OSSTHREE = "ossthree";
    public static String OSSONE = "ossone";
    public static String OSSSHAIWAI = "osshaiwai";
    public static String IFOPEN = "ifopen";

    public static String PAYFEE = "payfee";
    public static String FRESHINSTALL = "fresh_install";

    public static String TOKEN = "token";
    public static String USERSIG = "usersig";
    public static String ACCOUNT = "account";
    public static String USER_MONEY = "userMoney";
    public static String DOMAIN = "domain";
    public static String PROMOTE = "promote";
    public static String EXPIRYAFTER = "ExpiryAfter";
    public static String ISUSED = "isused";
    public static String ISLOGIN = "isLogin";

    /**
     * LOGIN_SHARED and BASE_URL_KEY hold the same string, so they address the same stored entry.
     */
    public static String LOGIN_SHARED = "BASE_URL_KEY";
    public static String BASE_URL_KEY = "BASE_URL_KEY";

}
