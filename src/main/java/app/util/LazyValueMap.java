/*
 * A read-only map whose values are computed from the key on each get.
 */
package app.util;

public abstract class LazyValueMap {
    public abstract Object get(Object key);
}
