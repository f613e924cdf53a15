/*
 * Callbacks PermissionsManager calls with the outcome of a permission request.
 */
package com.dralero.jnmdi.zthirdparty.chat.runtimepermissions;

/**
 * 描    述：权限请求结果
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
