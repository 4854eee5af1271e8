package com.velvera.base.util;

import androidx.annotation.NonNull;

public class StringUtils {

    /**
     * 最长公共子串
     */
    @NonNull
    public static String longestCommonSubstring(String s1, String s2) {
        if (s1 == null || s2 == null) return "";
        if (s1.equals(s2)) return s1;
        String s = "";
        int j;
        // The inner loop grows a substring from i until s2 no longer contains it; the next search
        // starts at i + 1.
        for (int i = 0, len = s1.length(); i < len; i++) {
            for (j = i + 1; j <= len; j++) {
                String temp = s1.substring(i, j);
                if (!s2.contains(temp)) break;
                // With >=, a later match of equal length replaces an earlier one.
                if (temp.length() >= s.length()) s = temp;
                if (j == len) i = j;
            }
        }
        return s;
    }
}
