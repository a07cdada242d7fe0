/*
 * Opens the system content picker for images or a video and returns local copies of the picked
 * files. getImageList and getVideoList wrap their listener in a PickFragment.Callback and call
 * start. start adds a headless PickFragment to the activity, commits it synchronously, then calls
 * pick so that startActivityForResult runs on an attached fragment. When the result arrives, the
 * fragment keeps at most maxCount uris, removes itself, and copies the files into the cache dir on
 * the io scheduler; the callback gets the paths on the main thread. A null callback also ends the
 * flow without any call.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welberix.android.baseUtils.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lets the user pick images or a video with the device's own picker. The picked items are copied
 * into the app's cache dir, and the listener gets the absolute paths of those copies. Nothing is
 * reported when the user backs out.
 */
public class ImageSelectUtil {

    private static volatile ImageSelectUtil instance;

    public interface BackUpImageListener {
        void getImages(List<String> list);
    }

    public interface BackUpVideoListener {
        void getVideo(List<String> paths);
    }

    private ImageSelectUtil() {
    }

    public static ImageSelectUtil getInstance() {
        if (instance == null) {
            synchronized (ImageSelectUtil.class) {
                if (instance == null) {
                    instance = new ImageSelectUtil();
                }
            }
        }
        return instance;
    }

    /**
     * maxCount caps how many picked images are kept; a value above 1 also asks the picker for
     * multiple selection.
     */
    public void getImageList(Activity activity, int maxCount, final BackUpImageListener listener) {
        start(activity, "image/*", maxCount, new PickFragment.Callback() {
            @Override
            public void onPicked(List<String> paths) {
                listener.getImages(paths);
            }
        });
    }

    public void getVideoList(Activity activity, final BackUpVideoListener listener) {
        // A video pick is limited to one item, so the list holds at most one path.
        start(activity, "video/*", 1, new PickFragment.Callback() {
            @Override
            public void onPicked(List<String> paths) {
                listener.getVideo(paths);
            }
        });
    }

    private void start(Activity activity, String mimeType, int maxCount, PickFragment.Callback callback) {
        PickFragment fragment = new PickFragment();
        fragment.mimeType = mimeType;
        fragment.maxCount = maxCount;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "image_select").commitNowAllowingStateLoss();
        fragment.pick();
    }

    /** Headless fragment that owns the picker request and receives its result. */
    public static class PickFragment extends Fragment {
        /**
         * Request code checked in onActivityResult so that results for other requests are ignored.
         */
        private static final int REQUEST_PICK = 0x1A0;

        interface Callback {
            void onPicked(List<String> paths);
        }

        String mimeType;
        int maxCount;
        /**
         * Set by start before the fragment is added; read later in pick and onActivityResult.
         */
        Callback callback;

        void pick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(mimeType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The picker may still return more items than maxCount, so onActivityResult trims the
            // list.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            try {
                startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("没有可用的相册");
                // With no picker app, the fragment removes itself and no callback is made.
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A multi-select result comes back in ClipData, while a single pick may arrive
                // only through getData, so both are checked.
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // Stops at maxCount: 5 picked with maxCount 3 keeps the first 3.
                    for (int i = 0; i < clip.getItemCount() && uris.size() < maxCount; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            final Callback cb = callback;
            if (uris.isEmpty() || cb == null) {
                finish();
                return;
            }
            // Captured now because the copy runs after the fragment has been removed, and
            // requireContext throws once it is detached.
            final ContentResolver resolver = requireContext().getContentResolver();
            final File dir = requireContext().getCacheDir();
            finish();
            Observable.fromCallable(() -> copyAll(resolver, dir, uris))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(paths -> {
                        // An empty result is not reported. A failed open or copy goes to the error
                        // handler and shows a toast instead.
                        if (!paths.isEmpty()) {
                            cb.onPicked(paths);
                        }
                    }, e -> ToastUtils.showShort("读取文件失败"));
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        private static List<String> copyAll(ContentResolver resolver, File dir, List<Uri> uris) throws Exception {
            List<String> paths = new ArrayList<>();
            // One timestamp for the whole batch plus the index keeps names unique within a pick,
            // for example pick_<stamp>_0.jpg and pick_<stamp>_1.jpg.
            long stamp = System.currentTimeMillis();
            for (int i = 0; i < uris.size(); i++) {
                Uri uri = uris.get(i);
                // The extension comes from the uri's MIME type, so image/jpeg gives jpg. A type
                // with no known extension leaves the name without one.
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
                File out = new File(dir, "pick_" + stamp + "_" + i + (ext == null ? "" : "." + ext));
                // try-with-resources closes both streams even when a read or write throws, and
                // that exception ends the whole batch.
                try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
                paths.add(out.getAbsolutePath());
            }
            return paths;
        }
    }
}
