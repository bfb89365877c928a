package config;

/**
 * Gives the storage (OSS) access keys. The recovered code passes the hidden key text here; it was redacted, so the
 * caller now passes placeholders in the tree's style (YOUR_...). Nothing is decoded: the text comes back as given.
 * The backend stand-in that takes the uploads checks no key.
 */
public final class KeyProvider {
    public static String get(String hidden) {
        return hidden;
    }
}
