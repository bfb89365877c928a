package core;

/**
 * Alphabet of the auth_key that signs the intents DummyActivity accepts (see DummyActivity.prepareIntent).
 */
public final class ShelterKeys {
    public static final char[] KEY_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();
}
