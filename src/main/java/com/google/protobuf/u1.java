package com.google.protobuf;

/**
 * Provides the full-runtime and lite map field schemas.
 */
final class u1 {

  /**
   * Null when MapFieldSchemaFull cannot be loaded or constructed, so full() may return null.
   */
  private static final s1_2 FULL_SCHEMA = loadSchemaForFullRuntime();
  private static final s1_2 LITE_SCHEMA = new t1_2();

  static s1_2 full() {
    return FULL_SCHEMA;
  }

  static s1_2 lite() {
    return LITE_SCHEMA;
  }

  private static s1_2 loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (s1_2) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
