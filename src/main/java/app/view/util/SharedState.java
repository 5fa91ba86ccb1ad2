package app.view.util;

/** The state app.collections.ArrayOps may share (it only holds the field). */
public final class SharedState {
}
