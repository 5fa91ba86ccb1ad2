/*
 * Provides the FLAC extractor constructor through reflection, only when the FLAC extension's
 * native library reports itself available, and also forwards a callback to onItemTransition.
 */
package app.push;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class FlacExtractorLoader implements Callbacks.Action.Invocable, extraction.ExtensionLoaders.Loader.ConstructorProvider {
    /**
     * Returns the builder's whole contents, including any text it already held, with text and then
     * suffix appended.
     */
    public static String appendAndBuild(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Constructor createConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Boolean.TRUE.equals treats a null or non-Boolean result from isAvailable as unavailable.
        // A missing extension class makes Class.forName throw ClassNotFoundException to the
        // caller.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null))) {
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(extraction.StreamExtractor.class).getConstructor(Integer.TYPE);
        }
        // Null tells the caller that FLAC extraction is unavailable, so callers must check for it.
        return null;
    }

    public FlacExtractorLoader() {}

    public FlacExtractorLoader(Subscription.Owner owner, com.google.android.exoplayer2.rywrmydksWekLqKHhPmNEoacZiWqqEBK_2 item, int i) {}

    @Override
    public void invoke(Object obj) {
        ((Subscription) obj).onItemTransition();
    }
}
