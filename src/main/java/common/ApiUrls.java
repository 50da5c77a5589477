/*
 * Holds the static endpoint prefixes that every catalogue request starts from. Callers pass a
 * prefix through decode, which returns it unchanged, and append the category name. The fields are
 * not final, and the tests reassign them and restore them afterwards.
 */
package common;

/**
 * Where the preset catalogue is asked. The published endpoints are hidden strings that this source
 * does not hold, so no working decoder is written: decode hands back the value it is given, and the
 * endpoints are settings that point at the catalogue stand-in on this machine (stubs/catalogue).
 * Each ends where the callers append the URL-encoded category.
 */
public final class ApiUrls {
    public static String categoryEndpoint = "http://localhost:8089/presets?category=";
    public static String secondaryEndpoint = "http://localhost:8089/items?category=";
    public static String key = "";

    public static String decode(String value, String key) {
        return value;
    }
}
