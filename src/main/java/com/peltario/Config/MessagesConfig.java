/*
 * Holds the single shared handle to Messages.yml, loaded on the first getInstance call the same
 * way as Config and reused by every later caller.
 */
package com.peltario.Config;

public class MessagesConfig extends ConfigLoader {

    private static MessagesConfig instance;

    public MessagesConfig() {
        super("Messages.yml");
    }

    public static MessagesConfig getInstance() {
        if (instance == null) {
            instance = new MessagesConfig();
        }
        return instance;
    }
}
