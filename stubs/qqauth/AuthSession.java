// Stand-in for com.tencent.connect.auth.QQAuth of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The session: its token and the agent that signs the user in.
package qqauth;

public final class AuthSession {
    public final QQToken token = new QQToken();
    public final AuthAgent agent = new AuthAgent();
}
