package callbacks;

/** app.push.Callbacks.Action under the package the Kotlin actions and comrepository give it. */
public interface Action {
    interface Invocable extends app.push.Callbacks.Action.Invocable {
    }
}
