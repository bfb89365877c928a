// Stand-in for com.tencent.connect.auth.QQToken of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The access token, its expiry and the user's open id after a completed sign-in.
package qqauth;

public final class QQToken {
    private String accessToken;
    private long expireTimeMillis;
    private String openId;

    /** expiresIn: seconds, as text (the SDK's expires_in). */
    public synchronized void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException ignored) {
        }
        this.expireTimeMillis = accessToken == null ? 0 : System.currentTimeMillis() + seconds * 1000;
    }

    public synchronized void setOpenId(String openId) {
        this.openId = openId;
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }

    public synchronized long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    public synchronized String getOpenId() {
        return openId;
    }

    public synchronized void clear() {
        accessToken = null;
        expireTimeMillis = 0;
        openId = null;
    }
}
