package suppliers;

/** Gives a value on each call (app.push.RandomTokenSupplier). */
public interface ValueSource {
    Object get();
}
