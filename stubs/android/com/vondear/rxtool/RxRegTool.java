// Stand-in for RxTool's RxRegTool: mainland China mobile number check (11 digits, 1[3-9]...).
package com.vondear.rxtool;

public class RxRegTool {
    public static boolean isMobileExact(CharSequence input) {
        // This accepts any 11-digit number with a 1[3-9] prefix; RxTool's own exact pattern lists
        // fewer prefixes, so some numbers pass only here.
        return input != null && input.toString().matches("1[3-9]\\d{9}");
    }
}
