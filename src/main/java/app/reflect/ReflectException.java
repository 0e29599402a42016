/*
 * Unchecked failure of reflective access to the project's own classes.
 */
package app.reflect;

public class ReflectException extends RuntimeException {
}
