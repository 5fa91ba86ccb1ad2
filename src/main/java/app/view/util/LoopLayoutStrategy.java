package app.view.util;

/**
 * A value supplier: get() hands out the value its implementer stands for.
 */
public interface LoopLayoutStrategy {
    Object get();
}
