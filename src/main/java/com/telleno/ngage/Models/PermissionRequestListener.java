/*
 * Callback contract for asking for a permission, either by name or by request code.
 */
package com.telleno.ngage.Models;

public interface PermissionRequestListener {
    void requestPermission(String permissionName);

    void requestPermission(int requestCode, String name);
}
