package com.nabinbhandari.android.permissions;

// Stand-in for the runtime-permission helper library's result handler (not served).

public abstract class PermissionHandler {

    public abstract void onGranted();
}
