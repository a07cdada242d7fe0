/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download completes. DownApkLoad() queues the file into the app's external files Download
 * directory, keeps the returned id in an instance field, and registers a receiver for the
 * completion broadcast. The receiver reads that id to find the saved file and starts an install
 * intent. Since the id lives on the instance, the receiver resolves only the download most
 * recently queued by the same UpDateManger object. installApk() is a separate static path that
 * starts the installer for a URI the caller already holds.
 */
package com.welberix.android.libBaseCommon.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

public class UpDateManger {
   // 当前下载任务的id
    private  long downloadId;

    /**
     * 状态栏通知栏上下载文件的进度条
     * url  apk的下载地址
     */

    public void DownApkLoad(Context activity, String url) {
        //创建下载任务,url就是下载链接
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);

//制定下载的网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //下载中及完成后都在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //保存到应用私有外部目录的Download下，文件名jdys.apk
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, "jdys.apk");
        //设置下载内容的标题、描述和类型
        request.setTitle("经道养生");
        request.setDescription("下载中");
        request.setMimeType("application/vnd.android.package-archive");
        //在系统下载管理界面中可见
        request.setVisibleInDownloadsUi(true);

        //配置完成后，使用下面方法开始下载：
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is stored before the receiver is registered, so it is already set when any
        // completion broadcast reaches onReceive.
        downloadId = manager.enqueue(request);
        //监听下载完成后安装

        activity.registerReceiver(new DownloadReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override public void onReceive(final Context context, Intent intent) {
            DownloadManager dMnanager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The stored id is looked up rather than the id carried by the intent. A null URI,
            // returned when that download has not succeeded, skips starting the installer.
            Uri downloadFileUri = dMnanager.getUriForDownloadedFile(downloadId);
            Log.d("DownloadManager", "apk存储路径 : " + downloadFileUri);
            install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            if (downloadFileUri != null) {
                // From Android 7.0 on, the installer can only open the content URI if the intent
                // grants it read access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0及以上需授予读取权限
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                context.startActivity(install);
            }
        }
    }
   //自动安装
    public static void installApk(Context context, Uri downloadedFileUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(downloadedFileUri,"application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
