package parsers;

/** The one reader that app.message.SimpleExtractorFactory offers for every stream. */
public final class DismissClickListener implements media.BillingResult {
}
