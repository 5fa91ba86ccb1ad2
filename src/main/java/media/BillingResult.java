package media;

/** A stream reader that a ViewLifecycleOwner offers for a uri (app.message's factories). */
public interface BillingResult {
}
