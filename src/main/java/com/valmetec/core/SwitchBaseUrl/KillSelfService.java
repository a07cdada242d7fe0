/*
 * Relaunches an installed app's launch activity after a delay, then stops this service. The delay
 * and target package come from the start intent, and a Handler posts the relaunch to run once that
 * delay has passed.
 */
package com.valmetec.core.SwitchBaseUrl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {

    private Handler handler = new Handler();
    private static long stopDelayed = 2000;
    private String PackageName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The "Delayed" extra is in milliseconds and defaults to 2000. The field is static, so a
        // later start overwrites the value for every instance.
        stopDelayed = intent.getLongExtra("Delayed", 2000);
        PackageName = intent.getStringExtra("PackageName");
        // 一定时间后重启APP  
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The intent is resolved from the "PackageName" extra at run time, not when the
                // service is started.
                Intent mStartActivity = getPackageManager()
                        .getLaunchIntentForPackage(PackageName);
                startActivity(mStartActivity);
                stopSelf();
            }
        }, stopDelayed);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
