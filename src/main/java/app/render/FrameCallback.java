package app.render;

/**
 * Frame hooks, with onFrameStart for a frame coming before its onFrameEnd.
 */
public interface FrameCallback {

    /**
     * Called at the start of a frame
     */
    void onFrameStart();

    /**
     * Called at the end of a frame
     */
    void onFrameEnd();

}
