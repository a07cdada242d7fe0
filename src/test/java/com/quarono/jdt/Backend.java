package com.quarono.jdt;

import com.quarono.jdt.server.StubServer;

import java.net.URI;

/**
 * The backend stand-in for the tests: started once, in-process, on the port of the api.url
 * setting that the app's BaseApi reads.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(URI.create(System.getProperty("api.url")).getPort());
        }
        return server;
    }
}
