// Stand-in for io.flutter.plugin.common.MethodChannel: a named channel between the app and the Dart stand-in.
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {
    private final DartExecutor messenger;
    private MethodCallHandler handler;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
        if (handler != null) {
            messenger.onHandlerSet(this);
        }
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.onPlatformCall(new MethodCall(method, arguments), callback);
    }

    /**
     * Delivers a call from the Dart side to the handler, as the engine would; the reply goes to
     * result (may be null when the Dart side ignores it). Without a handler the call gets
     * notImplemented.
     */
    public void deliver(MethodCall call, Result result) {
        Result reply = result != null ? result : NO_REPLY;
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }

    private static final Result NO_REPLY = new Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
