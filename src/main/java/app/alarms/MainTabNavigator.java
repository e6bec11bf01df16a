package app.alarms;

import app.ui.overlay.StringConsumer;
import ru.sytator.mobile.sytator.ui.main.MainActivity;

public final class MainTabNavigator implements StringConsumer {
    public final MainActivity activity;
    public final int mode;

    public MainTabNavigator(MainActivity view, int choice) {
        super();
        this.mode = choice;
        this.activity = view;
    }

    @Override
    public final void accept(String string) {
        MainActivity mainActivity = this.activity;
        switch(this.mode) {
            case 1: {
                int position = MainActivity.DEFAULT_POSITION;
                mainActivity.showMessage(string);
                return;
            }
            default: {
                int position = MainActivity.DEFAULT_POSITION;
                mainActivity.showMessage(string);
                return;
            }
            case 0: {
                int position = MainActivity.DEFAULT_POSITION;
                mainActivity.showMessage(string);
                return;
            }
        }
    }
}
