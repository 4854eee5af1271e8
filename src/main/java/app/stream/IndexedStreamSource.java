/*
 * Pairs one input stream with its position so that a loader can find the stream that follows it,
 * and reports its length as the largest long value.
 */
package app.stream;

import channel.DataChannel;
import channel.InputStreamChannel;
import core.Rank;

import java.io.InputStream;

public class IndexedStreamSource implements ChannelSource {

    private final Rank INSTANCE;
    private final InputStream stream;
    private final int index;

    public IndexedStreamSource(Rank INSTANCE, InputStream stream, int index) {
        this.INSTANCE = INSTANCE;
        this.stream = stream;
        this.index = index;
    }

    @Override
    public DataChannel getChannel() {
        // Every call wraps the same stream in a new channel object.
        return new InputStreamChannel(stream);
    }

    public int getIndex() {
        return index;
    }

    // The length of a stream is not known in advance.
    @Override
    public long getLength() {
        return Long.MAX_VALUE;
    }

}
