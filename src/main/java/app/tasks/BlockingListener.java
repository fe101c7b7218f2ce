/*
 * Either callback counts the single latch down, releasing every thread blocked in await; later
 * calls find the count at zero and change nothing.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

/**
 * Listeners which unblocks when complete.
 */
final class BlockingListener implements AwaitListener {
    private final CountDownLatch latch = new CountDownLatch(1);

    BlockingListener() {
    }

    @Override
    public final void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }

    /**
     * Awaits for Latch
     */
    public final void await() throws InterruptedException {
        latch.await();
    }
}
