package module.mivatra.common.arouter;

public class Intents {

    /**
     * Every action string starts with this prefix, e.g. "mivatra.intent.activity.main".
     */
    private static final String prefixString = "mivatra.";

    public static String getMain() {
        return prefixString + "intent.activity.main";
    }

    public static String getLauncher() {
        return prefixString + "android.activity.LauncherActivity";
    }

}
