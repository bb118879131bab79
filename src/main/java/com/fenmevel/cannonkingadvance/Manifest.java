/*
 * Holds the C2D_MESSAGE permission name as a constant that code can reference.
 */
package com.fenmevel.cannonkingadvance;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fenmevel.cannonkingadvance.permission.C2D_MESSAGE";
  }
}
