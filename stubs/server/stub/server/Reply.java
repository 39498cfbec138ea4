package stub.server;

/**
 * Stand-in of the app's backend, written for these tests: a reply other than the plain envelope.
 */
public class Reply {

    int http = 200;
    int status;
    String msg;
    Object data;
    String contentType;
    byte[] body;

    /** {"status":0,"msg":msg,"data":data} */
    public static Reply ok(Object data, String msg) {
        Reply r = new Reply();
        r.msg = msg;
        r.data = data;
        return r;
    }

    /** HTTP 200, {"status":1,"msg":msg}: a refused action. */
    public static Reply fail(String msg) {
        Reply r = new Reply();
        r.status = 1;
        r.msg = msg;
        return r;
    }

    /** Any other body, e.g. an image. */
    public static Reply raw(String contentType, byte[] body) {
        Reply r = new Reply();
        r.contentType = contentType;
        r.body = body;
        return r;
    }

    /** An HTTP error status with {"status":http,"msg":msg}. */
    public static Reply error(int http, String msg) {
        Reply r = fail(msg);
        r.http = http;
        r.status = http;
        return r;
    }
}
