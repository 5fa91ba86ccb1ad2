package option;

/**
 * Something that can be switched on or off; setEnabled returns the same object for chaining.
 */
public interface Configurable {
    Configurable setEnabled(boolean enabled);
}
