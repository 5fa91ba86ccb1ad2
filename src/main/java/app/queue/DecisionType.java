/*
 * Holds only a name, which toString returns, so the marker prints readably.
 */
package app.queue;

/** A named marker value (DecisionConstants.noDecision). */
public final class DecisionType {
    public final String name;

    public DecisionType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
