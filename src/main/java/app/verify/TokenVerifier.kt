package app.verify

class TokenVerifier {
    /** Error handler of app.net.ApiClient.requestVerifyToken; receives the message. */
    interface VerifyErrorCallback : (String) -> Any?
}
