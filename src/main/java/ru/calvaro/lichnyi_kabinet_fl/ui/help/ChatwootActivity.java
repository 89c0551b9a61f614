package ru.calvaro.lichnyi_kabinet_fl.ui.help;

/**
 * Holds the address of the web chat page, which AppDelegate opens in a custom tab.
 */
public class ChatwootActivity {

    public static String getUrl() {
        return "https://lk.example/mp/lk_fl/chat/";
    }
}
