package app.push;

import java.security.SecureRandom;

/** The random source of app.push's tokens (RandomTokenSupplier). */
public final class RandomHolder {
    public static final SecureRandom random = new SecureRandom();

    private RandomHolder() {
    }
}
