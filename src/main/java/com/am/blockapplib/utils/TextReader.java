package com.am.blockapplib.utils;

public class TextReader {
    public static String[] split(String original, String separator) {
        return Settings.split(original, separator);
    }
}
