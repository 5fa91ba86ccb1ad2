package loading;

/** What a load carried, as told to a Subscription's onLoadError (app.push.ErrorHandler); no member is read. */
public final class LoadData {
}
