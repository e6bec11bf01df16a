/*
 * Fragment that carries a MainTabNavigator; whoever creates it must assign navigator, since
 * nothing here sets it.
 */
package app.ui.sections;

import androidx.fragment.app.Fragment;

import app.alarms.MainTabNavigator;

/**
 * Раздел профиля «Навигатор»; сообщения раздела идут через навигатор вкладок главного экрана.
 */
public class NavigatorSectionFragment extends Fragment {
    public MainTabNavigator navigator;
}
