/*
 * Reads and writes the app's settings in one private SharedPreferences file through a lazily
 * created singleton. Every getter supplies a default for a missing key, and every setter opens an
 * editor, writes one value and commits synchronously, so the value is on disk when the setter
 * returns. Per-camera settings build their keys from a prefix shared by a getter and a setter, so
 * a renamed prefix must change in both.
 */
package ru.sytator.mobile.sytator.utils.pref;

import app.camera.listeners.StreamProtocol;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import ru.sytator.mobile.sytator.custom.SYTATORApplication;
import ru.sytator.mobile.sytator.ui.camera.VideoStreamType;

/**
 * Single store over one SharedPreferences file. Per-camera keys append the id to a prefix, so id
 * 42 gives timeZoneId_42.
 */
public final class PreferencesController {
   /**
    * Null until the first getInstance call; being public, it can also be read or replaced
    * directly.
    */
   public static volatile PreferencesController instance;
   public static final String PREFS_NAME;
   /**
    * Public, so callers such as tests can edit or clear the whole file; every accessor below goes
    * through it.
    */
   public final SharedPreferences preferences;

   static {
      StringBuilder nameBuilder = new StringBuilder();
      nameBuilder.append(PreferencesController.class.getCanonicalName());
      nameBuilder.append(".storage");
      // The name is the canonical class name plus ".storage", for example
      // ru.sytator.mobile.sytator.utils.pref.PreferencesController.storage.
      PREFS_NAME = nameBuilder.toString();
   }

   public PreferencesController(SYTATORApplication sytaTorApplication) {
      // Mode 0 is MODE_PRIVATE.
      this.preferences = sytaTorApplication.getApplicationContext().getSharedPreferences(PREFS_NAME, 0);
   }

   /**
    * Double-checked locking. Because instance is volatile, other threads see a fully built object.
    */
   public static PreferencesController getInstance() {
      if (instance == null) {
         synchronized (PreferencesController.class) {
            if (instance == null) {
               // The application instance must be set before the first call, because the
               // constructor dereferences it.
               instance = new PreferencesController(SYTATORApplication.instance);
            }
         }
      }

      return instance;
   }

   public String getAuthType() {
      // Returns an empty string when no auth type was stored.
      return this.preferences.getString("authType", "");
   }

   /**
    * Pairs with saveTimeZoneIdForCamera, which writes the same "timeZoneId_" + id key.
    */
   public String getTimeZoneIdForCamera(String id) {
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append("timeZoneId_");
      keyBuilder.append(id);
      // Without a stored value, this fixed zone id is returned.
      return this.preferences.getString(keyBuilder.toString(), "Europe/Moscow");
   }

   public StreamProtocol getVideoStreamMode(String id) {
      String key = "videoStreamMode_" + id;
      // A missing key reads as code 0, so the loop returns the protocol whose code is 0 when one
      // exists; if codes repeat, the order of values() decides.
      int code = this.preferences.getInt(key, 0);

      // The stored code is matched against each protocol's code. A missing or unknown code falls
      // back to RTMP.
      for (StreamProtocol protocol : StreamProtocol.values()) {
         if (protocol.code == code) {
            return protocol;
         }
      }

      return StreamProtocol.RTMP;
   }

   public void setAuthType(String authType) {
      // commit writes synchronously and blocks until the file is written.
      this.preferences.edit().putString("authType", authType).commit();
   }

   /**
    * Takes the player before the id, the reverse of savePlayerForCamera, which forwards here; the
    * key is the one getPlayerForCamera reads.
    */
   public void setCameraPlayer(int player, String id) {
      Editor editor = this.preferences.edit();
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append("cameraPlayer_");
      keyBuilder.append(id);
      editor.putInt(keyBuilder.toString(), player).commit();
   }

   /**
    * Writes the key that getTimeZoneIdForCamera reads.
    */
   public void saveTimeZoneIdForCamera(String id, String timeZoneId) {
      Editor editor = this.preferences.edit();
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append("timeZoneId_");
      keyBuilder.append(id);
      editor.putString(keyBuilder.toString(), timeZoneId).commit();
   }

