/*
 * Timer task armed by scheduleSearchStop to end an SDK device search once its delay expires. If
 * the helper still flags a search, it stops the search through INetSDK when the handle is nonzero,
 * resets the handle to 0, clears the flag and calls the callback. Otherwise it does nothing, and
 * the callback is not called.
 */
package app.camera;

import network.NetHandle;

import com.company.NetSDK.INetSDK;

import java.util.TimerTask;

public final class SearchStopTask extends TimerTask {

    public final NetSdkHelper helper;
    public final Callback callback;

    public SearchStopTask(NetSdkHelper helper, Callback callback) {
        super();
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        NetSdkHelper helper = this.helper;
        if (helper.searching) {

            NetHandle searchhandle = helper.searchHandle;
            long searchHandle = searchhandle.handle;
            if (searchHandle != 0L) {
                INetSDK.StopSearchDevices(searchHandle);
                searchhandle.handle = 0L;
            }

            helper.searching = false;
            this.callback.onDone();
        }
    }

}
