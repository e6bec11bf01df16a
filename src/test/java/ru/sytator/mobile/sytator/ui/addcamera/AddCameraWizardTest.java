/*
 * Drives the add-camera flow end to end on a fresh account. From the camera list's menu the QR
 * scanner is opened, the serial is entered by hand, and the server checks it before the wizard
 * starts. The wizard's steps are then walked by clicking Next and reading currentStep. Robolectric
 * shadows set the phone's Wi-Fi and the camera's view of the networks beforehand. The Wi-Fi tests
 * check the wizard's refusals and the saved password, and the cable test logs in to the camera
 * afterwards to read back what the wizard configured.
 */
package ru.sytator.mobile.sytator.ui.addcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDKDEV_NTP_CFG;
import com.company.NetSDK.SDKDEV_WLAN_INFO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.IPLoginModule;
import ru.sytator.mobile.sytator.ui.addcamera.dahua.SetupPrefsModule;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.main.MainScreenSupport;
import ru.sytator.mobile.sytator.utils.helpers.Crypto;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;
import ru.sytator.mobile.sytator.ui.addcamera.viewholder.StepWifiScreenViewHolder;

/** Adding a camera by a serial typed in, and the rules of the wizard's steps. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraWizardTest {

    static {
        // Forces CloudStub to initialise before any test runs.
        CloudStub.SERVER.getClass();
    }

    private MainActivity main;

    @Before
    public void setUp() {
        // freshStart has to run before newAccountFromLauncher, which starts the app on an account
        // made for this test.
        MainScreenSupport.freshStart();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AddCameraSupport.locationOn();
        // A duration scale of 0 makes animations end at once, so step changes are finished when
        // the looper goes idle. The scale is global, which is why tearDown sets it back to 1.
        ValueAnimator.setDurationScale(0f);
        main = MainScreenSupport.newAccountFromLauncher();
    }

    @After
    public void tearDown() {
        ValueAnimator.setDurationScale(1f);
        CloudStub.endSession();
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due, without moving its clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets whatever the click posted run before the caller asserts.
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String latestDialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The camera list's add-camera item, its QR choice, and on the scanner screen the serial typed by hand. */
    private ActivitySerialAdd byHand() {
        // performIdentifierAction returns false when the menu has no such item, so the assert
        // guards the id as well as the click.
        assertTrue(((Toolbar) main.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.add_new_camera_item, 0));
        idle();
        click(main, R.id.choose_add_camera_qr);
        Intent scan = shadowOf(main).getNextStartedActivity();
        CameraAddActivityQR scanner = Robolectric.buildActivity(CameraAddActivityQR.class, scan).setup().get();
        click(scanner, R.id.qr_enter_serial);
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent byHand = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ActivitySerialAdd.class.getName(), byHand.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySerialAdd.class, byHand).setup().get();
    }

    /** The wizard that the serial and code typed by hand open once the server has checked them. */
    private AddCameraActivity wizard(String serial, String code) {
        ActivitySerialAdd add = byHand();
        type(add, R.id.serial_input, serial);
        type(add, R.id.serial_code_input, code);
        click(add, R.id.serial_add_button);
        // The server's check answers asynchronously, so this waits for the next screen to be
        // requested. peek leaves the intent in place for getNextStartedActivity to take.
        CloudStub.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        AddCameraActivity wizard = Robolectric.buildActivity(AddCameraActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        idle();
        return wizard;
    }

    @Test
    public void serialTypedByHandIsCheckedThenTheWizardOpens() {
        ActivitySerialAdd activity = byHand();

        // both fields are needed
        type(activity, R.id.serial_input, "SN9000F01");
        click(activity, R.id.serial_add_button);
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());

        // a camera already on an account: the server's message
        type(activity, R.id.serial_input, "SN1001A01");
        type(activity, R.id.serial_code_input, "AB12CD");
        click(activity, R.id.serial_add_button);
        CloudStub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Камера уже добавлена", latestDialogText(R.id.messageText));
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();

        // an unknown serial
        type(activity, R.id.serial_input, "SN0000000");
        click(activity, R.id.serial_add_button);
        CloudStub.await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.unknown_error), latestDialogText(R.id.messageText));
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();

        // a new camera: the wizard opens with the serial and the code
        type(activity, R.id.serial_input, "SN9000F01");
        click(activity, R.id.serial_add_button);
        CloudStub.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCameraActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals("{\"SN\":\"SN9000F01\",\"SC\":\"AB12CD\"}", wizard.getStringExtra("data_start_add_new_camera"));
        assertEquals("TC-100 Уличная", wizard.getStringExtra("camera_model_name"));
        assertTrue(wizard.getBooleanExtra("camera_has_ethernet", false));
        // Starting the wizard also finishes the serial screen, so going back skips it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void byCableTheStepsGoPowerLampCableRouterAndOnlyTheTimeIsSet() {
        AddCameraSupport.cameraOnThisMachine("SN9000F04", "HomeNet");
        AddCameraActivity wizard = wizard("SN9000F04", "CAB1E");
        click(wizard, R.id.button_ethernet);
        assertEquals(AddCameraActivity.STEPS.POWER_SCREEN, wizard.currentStep);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.GREEN_LAMP_SCREEN, wizard.currentStep);
        assertEquals(wizard.getString(R.string.add_camera_indicator_green_blink),
                ((TextView) wizard.findViewById(R.id.prompt_text)).getText().toString());
        ((CheckBox) wizard.findViewById(R.id.prompt_checkbox)).setChecked(true);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.ETHERNET_CONNECT, wizard.currentStep);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.SAME_ROUTER, wizard.currentStep);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.CAMERA_CONNECT, wizard.currentStep);

        // no phone Wi-Fi to join: found on the LAN, set up and registered
        CloudStub.await(() -> AddCameraSupport.skipWaits() && wizard.currentStep == AddCameraActivity.STEPS.FINISH_SCREEN);

        IPLoginModule login = new IPLoginModule();
        // Logs in to the camera on this machine with the user name admin and the code typed in the
        // wizard as the password.
        assertTrue(login.login("127.0.0.1", "admin", "CAB1E"));
        SDKDEV_NTP_CFG[] ntp = {new SDKDEV_NTP_CFG()};
        assertTrue(INetSDK.GetDevConfig(login.getLoginHandle(), SetupPrefsModule.NTP_CONFIG, -1, ntp, 0, 5000));
        // The cable flow leaves NTP enabled (1) and the camera's Wi-Fi disabled (0).
        assertEquals(1, ntp[0].bEnable);
        SDKDEV_WLAN_INFO[] wlan = {new SDKDEV_WLAN_INFO()};
        assertTrue(INetSDK.GetDevConfig(login.getLoginHandle(), SetupPrefsModule.WLAN_CONFIG, -1, wlan, 0, 5000));
        assertEquals(0, wlan[0].bEnable);
        login.logout();
    }

    @Test
    public void homeWifiMustBeThePhones24GhzNetworkWithAPassword() {
        // 5180 MHz lies in the 5 GHz band, so this first attempt must be refused with the band
        // hint.
        AddCameraSupport.phoneOnWifi("HomeNet", 5180);
        AddCameraActivity wizard = wizard("SN9000F01", "AB12CD");
        click(wizard, R.id.button_wifi);
        click(wizard, R.id.button_next);
        ((CheckBox) wizard.findViewById(R.id.prompt_checkbox)).setChecked(true);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.WIFI_SCREEN, wizard.currentStep);
        assertEquals("HomeNet", ((TextView) wizard.findViewById(R.id.wifi_name_ssId_text_view)).getText().toString());

        type(wizard, R.id.wifi_password_edit_text, "homepass");
        click(wizard, R.id.button_next);
        assertEquals(wizard.getString(R.string.add_camera_step_wifi_screen_wifi_ghz_hint), latestDialogText(R.id.attention_mine_text));

        // 2437 MHz is a 2.4 GHz channel, but Guest is not the network the screen shows (HomeNet),
        // so the wizard asks the user to join that one.
        AddCameraSupport.phoneOnWifi("Guest", 2437);
        click(wizard, R.id.button_next);
        assertEquals(wizard.getString(R.string.add_camera_step_wifi_screen_connect_to_wifi, "HomeNet"), latestDialogText(R.id.attention_mine_text));

        AddCameraSupport.phoneOnWifi("HomeNet", 2437);
        // With the right network and band, the empty password is the remaining check that fails.
        type(wizard, R.id.wifi_password_edit_text, "");
        click(wizard, R.id.button_next);
        assertEquals(wizard.getString(R.string.add_camera_step_wifi_screen_empty_password), latestDialogText(R.id.attention_mine_text));

        // a saved password is kept encrypted and filled in next time
        type(wizard, R.id.wifi_password_edit_text, "homepass");
        ((CheckBox) wizard.findViewById(R.id.save_pass)).setChecked(true);
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.CAMERA_CONNECT, wizard.currentStep);
        String saved = PreferencesController.getInstance().getWifiPass("HomeNet");
        // The stored value must not contain the plain text; decrypting it with the view holder's
        // key has to give it back.
        assertFalse(saved.contains("homepass"));
        assertEquals("homepass", Crypto.decrypt(saved, StepWifiScreenViewHolder.WIFI_PASSWORD_KEY));
        assertEquals("HomeNet", PreferencesController.getInstance().getLastWifiName(""));
        wizard.finish();

        // A second run of the wizard on the same serial must fill the password field from the
        // stored value.
        AddCameraActivity again = wizard("SN9000F01", "AB12CD");
        click(again, R.id.button_wifi);
        click(again, R.id.button_next);
        ((CheckBox) again.findViewById(R.id.prompt_checkbox)).setChecked(true);
        click(again, R.id.button_next);
        assertEquals("homepass", ((EditText) again.findViewById(R.id.wifi_password_edit_text)).getText().toString());
    }

    @Test
    public void cameraThatDoesNotSeeTheHomeWifiEndsInAnErrorAndTheResetInstructions() {
        AddCameraSupport.phoneOnWifi("HomeNet", 2437);
        // The camera sees only Neighbours, so it cannot join HomeNet and set-up fails.
        AddCameraSupport.cameraOnThisMachine("SN9000F01", "Neighbours");
        AddCameraActivity wizard = wizard("SN9000F01", "PW5");
        click(wizard, R.id.button_wifi);
        click(wizard, R.id.button_next);
        ((CheckBox) wizard.findViewById(R.id.prompt_checkbox)).setChecked(true);
        click(wizard, R.id.button_next);
        type(wizard, R.id.wifi_password_edit_text, "homepass");
        click(wizard, R.id.button_next);
        assertEquals(AddCameraActivity.STEPS.CAMERA_CONNECT, wizard.currentStep);
        // Puts the phone on a network named like the serial, then lets one second of main-looper
        // time pass so the wizard's timed checks see it.
        AddCameraSupport.phoneOnWifi("SN9000F01", 2412);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // found and initialised, but set-up fails on every try: the error, then the reset
        CloudStub.await(() -> AddCameraSupport.skipWaits() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.mine_text) != null);
        assertEquals("Не удалось настроить камеру. Давайте попробуем еще раз.", latestDialogText(R.id.mine_text));
        // Confirming the error sends the wizard back to the lamp step and opens the reset
        // instructions.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
        assertEquals(AddCameraActivity.STEPS.GREEN_LAMP_SCREEN, wizard.currentStep);
        Intent reset = shadowOf(wizard).getNextStartedActivity();
        assertEquals(RebootCameraInstructionActivity.class.getName(), reset.getComponent().getClassName());
        // those of a model with a cable port
        assertEquals(RebootCameraInstructionActivity.CameraType.ETHERNET, reset.getSerializableExtra("CAMERA_TYPE_KEY"));
    }
}
