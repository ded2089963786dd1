package app.core.monkeysphone;

import android.app.Application;

public class MonkeyApplication extends Application {
}
