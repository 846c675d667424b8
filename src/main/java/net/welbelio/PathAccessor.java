/*
 * Each entity that implements this holds a path string and a saved pearl count. By default the
 * count setter does nothing and the getter returns zero.
 */
package net.welbelio;

public interface PathAccessor {
    String path$getPath();

    void path$setPath(String path);

    default void path$setSavedPearlCount(int count) {
    }

    default int path$getSavedPearlCount() {
        return 0;
    }
}
