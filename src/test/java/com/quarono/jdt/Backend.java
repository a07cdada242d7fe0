package com.quarono.jdt;

import com.quarono.jdt.server.StubServer;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for the tests: started once, in-process, on the port of the api.url
 * setting that the app's BaseApi reads.
 */
public final class Backend {
    /**
     * One server per loaded copy of this class, reused by every later test that calls get().
     */
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer get() {
        // Runs on every call, not only the first, so each test starts with clicks enabled even
        // though the server is already up.
        enableClicks();
        if (server == null) {
            try {
                // The api.url property has to be set; its port is the one the server binds.
                server = StubServer.start(URI.create(System.getProperty("api.url")).getPort());
            } catch (UncheckedIOException e) {
                // A test in another Robolectric sandbox holds the port: this sandbox gets its own
                // server, and its app classes read the new address.
                server = StubServer.start(0);
                System.setProperty("api.url", server.baseUrl());
            }
        }
        return server;
    }

    /**
     * Signs in as the seeded user with this id, storing what BindPhoneActivity stores at a login:
     * the token (under SP_DEVICES_ID), the user id and the session's expiry (seconds, 30 days on).
     */
    public static void signIn(int userId) {
        Object token = get().db.find("users", userId).get("token");
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_DEVICES_ID, token);
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_USER_ID, userId);
        // Seconds since the epoch plus 30 * 86400 = 2,592,000 s, stored as an int.
        SPUtil.put(RuntimeEnvironment.getApplication(), SPKey.SP_TOKEN_TIME, (int) (System.currentTimeMillis() / 1000 + 30 * 86400L));
    }

    /**
     * ButterKnife turns clicks back on with a post to the main looper; a test that ended before
     * that post ran would leave every later click dropped.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so no instance is needed.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on io threads), at most 5 s. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms is 5 s. The looper is idled before each check, so a condition that
        // holds after one idle returns without sleeping. Callers that ignore false simply carry
        // on.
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
