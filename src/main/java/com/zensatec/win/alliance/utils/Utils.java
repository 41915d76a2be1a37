/*
 * Small text and package helpers: checking and masking phone numbers, pulling img sources out of
 * HTML, and reading this app's version name and code.
 */
package com.zensatec.win.alliance.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Group 1 captures a quoted src value inside one img tag. The lazy [^>]*? keeps the match
     * inside the tag, and unquoted values do not match. For example, <img alt="a" src='p.png'>
     * gives p.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // Only digits are allowed, so a leading +86 or any spaces make the check fail.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /** 13812341234 -> 138****1234; shorter texts are returned as they are. */
    public static String setPhoneHide(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        // Keeps the first three characters and everything from index 7 on, so a 12-character text
        // keeps its last five.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The src values of the img tags in an HTML text, in order, without repeats. */
    public static Set<String> getImgStr(String html) {
        Set<String> srcs = new LinkedHashSet<>();
        if (html == null) return srcs;
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            // The LinkedHashSet drops a repeated src and keeps the order in which sources were
            // first seen.
            srcs.add(m.group(1));
        }
        return srcs;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn this null into "" for the name or 0 for the code.
            return null;
        }
    }
}
