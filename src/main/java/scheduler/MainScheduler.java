/*
 * Holds one HandlerScheduler bound to the main thread's looper, created when the class loads.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainScheduler {

    public static final HandlerScheduler mainScheduler = new HandlerScheduler(
            new Handler(Looper.getMainLooper()));

}
