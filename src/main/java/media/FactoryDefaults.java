package media;

import java.lang.reflect.Constructor;

/** Defaults of the reader factories of app.message. */
public final class FactoryDefaults {
    /** The reader types in the order they are tried; its readers (MidiExtractorFactory) only read it. */
    public static final int[] TYPES = {};

    private FactoryDefaults() {
    }

    /** An optional reader that is loaded by name. */
    public static final class DismissClickListener {
        private DismissClickListener() {
        }

        /** Looks up the optional reader's constructor; its class may be absent. */
        public interface Listener {
            Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException;
        }
    }
}
