// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

/** Thrown by a route to answer {"code":code,"msg":msg,"data":null}; codes of 400 and up also set the HTTP status. */
public class Fail extends RuntimeException {
    public final int code;

    public Fail(String msg) {
        this(0, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
