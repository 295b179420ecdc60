/*
 * Holds Android package names of sharing targets as public static fields, so callers can pass them
 * to package lookups.
 */
package org.galmerix.lib.appinfo;

public class AppPackages {
    public static String INSTAGRAM = "com.instagram.android";
    public static String FACEBOOK = "com.facebook.katana";
    public static String TWITTER = "com.twitter.android";
    public static String WHATSAPP =  "com.whatsapp";
    public static String WEIBO = "com.sina.weibo";
    public static String QQ = "com.tencent.mobileqq";
}
