/*
 * Runs a task on a Handler's thread while the caller blocks until it finishes or a timeout passes.
 * postAndWait posts this wrapper and waits on its monitor, and run sets done and wakes the
 * waiters.
 */
package com.queue.library;

import android.os.Handler;
import android.os.SystemClock;

public final class BlockingRunnable implements Runnable {
    private final Runnable runnable;
    private boolean done;

    public BlockingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * 发布并等待线程执行完成
     */
    public boolean postAndWait(Handler handler, long timeout) {
        // If the handler refuses the post, the task never runs, so this returns false at once.
        if (!handler.post(this)) {
            return false;
        }

        synchronized (this) {
            // A timeout of zero or less waits with no limit.
            if (timeout > 0) {
                // Deadline on the uptime clock: a timeout of 500 at uptime 10000 gives 10500, and
                // each wakeup recomputes the remaining delay.
                long expirationTime = SystemClock.uptimeMillis() + timeout;
                while (!done) {
                    long delay = expirationTime - SystemClock.uptimeMillis();
                    if (delay <= 0) {
                        return false; //超出时又没有同步，返回false
                    }
                    try {
                        wait(delay);
                    } catch (InterruptedException ex) {}
                }
            } else {
                while (!done) {
                    try {
                        wait();
                    } catch (InterruptedException ignored) {}
                }
            }
        }
        return true;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            // This sits in finally, so the waiters are released even when the wrapped task throws.
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }
}
