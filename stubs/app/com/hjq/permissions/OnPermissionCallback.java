/* Stand-in for XXPermissions (com.hjq.permissions): what a permission request reports. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some or all of the permissions are granted; all tells whether every one is. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never tells whether the user refused for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
