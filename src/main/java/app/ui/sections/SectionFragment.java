/*
 * Inflates the settings section and wires its delete-account item to a ClickHandler of kind 19,
 * which gets this fragment. progressView is looked up here so that handler can show it.
 */
package app.ui.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.clicks.ClickHandler;

import ru.sytator.mobile.sytator.R;

/**
 * Раздел профиля «Настройки»: удаление аккаунта. Пункт раздела (вид 19 {@code ClickHandler})
 * сначала спрашивает сервер, можно ли удалить аккаунт; пока идёт запрос, виден progressView.
 */
public class SectionFragment extends Fragment {
    /**
     * Null until onCreateView runs, and never cleared afterwards.
     */
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_section, container, false);
        progressView = view.findViewById(R.id.settings_progress);
        view.findViewById(R.id.settings_delete_account).setOnClickListener(new ClickHandler(19, this));
        return view;
    }
}
