// Stand-in for io.flutter.embedding.engine.dart.DartExecutor and the absent Dart program it runs.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Dart side: once running, it sends "201" (connected) to every channel whose handler is
 * set; it answers "111" (encode) and "112" (decode) with the text unchanged, since the stand-in
 * server speaks plain JSON, and every other call with notImplemented. Replies arrive on the main
 * looper, as the engine's do.
 */
public class DartExecutor {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<MethodChannel> channels = new ArrayList<>();
    private boolean running;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (running) {
            return;
        }
        running = true;
        for (MethodChannel channel : channels) {
            sendConnected(channel);
        }
    }

    /** Called by a channel whose handler was just set. */
    public void onHandlerSet(MethodChannel channel) {
        if (!channels.contains(channel)) {
            channels.add(channel);
        }
        if (running) {
            sendConnected(channel);
        }
    }

    private void sendConnected(MethodChannel channel) {
        main.post(() -> channel.deliver(new MethodCall("201", null), null));
    }

    /** A call from the platform side to the Dart program. */
    public void onPlatformCall(MethodCall call, MethodChannel.Result result) {
        if (result == null) {
            return;
        }
        main.post(() -> {
            if ("111".equals(call.method) || "112".equals(call.method)) {
                result.success(call.arguments);
            } else {
                result.notImplemented();
            }
        });
    }

    /** The program's entry point; the stand-in program has only its default one. */
    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
