/*
 * Permission names that ManifestChecker.checkPermissions requires the app to declare.
 */
package com.vivo.mobilead.util.permission;

public class RequiredPermissions {
    public static final String[] REQUIRED_PERMISSIONS = new String[] {};
}
