/*
 * Reports and switches the torch state through two methods.
 */
package app.scan;

public interface TorchControl {
    boolean isTorchOn();
    void enableTorch(boolean on);
}
