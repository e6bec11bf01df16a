/*
 * Exercises adding a camera from the main screen under Robolectric, against the CloudStub server
 * and the AddCameraSupport device helpers. Each test starts from a new account's main activity,
 * drives the UI by clicking views and idling the main looper, and waits with CloudStub.await
 * wherever the app answers asynchronously. Screens started for a result are rebuilt by hand from
 * the recorded intent, and their results are handed back to the main activity. The QR scanner,
 * serial check, ONVIF and RTSP dialogs and the full Wi-Fi wizard are checked in turn.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.TimeZone;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDKDEV_NTP_CFG;
import com.company.NetSDK.SDKDEV_WLAN_INFO;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraActivity;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraSupport;
import ru.sytator.mobile.sytator.ui.addcamera.CameraAddActivityQR;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.IPLoginModule;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.SetupPrefsModule;

/** Adding a camera from the main screen: by QR code (camera list) and ONVIF / RTSP (profile). */
@RunWith(RobolectricTestRunner.class)
public class AddCameraFromMainTest {

    static {
        // Reading a static field makes the JVM initialise CloudStub once, before setUp or any test
        // of this class runs.
        CloudStub.SERVER.getClass();
    }

    /**
     * Replaced in setUp for every test, so no test sees another's activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so the launcher flow starts from the state freshStart
        // leaves.
        MainScreenSupport.freshStart();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity exists, so any check for CAMERA permission in the scanner
        // flow finds it already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity = MainScreenSupport.newAccountFromLauncher();
    }

    @After
    public void tearDown() {
        // The duration scale is process-wide static state; the Wi-Fi wizard test sets it to 0, and
        // without this reset later tests would run with animations off.
        ValueAnimator.setDurationScale(1f);
        CloudStub.endSession();
    }

    private static void idle() {
        // Runs every task already due on the main looper, so posted work such as fragment changes
        // and dialog shows is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the camera list: add camera, scan the QR code payload, the scanner's answer comes back. */
    private void scanQr(String payload) throws Exception {
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        // True only if the menu handled the add-camera item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.add_new_camera_item, 0));
        idle();
        // The camera list's add screen uses choose_add_camera_qr as its QR button; the profile
        // passes a different id.
        scanQr(R.id.choose_add_camera_qr, payload);
    }

    /** The add screen's QR button, then the scanner reads the payload and answers. */
    private void scanQr(int qrButton, String payload) throws Exception {
        activity.findViewById(qrButton).performClick();
        idle();
        // getNext consumes the recorded intent, so later peeks see only activities started after
        // this one.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraAddActivityQR.class.getName(), scanner.getComponent().getClassName());

        // The scanner is built from the very intent the main activity sent, and setup drives it to
        // the resumed state.
        CameraAddActivityQR qr = Robolectric.buildActivity(CameraAddActivityQR.class, scanner).setup().get();
        Camera camera = Camera.open();
        // A blank 16-byte frame holds no code, so the scanner must keep running.
        qr.onPreviewFrame(new byte[16], camera);
        assertFalse(qr.isFinishing());
        // A frame carrying the encoded payload makes the scanner finish with RESULT_OK.
        qr.onPreviewFrame(AddCameraSupport.qrFrame(payload, camera), camera);
        assertTrue(qr.isFinishing());
        ShadowActivity scan = shadowOf(qr);
        assertEquals(Activity.RESULT_OK, scan.getResultCode());
        // The scanner's result is passed back as the answer to the original request intent, as if
        // the user had returned from it.
        shadowOf(activity).receiveResult(scanner, scan.getResultCode(), scan.getResultIntent());
        idle();
    }

