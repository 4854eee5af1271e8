/*
 * Declares a source that opens a data channel and reports its length.
 */
package app.stream;

import channel.DataChannel;

import java.io.IOException;

public interface ChannelSource {

    DataChannel getChannel() throws IOException;

    long getLength();

}
