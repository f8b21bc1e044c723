/*
 * Element-free annotation; without @Retention it is invisible to runtime reflection.
 */
package unnamed;

public @interface MarkerAnnotation {}