    private Intent awaitWizard() {
        // The serial check answers asynchronously, so this polls with a peek that does not
        // consume, then takes the intent with get.
        CloudStub.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent wizard = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddCameraActivity.class.getName(), wizard.getComponent().getClassName());
        return wizard;
    }

    @Test
    public void qrCodeOfANewCameraOpensTheWizard() throws Exception {
        // the new account's empty list offers to add a camera
        RecyclerView list = activity.findViewById(R.id.cameras_rv);
        // Waits until the empty list shows its placeholder row with the add-first-camera button.
        CloudStub.await(() -> shownNames().isEmpty() && list.getChildAt(0).findViewById(R.id.add_first_camera_btn) != null);
        list.getChildAt(0).findViewById(R.id.add_first_camera_btn).performClick();
        idle();
        scanQr(R.id.choose_add_camera_qr, "{\"SN\":\"SN9000F01\",\"SC\":\"AB12CD\"}");
        Intent wizard = awaitWizard();
        // The payload reaches the wizard verbatim, while the model name and the ethernet flag come
        // from the server's answer for this serial.
        assertEquals("{\"SN\":\"SN9000F01\",\"SC\":\"AB12CD\"}", wizard.getStringExtra("data_start_add_new_camera"));
        assertEquals("TC-100 Уличная", wizard.getStringExtra("camera_model_name"));
        assertTrue(wizard.getBooleanExtra("camera_has_ethernet", false));
        // back on the camera list
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_activity_container) instanceof MainCamerasFragment);
    }

    @Test
    public void serialCheckCodes() throws Exception {
        // 201: the camera must be reset first; the wizard opens once the user agrees
        scanQr("{\"SN\":\"SN9000F02\",\"SC\":\"XY\"}");
        // Code 201 shows a reset prompt, and the wizard is started only after its OK button.
        CloudStub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reset = ShadowDialog.getLatestDialog();
        reset.findViewById(R.id.reset_cam_ok_btn).performClick();
        Intent wizard = awaitWizard();
        assertEquals("TC-20 Мини", wizard.getStringExtra("camera_model_name"));
        assertFalse(wizard.getBooleanExtra("camera_has_ethernet", true));

        // 400: a camera already on an account
        scanQr("{\"SN\":\"SN1001A01\",\"SC\":\"XY\"}");
        // Comparing against the reset dialog makes this wait for a new dialog rather than match
        // the old one.
        CloudStub.await(() -> ShadowDialog.getLatestDialog() != reset && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.already_added_title);
        assertEquals("Камера уже добавлена", title.getText().toString());
        // awaitWizard consumed the earlier wizard intent, so null here means the already-added
        // camera started nothing.
        assertTrue(shadowOf(activity).peekNextStartedActivityForResult() == null);
    }

    @Test
    public void qrCodeFromTheProfileReachesTheSerialCheck() throws Exception {
        // Position 2 of the bottom navigation opens the profile, whose add-camera screen has its
        // own QR button, buttonQr.
        activity.bottomNavigation.getViewAtPosition(2).performClick();
        idle();
        activity.findViewById(R.id.profile_add_camera).performClick();
        idle();
        // 201: the camera must be reset first; the wizard opens once the user agrees
        scanQr(R.id.buttonQr, "{\"SN\":\"SN9000F02\",\"SC\":\"XY\"}");
        CloudStub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.reset_cam_ok_btn).performClick();
        Intent wizard = awaitWizard();
        assertEquals("{\"SN\":\"SN9000F02\",\"SC\":\"XY\"}", wizard.getStringExtra("data_start_add_new_camera"));
        assertEquals("TC-20 Мини", wizard.getStringExtra("camera_model_name"));
    }

    private List<String> shownNames() {
        return MainScreenSupport.cameraNames(activity);
    }

    /**
     * The dialog opened by the click is taken as the most recently shown one.
     */
    private AlertDialog openDialog(int button) {
        activity.findViewById(button).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Setting text this way triggers the dialog's watchers, which is how the preview label
     * updates.
     */
    private static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void onvifAndRtspCamerasFromTheProfile() {
        activity.bottomNavigation.getViewAtPosition(2).performClick();
        idle();
        activity.findViewById(R.id.profile_add_camera).performClick();
        idle();

        // ONVIF: every field is required
        AlertDialog onvif = openDialog(R.id.buttonWifi);
        type(onvif, R.id.add_camera_address_input, "192.0.2.10");
        type(onvif, R.id.add_camera_port_input, "80");
        type(onvif, R.id.add_camera_onvif_login_input, "admin");
        onvif.findViewById(R.id.add_camera_button).performClick();
        // With the password still empty the dialog shows the fill_all_fields toast and stays open.
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        assertTrue(onvif.isShowing());
        type(onvif, R.id.add_camera_onvif_password_input, "pw");
        // The preview joins address, port, login and password with slashes after a "params:"
        // prefix.
        assertEquals("params: /192.0.2.10/80/admin/pw",
                ((TextView) onvif.findViewById(R.id.niaddc_preview_label)).getText().toString());
        onvif.findViewById(R.id.add_camera_button).performClick();
        assertFalse(onvif.isShowing());
        // Closing the ONVIF dialog leaves the progress dialog as the latest, whose ifLabel reports
        // the connection state.
        Dialog progress = ShadowDialog.getLatestDialog();
        TextView state = progress.findViewById(R.id.ifLabel);
        CloudStub.await(() -> state.getText().toString().equals(activity.getString(R.string.device_connected)));
        progress.findViewById(R.id.okButton).performClick();

        // RTSP
        AlertDialog rtsp = openDialog(R.id.buttonHand);
        type(rtsp, R.id.add_camera_address_input, "192.0.2.11");
        type(rtsp, R.id.add_camera_port_input, "554");
        type(rtsp, R.id.add_camera_rtsp_login_input, "admin");
        type(rtsp, R.id.add_camera_rtsp_password_input, "pw");
        type(rtsp, R.id.add_camera_rtsp_path_input, "live");
        assertEquals("rtsp://admin:pw@192.0.2.11:554/live",
                ((TextView) rtsp.findViewById(R.id.niaddc_preview_label)).getText().toString());
        rtsp.findViewById(R.id.add_camera_button).performClick();
        Dialog progress2 = ShadowDialog.getLatestDialog();
        TextView state2 = progress2.findViewById(R.id.ifLabel);
        CloudStub.await(() -> state2.getText().toString().equals(activity.getString(R.string.device_connected)));

        // both cameras are in the list from the server
        activity.bottomNavigation.getViewAtPosition(0).performClick();
        idle();
        // Both cameras are read back from the server, which named them by their order.
        CloudStub.await(() -> shownNames().size() == 2);
        assertEquals(List.of("Камера 1", "Камера 2"), shownNames());
    }

    /**
     * Idling after the click lets the wizard finish the step change before currentStep is read.
     */
    private static void click(AddCameraActivity wizard, int id) {
        wizard.findViewById(id).performClick();
        idle();
    }

    private static String text(AddCameraActivity wizard, int id) {
        return ((TextView) wizard.findViewById(id)).getText().toString();
    }

    @Test
    public void wholeWizardOverWifiAddsTheCameraToTheList() throws Exception {
        // animations off (as in the developer options): the progress bar's two-minute animation
        // would otherwise run frame by frame inside every idle of the looper
        ValueAnimator.setDurationScale(0f);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The stubs give the phone location on, a home network at 2437 MHz, and a local camera
        // that sees the listed networks.
        AddCameraSupport.locationOn();
        AddCameraSupport.phoneOnWifi("HomeNet", 2437);
        AddCameraSupport.cameraOnThisMachine("SN9000F03", "Neighbours,HomeNet");

        scanQr("{\"SN\":\"SN9000F03\",\"SC\":\"AB12CD\"}");
        Intent start = awaitWizard();
        // The wizard is built from the recorded start intent, so it receives the extras checked in
        // the other tests.
        AddCameraActivity wizard = Robolectric.buildActivity(AddCameraActivity.class, start).setup().get();
        idle();

        // model, then Wi-Fi
        assertEquals(AddCameraActivity.STEPS.MODEL_INFO, wizard.currentStep);
        assertEquals("TC-100 Уличная", text(wizard, R.id.model_text));
        assertEquals("SN9000F03", text(wizard, R.id.serial_text));
        click(wizard, R.id.button_wifi);
        assertEquals(AddCameraActivity.STEPS.POWER_SCREEN, wizard.currentStep);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.GREEN_LAMP_SCREEN, wizard.currentStep);
        // Next stays disabled until the prompt checkbox is ticked.
        assertFalse(wizard.findViewById(R.id.button_next).isEnabled());
        ((CheckBox) wizard.findViewById(R.id.prompt_checkbox)).setChecked(true);
        click(wizard, R.id.button_next);

        // home Wi-Fi: the phone's network, its password
        assertEquals(AddCameraActivity.STEPS.WIFI_SCREEN, wizard.currentStep);
        // The SSID is filled from the network the phone is currently on.
        assertEquals("HomeNet", text(wizard, R.id.wifi_name_ssId_text_view));
        ((EditText) wizard.findViewById(R.id.wifi_password_edit_text)).setText("homepass");
        click(wizard, R.id.button_next);

        // the phone joins the camera's own network (named by its serial), then goes back home
        assertEquals(AddCameraActivity.STEPS.CAMERA_CONNECT, wizard.currentStep);
        AddCameraSupport.phoneOnWifi("SN9000F03", 2412);
        // One simulated second on the camera's own network lets the wizard act on the switch
        // before the phone returns home.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AddCameraSupport.phoneOnWifi("HomeNet", 2437);

        // found on the LAN, initialised, set up, registered in the cloud
        CloudStub.await(() -> AddCameraSupport.skipWaits() && wizard.currentStep == AddCameraActivity.STEPS.FINISH_SCREEN);

        // the camera got the home Wi-Fi and the time server from the SDK
        IPLoginModule login = new IPLoginModule();
        // The camera on this machine is logged into with the QR code's SC value as password.
        assertTrue(login.login("127.0.0.1", "admin", "AB12CD"));
        SDKDEV_WLAN_INFO[] wlan = {new SDKDEV_WLAN_INFO()};
        // Channel -1 and a 5000 ms timeout; the config is read into the one-element array.
        assertTrue(INetSDK.GetDevConfig(login.getLoginHandle(), SetupPrefsModule.WLAN_CONFIG, -1, wlan, 0, 5000));
        // The fields are fixed-size byte arrays padded with zero bytes, which trim removes since
        // they are below the space character.
        assertEquals("HomeNet", new String(wlan[0].szSSID).trim());
        assertEquals("homepass", new String(wlan[0].szKeys).trim());
        SDKDEV_NTP_CFG[] ntp = {new SDKDEV_NTP_CFG()};
        assertTrue(INetSDK.GetDevConfig(login.getLoginHandle(), SetupPrefsModule.NTP_CONFIG, -1, ntp, 0, 5000));
        assertEquals(1, ntp[0].bEnable);
        assertEquals("127.0.0.1", new String(ntp[0].szHostIp).trim());
        // getOffset gives milliseconds, so dividing by 60000 gives minutes, e.g. 10,800,000 ms
        // gives 180.
        assertEquals(TimeZone.getTimeZone("Europe/Moscow").getOffset(System.currentTimeMillis()) / 60000, ntp[0].nTimeZoneMinutes);
        // Logging out releases the handle before the wizard goes on.
        login.logout();

        // name it
        ((EditText) wizard.findViewById(R.id.name_field)).setText("Калитка");
        click(wizard, R.id.button_next);
        // Saving the name finishes the wizard with RESULT_OK once the cloud accepts it.
        CloudStub.await(wizard::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).getResultCode());

        // back on the list: the new camera from the server
        shadowOf(activity).receiveResult(start, Activity.RESULT_OK, null);
        idle();
        CloudStub.await(() -> shownNames().contains("Калитка"));
        // The fresh account has only this camera, so the list holds exactly that name.
        assertEquals(List.of("Калитка"), shownNames());
    }
}
