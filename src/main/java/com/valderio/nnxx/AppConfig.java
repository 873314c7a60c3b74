/*
 * Compile-time build constants. Being static final primitives and strings, they are inlined into
 * the code that reads them, so changing one needs that code recompiled.
 */
package com.valderio.nnxx;

public final class AppConfig {
  public static final boolean IS_DEBUG = false;

  public static final boolean ENABLE_LOG = false;

  public static final String APPLICATION_ID = "com.qksq.hxz";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 201;

  public static final String VERSION_NAME = "2.0.0";

  public static final String CHANNEL = "pt_360";

}
