// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions), which no reachable registry serves.
package com.tbruyelle.rxpermissions;

/** The answer for one requested permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
