package channel;

import java.nio.channels.ReadableByteChannel;

public interface DataChannel extends ReadableByteChannel {
}
