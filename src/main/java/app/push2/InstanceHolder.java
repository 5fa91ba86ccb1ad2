/*
 * Holds a single shared instance in a volatile static field, so a write from one thread is visible
 * to reads from others.
 */
package app.push2;

public final class InstanceHolder {

	public static volatile InstanceHolder instance;
}
