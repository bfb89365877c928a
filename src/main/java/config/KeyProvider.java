package config;

/**
 * Gives the storage (OSS) access keys: the caller passes the key text, and it comes back as given; nothing is decoded.
 * The backend stand-in that takes the uploads checks no key.
 */
public final class KeyProvider {
    public static String get(String hidden) {
        return hidden;
    }
}
