/*
 * Forwards each received string to the login activity's showMessage.
 */
package app.login;

import app.ui.overlay.StringConsumer;

import ru.sytator.mobile.sytator.ui.main.login.LoginActivity;

public final class LoginMessageCallback implements StringConsumer {

    public final int kind;
    public final LoginActivity activity;

    public LoginMessageCallback(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(String str) {

        int i = kind;

        LoginActivity activity= this.activity;

        // All kinds, 0, 1 and any other, do the same thing: show the string as a message.
        switch (i){
            case 0:{
                activity.showMessage(str);
                return;
            }
            case 1:{
                activity.showMessage(str);
                return;
            }
            default:{
                activity.showMessage(str);
                return;
            }
        }
    }
}
