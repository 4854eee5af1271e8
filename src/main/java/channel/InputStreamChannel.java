package channel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

/** Reads from the given stream. */
public class InputStreamChannel implements DataChannel {
    private final ReadableByteChannel channel;

    public InputStreamChannel(InputStream stream) {
        channel = Channels.newChannel(stream);
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        return channel.read(dst);
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}
