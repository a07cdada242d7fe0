package com.valmetec.module_my;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quarono.jdt.Backend;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the orders and money tests: the signed-in user 1, waiting, rows, orders. */
final class MyOrderTestKit {
    private MyOrderTestKit() {
    }

    static void signIn() {
        Backend.signIn(1);
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // This runs up to 100 rounds of 50 ms, about 5 s. The sleep comes first, so replies posted
        // from io threads are queued before the looper runs.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Unlike MyServiceUi.waitFor, this fails the test when the time runs out.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * This runs a fixed ten rounds, about 0.5 s, for when no condition marks the end. It lets late
     * replies land.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    static Map<String, Object> order(int id) {
        return Backend.get().db.find("orders", id);
    }

    /** Sets an order's status, freight and receipt codes (pay status follows: paid unless 10/20). */
    static Map<String, Object> setState(int id, String status, String freight, String receipt) {
        Map<String, Object> o = order(id);
        o.put("order_status", status);
        // For example, status "30" gives pay_status "20", and status "10" gives "10".
        o.put("pay_status", status.equals("10") || status.equals("20") ? "10" : "20");
        o.put("freight_status", freight);
        o.put("receipt_status", receipt);
        return o;
    }

    /** A new copy of a seeded order in the given state; its id is the highest, so it comes first in lists. */
    static int copy(int id, String status, String freight, String receipt) {
        // The seeded row is copied so it stays as it was. Dropping id lets insert assign a new
        // one.
        Map<String, Object> o = new java.util.LinkedHashMap<>(order(id));
        o.remove("id");
        // The new id comes back as a Long, so it is cast, unboxed, then narrowed to int.
        int copy = (int) (long) (Long) Backend.get().db.insert("orders", o).get("id");
        // ids() in the order tests reads order_id, so it is kept equal to the new row id.
        setState(copy, status, freight, receipt).put("order_id", copy);
        return copy;
    }

    static Map<String, Object> me() {
        return Backend.get().db.find("users", 1);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The laid-out row view at the adapter position. */
    static View row(RecyclerView rv, int position) {
        // The list is 20000 pixels high so that rows far down are laid out. The position must
        // still be bound, or findViewHolderForAdapterPosition gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Puts a recording provider at the ARouter path; each call is added to calls as {method, args...}. */
    @SuppressWarnings("unchecked")
    static <T> T fakeProvider(String path, Class<T> type, final List<Object[]> calls) throws Exception {
        // Every method returns null, so a method with a primitive return type throws on unboxing.
        Object p = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(m.getName());
            if (args != null) for (Object a : args) call.add(a);
            calls.add(call.toArray());
            return null;
        });
        // The group is the path's first segment: "/a/b" splits into "", "a", "b". So the path must
        // start with a slash and have at least one segment.
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path, RouteMeta.build(RouteType.PROVIDER, p.getClass(), path, path.split("/")[1], -1, Integer.MIN_VALUE)));
        // This puts p in ARouter's providers map, keyed by its class, so lookups find this
        // instance. The proxy class has no no-argument constructor to build another from.
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        f.setAccessible(true);
        ((Map<Class, Object>) f.get(null)).put(p.getClass(), p);
        return (T) p;
    }
}
