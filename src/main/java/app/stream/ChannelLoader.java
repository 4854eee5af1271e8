/*
 * Declares a loader that yields the next channel source, given the previous one.
 */
package app.stream;

import core.Rank;

import java.io.IOException;

public interface ChannelLoader {

    ChannelSource loadNext(Rank INSTANCE, ChannelSource previous) throws IOException;

}
