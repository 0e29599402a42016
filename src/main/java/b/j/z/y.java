/*
 * A slot type of a realizer configuration.
 */
package b.j.z;

public interface y {
}
