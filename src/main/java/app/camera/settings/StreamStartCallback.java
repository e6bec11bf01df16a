/*
 * Serves VideoSettingsFragment as both player listener and network callback. A playback error
 * switches the camera to HLS and asks for a new stream URL. The first frame hides the player
 * spinner, and change-request results hide the loading bar and show a success or failure message.
 * The other player events are ignored.
 */
package app.camera.settings;

import android.os.Handler;
import android.view.View;

import retrofit2.Call;

import app.camera.listeners.StreamProtocol;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.player.PlayerListener;
import app.prefs.AppPrefs;
import app.requests.FirmwareRequestMapper;
import app.tasks.DelayedRunnable;
import ru.sytator.mobile.sytator.api.SytatorRetrofitService;

public final class StreamStartCallback implements PlayerListener, ApiCallback {
   public final VideoSettingsFragment fragment;

   public StreamStartCallback(VideoSettingsFragment controller) {
      this.fragment = controller;
   }

   @Override
   public void onPrepared() {
   }

   @Override
   public void onStateChanged(int state, boolean playWhenReady) {
   }

   @Override
   public void onPaused() {
   }

   @Override
   public void onResumed() {
   }

   @Override
   public void onCompleted() {
   }

   @Override
   public void onReleased() {
   }

   @Override
   public void onPlaybackError() {
      // Without cameraInfo there is no devcode to key the preference or the request by, so nothing
      // is done.
      if (fragment.cameraInfo == null) {
         return;
      }
      // Switch this camera to HLS and request a fresh stream URL
      AppPrefs.getInstance().setStreamProtocol(fragment.cameraInfo.getDevcode(), StreamProtocol.HLS);
      String devcode = fragment.cameraInfo.getDevcode();
      FirmwareRequestMapper mapper = new FirmwareRequestMapper(fragment, 10, devcode);
      // The stored preference is switched to HLS, and this URL request passes HLS too.
      SytatorRetrofitService.getInstance().getStreamUrl(devcode, StreamProtocol.HLS, mapper);
      // new Handler() binds to the calling thread's looper; the runnable, built with code 20 and
      // this callback, runs 2000 ms later.
      new Handler().postDelayed(new DelayedRunnable(20, this), 2000L);
   }

   @Override
   public void onFirstFrame() {
      fragment.playerLoadingBar.setVisibility(View.GONE);
   }

   /**
    * A transport failure and an unsuccessful response both show the same string resource.
    */
   @Override
   public void onFailure(Call call, Throwable th) {
      fragment.loadingBar.setVisibility(View.GONE);
      fragment.showMessage(fragment.getResourceString(2131952664));
   }

   @Override
   public void onResponse(Call call, ApiResponse response) {
      fragment.loadingBar.setVisibility(View.GONE);
      if (response.raw.isSuccessful()) {
         fragment.showMessage(fragment.getResourceString(2131952665));
      } else {
         fragment.showMessage(fragment.getResourceString(2131952664));
      }
   }
}
