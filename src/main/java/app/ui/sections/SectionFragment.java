package app.ui.sections;

import androidx.fragment.app.Fragment;

/**
 * Раздел профиля «Настройки».
 */
public class SectionFragment extends Fragment {
}
