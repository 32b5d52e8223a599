/*
 * requestPermission checks each permission and calls the listener at once if all are already held.
 * Otherwise it adds a headless RequestFragment carrying the missing ones to the activity. That
 * fragment asks in onStart. In its result callback it clears its state, removes itself and calls
 * the listener only when every answer is a grant.
 */
package com.bratatro.wukong.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runs an action once the user has granted every permission it needs (asks for the missing ones). */
public class PermissionUtils {
    /**
     * Holds one shared instance, created when Instance is first used.
     */
    public static class Instance {
        public static final PermissionUtils permissionUtils = new PermissionUtils();
    }

    public interface OnGrantedListener {
        void onGranted();
    }

    public void requestPermission(Context context, OnGrantedListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED && !missing.contains(p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        // Reaching here requires context to be a FragmentActivity, because the cast below fails
        // for any other kind.
        RequestFragment f = new RequestFragment();
        f.listener = listener;
        f.permissions = missing.toArray(new String[0]);
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, "permission").commitAllowingStateLoss();
    }

    /** Headless fragment that asks and answers once. */
    public static class RequestFragment extends Fragment {
        OnGrantedListener listener;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // An empty result array, as happens when the request is interrupted, counts as not
            // granted.
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            OnGrantedListener l = listener;
            // Clearing the fields first means a later onStart asks nothing, and a refusal never
            // calls back.
            permissions = null;
            listener = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all && l != null) l.onGranted();
        }
    }
}
