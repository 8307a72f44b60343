/*
 * Declares the app's permission names as string constants, so code can refer to them without
 * repeating the literals.
 */
package com.lorletro.jinjin.pigeonracing;

public  final class Manifest {
  public final static class permission {
    public static final String JPUSH_MESSAGE = "com.lorletro.jinjin.pigeonracing.permission.JPUSH_MESSAGE";
    public static final String pigeonracing = "com.lorletro.jinjin.pigeonracing";
  }
}
