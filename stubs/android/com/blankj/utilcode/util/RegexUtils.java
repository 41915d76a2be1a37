// Stand-in for utilcode's RegexUtils: mainland China mobile number check (11 digits, 1[3-9]...).
package com.blankj.utilcode.util;

public final class RegexUtils {
    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.toString().matches("1[3-9]\\d{9}");
    }
}
