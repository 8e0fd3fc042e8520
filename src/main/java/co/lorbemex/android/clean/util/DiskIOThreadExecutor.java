package co.lorbemex.android.clean.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs disk work one task at a time on its own thread.
 */
public class DiskIOThreadExecutor implements Executor {
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        diskIO.execute(command);
    }
}
