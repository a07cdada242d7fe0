package com.valmetec.common;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.welberix.android.baseUtils.utils.Utils;

public class MainApplication extends Application {
    /** The route groups of the modules' providers (first segment of their paths). */
    private static final String[] ROUTE_GROUPS = {"core", "module_my", "module_shop", "module_home", "module_member"};
    /**
     * Created by the first getProxy call and kept for the life of the application.
     */
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // ARouter must be initialised before getInstance is used, so the groups are added only
        // after this.
        ARouter.init(this);
        registerRouteGroups();
    }

    /**
     * ARouter finds its generated route groups by scanning the installed dex files; where that
     * scan finds none, the groups are handed to it directly.
     */
    private void registerRouteGroups() {
        for (String group : ROUTE_GROUPS) {
            try {
                // One class per group is looked up by name. A group with no such class is skipped.
                Class<?> cls = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
                ARouter.getInstance().addRouteGroup((IRouteGroup) cls.newInstance());
            } catch (ReflectiveOperationException e) {
                // A missing group is only logged, and the remaining groups are still added.
                Logger.e("no route group " + group);
            }
        }
    }

    /**
     * Any Context works, since the application context is used. The first call creates the proxy,
     * and later calls return that same one.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MainApplication app = (MainApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
