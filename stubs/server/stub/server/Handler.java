package stub.server;

/**
 * Stand-in of the app's backend, written for these tests: one endpoint. The returned object is the
 * reply's data (Gson serialises it), wrapped as {"status":0,"msg":"操作成功","data":...}; return a
 * Reply for anything else.
 */
public interface Handler {
    Object handle(Req r) throws Exception;
}
