/*
 * Wraps an OkHttp response with its status code, body length and a caller-given request id, and
 * turns the body into text at most once, keeping that text for later calls.
 */
package app.net;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseHolder {
    public String body = null;
    public int code;
    public int contentLength;
    public Response response;
    public int requestId;

    public ResponseHolder(Response response, int requestId) {
        this.response = response;
        this.requestId = requestId;
        this.code = response.code();
        ResponseBody responseBody = this.response.body();
        // OkHttp reports -1 for an unknown length, which survives the int cast; a missing body
        // gives 0.
        this.contentLength = responseBody != null ? (int) responseBody.contentLength() : 0;
    }

    public final String readBody() throws IOException {
        // An OkHttp body can be read only once, so the text is cached; a missing body caches ""
        // and is never read again.
        if (this.body == null) {
            ResponseBody responseBody = this.response.body();
            if (responseBody != null) {
                this.body = responseBody.string();
            }
            if (this.body == null) {
                this.body = "";
            }
        }
        return this.body;
    }
}
