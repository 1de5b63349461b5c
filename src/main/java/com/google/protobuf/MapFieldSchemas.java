/*
 * Holds the two map field schemas as shared singletons. The lite schema is built directly, while
 * the full one is created by reflection and is null when that class or its no-argument constructor
 * cannot be loaded.
 */
package com.google.protobuf;

/**
 * Provides the full-runtime and lite map field schemas.
 */
final class MapFieldSchemas {

  private static final MapFieldSchema FULL_SCHEMA = loadSchemaForFullRuntime();
  private static final MapFieldSchema LITE_SCHEMA = new MapFieldSchemaLite();

  static MapFieldSchema full() {
    return FULL_SCHEMA;
  }

  static MapFieldSchema lite() {
    return LITE_SCHEMA;
  }

  private static MapFieldSchema loadSchemaForFullRuntime() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
