/*
 * Checks five dangerous permissions and asks the system, in one request, only for those not yet
 * granted. When all are already held, the PermissionGrant callback runs at once with
 * CODE_MULTI_PERMISSION. Otherwise no callback runs here, and the answer arrives through the
 * activity's onRequestPermissionsResult under that same code.
 */
package com.bx.bx_voice.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionUtils {
    /**
     * The same code is used for the direct callback and the system request, so a caller can match
     * both.
     */
    public static final int CODE_MULTI_PERMISSION = 100;

    /** 应用需要的危险权限 */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_PHONE_STATE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 一次申请所有尚未授予的权限；都已授予时直接回调 grant
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> notGranted = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
        } else {
            // The sized array yields a String[] of only the missing permissions, e.g. just
            // RECORD_AUDIO when the other four are held.
            ActivityCompat.requestPermissions(activity, notGranted.toArray(new String[notGranted.size()]), CODE_MULTI_PERMISSION);
        }
    }
}
