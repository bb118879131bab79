/*
 * Exposes a C2D_MESSAGE permission name string as a constant under this package.
 */
package com.ixsafen.GoogleCloudMessaging;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fenmevel.cannonkingadvance.permission.C2D_MESSAGE";
  }
}
