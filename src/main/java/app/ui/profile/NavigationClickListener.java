/*
 * Handles a click on one profile-screen item according to its action number. Actions 0 and 1 set
 * the toolbar title and replace the content container with a section fragment. Action 2 opens one
 * web page, action 3 shows the add-camera fragment, action 4 opens the cameras-on-map activity,
 * and any other number opens a different web page. In demo mode, actions 2 and 3 show a message
 * instead. The host activity is cast to MainActivity for the title, so actions 0 and 1 need that
 * host.
 */
package app.ui.profile;

import app.device.Dispatcher;

import app.ui.dialogs.AddCameraFragment;

import app.alarms.MainTabNavigator;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.sections.NavigatorSectionFragment;
import app.ui.sections.SectionFragment;

// staged (app.config.DefaultZones, absent): import app.config.DefaultZones;

import ru.sytator.mobile.sytator.api.MobileRetrofitService;
import ru.sytator.mobile.sytator.ui.camera.settings.CamerasOnMapActivity;
import ru.sytator.mobile.sytator.ui.main.MainActivity;
import ru.sytator.mobile.sytator.ui.web.WebActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final MainProfileFragment fragment;

    public NavigationClickListener(MainProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MainProfileFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                ((MainActivity) fragment.requireActivity()).setToolbarTitle(fragment.getString(2131952784));
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                MainTabNavigator messageProxyImpl = fragment.messageView;
                // The new section fragment gets the fragment's messageView as its navigator, which
                // may be null if none was set.
                NavigatorSectionFragment sectionFragment = new NavigatorSectionFragment();
                sectionFragment.navigator = messageProxyImpl;
                // Each fragment replacement is added to the back stack, so Back returns to the
                // profile.
                supportFragmentManager.beginTransaction().replace(2131362580, sectionFragment).addToBackStack(null).commit();
                Dispatcher.getInstance();
                return;
            case 1:
                ((MainActivity) fragment.requireActivity()).setToolbarTitle(fragment.getString(2131951816));
                FragmentManager supportFragmentManager2 = fragment.requireActivity().getSupportFragmentManager();
                supportFragmentManager2.beginTransaction().replace(2131362580, new SectionFragment()).addToBackStack(null).commit();
                Dispatcher.getInstance();
                return;
            case 2:
                if (MobileRetrofitService.getInstance().isDemo()) {
                    // Demo accounts get a message instead of the page. getStringCompat still
                    // resolves the text when the fragment is detached.
                    fragment.showMessage(fragment.getStringCompat(2131952125));
                } else {
                    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                    // The page title and address travel as extras under TITLE_KEY and LINK_KEY.
                    intent.putExtra("TITLE_KEY", fragment.getString(2131951844));
                    // staged (app.config.DefaultZones, absent): String zone = DefaultZones.defaultZone;
                    intent.putExtra("LINK_KEY", "https://company.example/service/");
                    fragment.startActivity(intent);
                    Dispatcher.getInstance();
                }
                return;
            case 3:
                if (MobileRetrofitService.getInstance().isDemo()) {
                    fragment.showMessage(fragment.getStringCompat(2131952125));
                } else {
                    Dispatcher.getInstance();
                    // A second demo check follows the first, and a refusal at either one shows the
                    // same message.
                    if (MobileRetrofitService.getInstance().isDemo()) {
                        fragment.showMessage(fragment.getStringCompat(2131952125));
                    } else {
                        FragmentManager supportFragmentManager3 = fragment.requireActivity().getSupportFragmentManager();
                        supportFragmentManager3.beginTransaction().replace(2131362580, new AddCameraFragment()).addToBackStack(null).commit();
                    }
                }
                return;
            case 4:
                // This branch builds its intent from getContext, while the other branches use
                // getActivity.
                fragment.startActivity(new Intent(fragment.getContext(), CamerasOnMapActivity.class));
                Dispatcher.getInstance();
                return;
            // Every action number other than 0 to 4 lands here, not only 5.
            default:
                Dispatcher.getInstance();
                Intent intent2 = new Intent(fragment.getActivity(), WebActivity.class);
                intent2.putExtra("TITLE_KEY", fragment.getString(2131952592));
                // staged (app.config.DefaultZones, absent): String zone2 = DefaultZones.defaultZone;
                intent2.putExtra("LINK_KEY", "https://www.company.example/podderzhka");
                fragment.startActivity(intent2);
                return;
        }
    }
}