   public void setVideoStreamMode(String id, StreamProtocol mode) {
      this.preferences.edit().putInt("videoStreamMode_" + id, mode.code).commit();
   }

   public void setAppFeedbackReadyToShow(boolean ready) {
      this.preferences.edit().putBoolean("app_feedback_ready_to_show", ready).commit();
   }

   /**
    * Stores whatever long the caller passes under "activeDays_" + id, the key
    * getLastTimeForGetActiveDays reads; setLastTimeForGetActiveDays passes a time here.
    */
   public void setActiveDays(long activeDays, String id) {
      Editor editor = this.preferences.edit();
      StringBuilder keyBuilder = new StringBuilder();
      keyBuilder.append("activeDays_");
      keyBuilder.append(id);
      editor.putLong(keyBuilder.toString(), activeDays).commit();
   }

   /**
    * When the recorded days of the camera were last asked for (kept under "activeDays_" + id).
    * Older versions stored an int there; it is read and stored again as a long.
    */
   public long getLastTimeForGetActiveDays(String id) {
      String key = "activeDays_" + id;
      try {
         // SharedPreferences.getLong throws ClassCastException when the key holds a value of
         // another type, which sends an int entry into the catch.
         return this.preferences.getLong(key, 0L);
      } catch (ClassCastException exception) {
         // -1 marks the int as absent, so a stored int of -1 also reads as 0.
         int legacyValue = this.preferences.getInt(key, -1);
         if (legacyValue == -1) {
            return 0L;
         }
         // Rewriting the value as a long sends later calls down the getLong path: a stored int
         // 1700 becomes long 1700 and 1700 is returned.
         setActiveDays(legacyValue, id);
         return legacyValue;
      }
   }

   public void setLastTimeForGetActiveDays(String id, long time) {
      setActiveDays(time, id);
   }

   /**
    * Player of the camera: 0 the software player, 1 (the default) the hardware one.
    */
   public int getPlayerForCamera(String id) {
      // Reads the key that setCameraPlayer writes.
      return this.preferences.getInt("cameraPlayer_" + id, 1);
   }

   public void savePlayerForCamera(String id, int player) {
      setCameraPlayer(player, id);
   }

   /**
    * The stream type of the camera, kept under the same key and codes as getVideoStreamMode.
    */
   public VideoStreamType getVideoStreamTypeForCamera(String id) {
      // Every protocol other than HLS, including the RTMP fallback for unknown codes, reads as
      // RTMP.
      return getVideoStreamMode(id) == StreamProtocol.HLS ? VideoStreamType.HLS : VideoStreamType.RTMP;
   }

   public void saveVideoStreamTypeForCamera(String id, VideoStreamType type) {
      // Every type except HLS is stored as RTMP's code, so only HLS and RTMP survive a save and
      // read.
      setVideoStreamMode(id, type == VideoStreamType.HLS ? StreamProtocol.HLS : StreamProtocol.RTMP);
   }

   /**
    * The user's own time zone, sent with a camera's new name.
    */
   public String getUserTimeZoneId() {
      // Unlike the per-camera zones, this key has no setter in this class.
      return this.preferences.getString("timezone_id", "Europe/Moscow");
   }

   public boolean isUserRejectedPermissionTwoTimes() {
      return this.preferences.getBoolean("user_reject_permission", false);
   }

   public void setUserRejectedPermissionTwoTimes(boolean rejected) {
      this.preferences.edit().putBoolean("user_reject_permission", rejected).commit();
   }

   public void setUserClickedShowLaterAppFeedback(boolean clicked) {
      this.preferences.edit().putBoolean("app_feedback_show_later_clicked", clicked).commit();
   }

   /**
    * The events list and the camera list keep separate zones, each defaulting to the same fixed
    * zone id as the per-camera setting.
    */
   public String getTimeZoneIdForEventsList() {
      return this.preferences.getString("for_all_events_list", "Europe/Moscow");
   }

