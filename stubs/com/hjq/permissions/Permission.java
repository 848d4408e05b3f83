// Stand-in for XXPermissions' permission names.
package com.hjq.permissions;

public final class Permission {
    public static final String READ_PHONE_STATE = android.Manifest.permission.READ_PHONE_STATE;
}
