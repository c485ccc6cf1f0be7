package org.garrator.whataapp;

// Helper class to access the Manifest from the code.
public final class Manifest {
  public static final class permission {
    /**
     * Permission name for C2D messages, prefixed with the app package name.
     */
    public static final String C2D_MESSAGE = "org.garrator.whataapp.permission.C2D_MESSAGE";
  }
}
