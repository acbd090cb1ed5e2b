// Stand-in for the pharmacy backend, which can't be had here: the answer to one call, an HTTP code
// and the JSON body (the app's ResultAPIModel, or its ErrorModel for an HTTP error).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    final int code;
    final Map<String, Object> body = new LinkedHashMap<>();

    private Reply(int code) {
        this.code = code;
    }

    /** A successful answer: status true with the message, the data and a session token or null. */
    static Reply ok(String msg, Object data, String token) {
        Reply reply = new Reply(200);
        reply.body.put("status", true);
        reply.body.put("msg", msg);
        reply.body.put("data", data);
        reply.body.put("token", token);
        return reply;
    }

    static Reply ok(String msg, Object data) {
        return ok(msg, data, null);
    }

    /** A refusal the app shows: HTTP 200 with status false and the message. */
    static Reply refuse(String msg) {
        Reply reply = ok(msg, null);
        reply.body.put("status", false);
        return reply;
    }

    /** An HTTP error with the ErrorModel body. */
    static Reply error(int code, String msg) {
        Reply reply = new Reply(code);
        reply.body.put("msg", msg);
        reply.body.put("http_code", code);
        reply.body.put("status", false);
        reply.body.put("data", null);
        return reply;
    }

    /** The answer to a call that needs a signed-in customer but got no known "token". */
    static Reply unauthorized() {
        return error(401, "Please sign in first");
    }
}
