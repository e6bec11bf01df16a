/*
 * Exercises the profile tab of MainActivity and the app feedback prompt, with CloudStub answering
 * the requests. Each test starts from a cleared state and signs in through the launcher. Some then
 * open the third bottom tab to reach MainProfileFragment; the feedback tests instead idle the
 * looper and see whether a dialog appears. Web entries are checked by the intent they start,
 * balance texts by feeding UserBalance objects straight into BalanceDisplayCallback, and account
 * deletion by trying to log in again afterwards.
 */
package ru.sytator.mobile.sytator.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ui.profile.BalanceDisplayCallback;
import app.ui.profile.MainProfileFragment;
import ru.sytator.mobile.sytator.CloudStub;
import ru.sytator.mobile.sytator.R;
import ru.sytator.mobile.sytator.api.RestState;
import ru.sytator.mobile.sytator.api.pojo.UserBalance;
import ru.sytator.mobile.sytator.ui.SplashActivity;
import ru.sytator.mobile.sytator.ui.addcamera.AddCameraSupport;
import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;
import ru.sytator.mobile.sytator.ui.main.login.LoginScreen;
import ru.sytator.mobile.sytator.ui.web.WebActivity;
import ru.sytator.mobile.sytator.utils.pref.PreferencesController;

/** The profile tab (balance, entries) and the app feedback prompt of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    static {
        // Reading CloudStub.SERVER loads CloudStub, so its static setup is done before any test of
        // this class runs.
        CloudStub.SERVER.getClass();
    }

    /**
     * Set by openProfile or directly by the feedback tests; webPageOf reads it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        MainScreenSupport.freshStart();
    }

    @After
    public void endSession() {
        CloudStub.endSession();
    }

    private MainProfileFragment openProfile() {
        // Signs in as the demo account with no kept session (method 0).
        return openProfile(MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0));
    }

    private MainProfileFragment openProfile(MainActivity main) {
        activity = main;
        // Position 2 of the bottom navigation opens the profile; idling lets the fragment switch
        // finish before currentFragment is read.
        activity.bottomNavigation.getViewAtPosition(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MainProfileFragment) activity.currentFragment;
    }

    private Intent webPageOf(int entry) {
        activity.findViewById(entry).performClick();
        // getNextStartedActivity also removes the intent it returns, so each click's start is
        // checked once.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        return page;
    }

    @Test
    public void profileShowsTheBalanceAndOpensPaymentAndSupportPages() {
        MainProfileFragment profile = openProfile();
        // The balance arrives asynchronously; the demo account's 250 and 50 are shown with one
        // decimal each.
        CloudStub.await(() -> profile.balanceView.getText().length() > 0);
        assertEquals("250.0 руб., 50.0 бонусов", profile.balanceView.getText().toString());

        // The balance entry opens the payment page in WebActivity, with the address under
        // LINK_KEY.
        assertEquals("https://company.example/service/", webPageOf(R.id.profile_balance).getStringExtra(WebActivity.LINK_KEY));
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsLink() {
        openProfile();
        Intent support = webPageOf(R.id.profile_support);
        assertEquals(activity.getString(R.string.support_title), support.getStringExtra(WebActivity.TITLE_KEY));
        // Building WebActivity from the captured intent shows that it takes its title from
        // TITLE_KEY and loads the LINK_KEY address into its WebView.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, support).setup().get();
        assertEquals(activity.getString(R.string.support_title), page.getTitle().toString());
        assertEquals("https://www.company.example/podderzhka", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void bonusSuffixFollowsRussianPluralForms() {
        MainProfileFragment profile = openProfile();
        // Each pair is a bonus count and the expected noun form: 1 and 21 take one form, 3
        // another, 12 and 25 a third, so the form depends on the last digits and not on whether
        // the count is one.
        String[][] cases = {{"1", "бонус"}, {"3", "бонуса"}, {"12", "бонусов"}, {"21", "бонус"}, {"25", "бонусов"}};
        for (String[] c : cases) {
            UserBalance balance = new UserBalance();
            balance.setBalance(10);
            balance.setBonus(Double.parseDouble(c[0]));
            // The callback is called directly, with no request, so any chosen balance can be fed
            // in.
            new BalanceDisplayCallback(profile).onUserBalanceCallback(RestState.SUCCESS, balance);
            assertEquals("10.0 руб., " + c[0] + ".0 " + c[1], profile.balanceView.getText().toString());
        }
        UserBalance noBonus = new UserBalance();
        noBonus.setBalance(10);
        // A balance with no bonus set drops the bonus part entirely.
        new BalanceDisplayCallback(profile).onUserBalanceCallback(RestState.SUCCESS, noBonus);
        assertEquals("10.0 руб.", profile.balanceView.getText().toString());
        // An ERROR state with a null balance shows the error text instead of failing.
        new BalanceDisplayCallback(profile).onUserBalanceCallback(RestState.ERROR, null);
        assertEquals(activity.getString(R.string.balance_error), profile.balanceView.getText().toString());
    }

    @Test
    public void accountDeletedFromTheSettingsSectionIsGoneAndTheAppIsBackAtTheLogin() {
        // A new account is used because this test deletes it; the demo account is shared with the
        // other tests.
        String email = AddCameraSupport.newAccount();
        openProfile(MainScreenSupport.fromLauncher(email, AddCameraSupport.password(email), 0));
        activity.findViewById(R.id.profile_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.settings_delete_account).performClick();
        // Deletion is asynchronous; the restart at SplashActivity is read from the application's
        // list of started activities.
        CloudStub.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());

        // the launcher asks for a login, which the server refuses now
        LoginActivity login = LoginScreen.open();
        // Logging in again with the same details must bring the login error toast and start
        // nothing, which shows the account is gone on the server.
        LoginScreen.login(login, email, AddCameraSupport.password(email), 0);
        CloudStub.await(() -> login.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private Dialog awaitFeedbackDialog() {
        // Runs one second of main-looper time so that a delayed prompt can appear; the latest
        // dialog is null if none was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void likedAppLeadsToTheStorePageAndTheFeedbackIsNotAskedAgain() {
        // Marked ready before the launch, so the main screen started next can show the prompt.
        PreferencesController.getInstance().setAppFeedbackReadyToShow(true);
        activity = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
        // The like button leads to a second dialog, whose estimate button opens the store page
        // with ACTION_VIEW.
        awaitFeedbackDialog().findViewById(R.id.feedback_like_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_estimate_btn).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // After that the prompt counts as shown and no longer ready, so it is not asked for again.
        assertTrue(PreferencesController.getInstance().isAppFeedbackAlreadyShown());
        assertFalse(PreferencesController.getInstance().isAppFeedbackReadyToShow());
    }

    @Test
    public void feedbackIsAskedAtMostOnceAWeek() {
        PreferencesController.getInstance().setAppFeedbackReadyToShow(true);
        // The last prompt was six days ago, inside a week, so no dialog appears even though the
        // prompt is ready.
        PreferencesController.getInstance().setLastTimeShowFeedBack(System.currentTimeMillis() - 6 * 24 * 3600 * 1000L);
        activity = MainScreenSupport.fromLauncher("demo@example.com", "demo123", 0);
        assertNull(awaitFeedbackDialog());
    }
}
