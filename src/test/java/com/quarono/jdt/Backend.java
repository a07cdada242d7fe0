package com.quarono.jdt;

import com.quarono.jdt.server.StubServer;

import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.function.BooleanSupplier;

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

    /** Runs the main looper until the condition holds (requests answer on io threads), at most 5 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
