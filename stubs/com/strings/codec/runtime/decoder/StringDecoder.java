package com.strings.codec.runtime.decoder;

/**
 * Stand-in for the string-protection runtime that the app's build links in: it decodes nothing
 * and hands every argument back unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
