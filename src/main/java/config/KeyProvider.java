package config;

/**
 * Gives the storage (OSS) access keys. The recovered code passes the hidden key text here (left empty in this tree);
 * nothing is decoded: the text comes back as given, and the backend stand-in that takes the uploads needs no key.
 */
public final class KeyProvider {
    public static String get(String hidden) {
        return hidden;
    }
}
