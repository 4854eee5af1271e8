/*
 * Hands out stream sources by position, starting with the constructor's stream at position 1; each
 * later call looks up the position after the previous source.
 */
package app.stream;

import core.Rank;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class StreamLoader implements ChannelLoader {

    // Streams keyed by their position, starting at 1.
    private final Map<Integer, InputStream> streams = new HashMap<>();

    public StreamLoader(InputStream stream) {
        streams.put(1, stream);
    }

    @Override
    public ChannelSource loadNext(Rank INSTANCE, ChannelSource previous) {
        if (previous == null) {
            return new IndexedStreamSource(INSTANCE, streams.get(1), 1);
        }
        // The cast requires the previous source to be an IndexedStreamSource, so index 1 leads to
        // a lookup of 2.
        int index = ((IndexedStreamSource) previous).getIndex() + 1;
        InputStream stream = streams.get(index);
        if (stream != null) {
            return new IndexedStreamSource(INSTANCE, stream, index);
        }
        // A missing position gives null, as when only one stream was given.
        return null;
    }

}