   public void saveTimeZoneIdForEventsList(String timeZoneId) {
      this.preferences.edit().putString("for_all_events_list", timeZoneId).commit();
   }

   public String getTimeZoneIdForAllCameras() {
      return this.preferences.getString("for_all_cameras", "Europe/Moscow");
   }

   public void saveTimeZoneIdForAllCameras(String timeZoneId) {
      this.preferences.edit().putString("for_all_cameras", timeZoneId).commit();
   }

   /**
    * 0 means no camera list has been fetched yet; the other timestamp getters below use 0 the same
    * way.
    */
   public long getLastTimeGetCameras() {
      return this.preferences.getLong("last_time_get_cameras", 0L);
   }

   public void setLastTimeGetCameras(long time) {
      this.preferences.edit().putLong("last_time_get_cameras", time).commit();
   }

   public long getLastTimeForGetAlertsAllCameras() {
      return this.preferences.getLong("last_time_for_get_alerts", 0L);
   }

   public void setLastTimeForGetAlertsAllCameras(long time) {
      this.preferences.edit().putLong("last_time_for_get_alerts", time).commit();
   }

   public int getCamerasCount() {
      return this.preferences.getInt("user_cameras_count", 0);
   }

   public void setCamerasCount(int count) {
      this.preferences.edit().putInt("user_cameras_count", count).commit();
   }

   public boolean isGridTypeCamerasList() {
      return this.preferences.getBoolean("grid_type_cameras_list", false);
   }

   public void setGridTypeCamerasList(boolean grid) {
      this.preferences.edit().putBoolean("grid_type_cameras_list", grid).commit();
   }

   /**
    * Until the first camera list is loaded the user counts as having more than one camera.
    */
   public boolean isUserHasMoreOneCamera() {
      return this.preferences.getBoolean("user_has_more_one_camera", true);
   }

   public void setUserHasMoreOneCamera(boolean moreOne) {
      this.preferences.edit().putBoolean("user_has_more_one_camera", moreOne).commit();
   }

   /**
    * The feedback prompt keeps its state in four keys: ready to show, show-later clicked, already
    * shown and last show time, each with its own getter and setter.
    */
   public boolean isAppFeedbackReadyToShow() {
      return this.preferences.getBoolean("app_feedback_ready_to_show", false);
   }

   public boolean getUserClickedShowLaterAppFeedback() {
      return this.preferences.getBoolean("app_feedback_show_later_clicked", false);
   }

   public boolean isAppFeedbackAlreadyShown() {
      return this.preferences.getBoolean("app_feedback_already_shown", false);
   }

   public void setAppFeedbackAlreadyShown(boolean shown) {
      this.preferences.edit().putBoolean("app_feedback_already_shown", shown).commit();
   }

   public long getLastTimeShowFeedBack() {
      return this.preferences.getLong("app_feedback_last_show_time", 0L);
   }

   public void setLastTimeShowFeedBack(long time) {
      this.preferences.edit().putLong("app_feedback_last_show_time", time).commit();
   }

   // ---- add-camera wizard: home Wi-Fi and the user's time zone

   /** Saved (encrypted) password of the Wi-Fi network ssid; empty when none is saved. */
   public String getWifiPass(String ssid) {
      // Each network has its own key, so a null ssid reads "wifi_pass_null"; the value comes back
      // exactly as setWifiPass stored it, still encrypted.
      return this.preferences.getString("wifi_pass_" + ssid, "");
   }

   public void setWifiPass(String ssid, String encryptedPass) {
      this.preferences.edit().putString("wifi_pass_" + ssid, encryptedPass).commit();
   }

   /** Name of the Wi-Fi network last used to add a camera, else defaultName. */
   public String getLastWifiName(String defaultName) {
      // The caller's default is returned unchanged when no network was saved, so it may be null.
      return this.preferences.getString("last_wifi_ssid", defaultName);
   }

   public void setLastWifiName(String ssid) {
      this.preferences.edit().putString("last_wifi_ssid", ssid).commit();
   }
}
