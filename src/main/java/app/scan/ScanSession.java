/*
 * Two lifecycle operations for a scan: pause and release.
 */
package app.scan;

public interface ScanSession {
    void pause();

    void release();
}
