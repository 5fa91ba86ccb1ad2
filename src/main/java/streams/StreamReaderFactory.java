package streams;

import java.util.List;

/** Makes the payload readers of a StreamTrack for the given formats (an empty list: defaults only). */
public final class StreamReaderFactory {
    public final List<?> formats;

    public StreamReaderFactory(List<?> formats) {
        this.formats = formats;
    }
}
