/*
 * Asks the system for every permission the app's manifest requests that is not yet granted, and
 * reports the outcome to a PermissionsResultAction. Actions wait in a shared list between the
 * request and the Activity forwarding its permission result to notifyPermissionsChange. Both
 * public methods are synchronized on the one shared instance.
 */
package com.dralero.jnmdi.zthirdparty.chat.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：申请清单中声明而尚未授予的权限
 */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();
    /**
     * Actions still waiting for a result; each system reply answers and then drops all of them at
     * once.
     */
    private final List<PermissionsResultAction> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                for (String permission : requested) {
                    // For example, if the manifest lists CAMERA and INTERNET and only CAMERA is
                    // ungranted, only CAMERA is requested.
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Nothing to ask for: the action is answered at once and never queued.
        if (missing.isEmpty()) {
            action.onGranted();
        } else {
            pending.add(action);
            // The request code is always 1 and is not checked on the way back, so any result
            // passed to notifyPermissionsChange is applied to every pending action.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        for (PermissionsResultAction action : pending) {
            // With empty arrays granted stays false and the loop does not run, so that action gets
            // neither callback.
            boolean granted = permissions.length > 0 && grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    // onDenied fires once per refused permission, so a single action can hear
                    // several denials and then no onGranted.
                    action.onDenied(permissions[i]);
                }
            }
            if (granted) {
                action.onGranted();
            }
        }
        // Cleared after the loop rather than inside it, so every action queued before this call is
        // answered exactly once.
        pending.clear();
    }
}
