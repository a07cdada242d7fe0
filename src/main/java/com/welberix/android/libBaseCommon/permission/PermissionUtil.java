/*
 * requestRxPermissions checks each permission and reports success at once when all are held.
 * Otherwise a FragmentActivity gets a headless RequestFragment carrying the permissions and
 * listener, which asks in onCreate, maps the result to one listener call and removes itself. Any
 * other Activity gets a plain system request whose result goes to that activity, not to the
 * listener.
 */
package com.welberix.android.libBaseCommon.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Runtime permission request. Granted permissions report success at once; otherwise the system
 * dialog is shown (through a headless fragment that receives the result) and a denial is
 * reported as failed, or as refused when the user chose not to be asked again.
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    /**
     * The activity argument is not kept; each request passes its own.
     */
    public PermissionUtil(Activity activity) {
    }

    public void requestRxPermissions(String[] permissions, Activity activity, rxPermissionsListener listener) {
        // Starts true, so an empty array counts as granted and reports success.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionSuccess();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissions = permissions;
        fragment.mListener = listener;
        // Committing now runs the fragment's onCreate, and with it the request, before this method
        // returns.
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {

        String[] mPermissions;
        rxPermissionsListener mListener;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are not saved, so a fragment recreated by the system has none and only
            // removes itself.
            if (mPermissions == null) {
                remove();
            } else {
                requestPermissions(mPermissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean refused = false;
            // An empty result, as for an interrupted request, counts as a failure.
            boolean failed = grantResults.length == 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    failed = true;
                    // A denied permission with no rationale to show marks the request refused, the
                    // case of a user who chose not to be asked again.
                    refused |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (mListener != null) {
                // Refused wins over failed: e.g. one permission denied for good and another merely
                // denied reports refused.
                if (refused) {
                    mListener.permissionRefused();
                } else if (failed) {
                    mListener.permissionFailed();
                } else {
                    mListener.permissionSuccess();
                }
            }
            remove();
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public interface rxPermissionsListener {
        void permissionSuccess();

        void permissionFailed();

        void permissionRefused();
    }
}
