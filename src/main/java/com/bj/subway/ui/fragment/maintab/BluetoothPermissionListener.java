/*
 * Handles a dialog button for one of four clock or sign actions, chosen by the type code given at
 * construction. On click it dismisses the dialog. If Bluetooth is off, it clears the fragment's
 * two stored Bluetooth IPs and shows a toast, then dispatches on type either way. On Android 6.0
 * and later, types 1 and 2 call clockShang or clockXia only when the camera permission is granted,
 * and otherwise ask for camera and Bluetooth permissions instead. Types 3 and 4 call signIn
 * directly.
 */
package com.bj.subway.ui.fragment.maintab;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bj.subway.utils.ToastUtils;

class BluetoothPermissionListener implements DialogInterface.OnClickListener {
    final ClockFragment fragment;
    /**
     * Selects the action in onClick. 1 and 2 go through the camera check. 3 and 4 call signIn with
     * "1" or "2" as the first argument. Any other value does nothing beyond dismissal and the
     * Bluetooth check.
     */
    final int type;

    BluetoothPermissionListener(ClockFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // There is no return in this branch, so the chosen action still runs after the IPs are
        // cleared.
        if (!fragment.isBluetoothEnabled()) {
            fragment.shangBluetoothIp = null;
            fragment.xiaBluetoothIp = null;
            ToastUtils.show(fragment.getActivity(), "蓝牙未开启");
        }
        switch (type) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fragment.getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA, fragment.getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED ||
                            fragment.getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA, fragment.getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        fragment.clockShang("1");
                    } else {
                        // The action does not run on this path; the permission outcome is
                        // delivered to the fragment's onRequestPermissionsResult under
                        // PERMISSION_CAMERA.
                        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, ClockFragment.PERMISSION_CAMERA);
                    }
                } else {
                    fragment.clockShang("1");
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fragment.getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA, fragment.getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED ||
                            fragment.getActivity().getPackageManager().checkPermission(Manifest.permission.CAMERA, fragment.getActivity().getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        fragment.clockXia("1");
                    } else {
                        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN}, ClockFragment.PERMISSION_CAMERA);
                    }
                } else {
                    fragment.clockXia("1");
                }
                break;
            case 3:
                fragment.signIn("1", "1");
                break;
            case 4:
                fragment.signIn("2", "1");
                break;
        }

    }
}
