/*
 * Pairs each chat message's default text with its YAML path. Sneak writes the defaults on first
 * run, reads the text back by path and prepends SNEAK_PREFIX.
 */
package com.github.zalnolix.ibuibu;

public enum SneakMessage {
    SNEAK_PREFIX("&eSneak> ", "config.prefix"),
    SNEAK_ENABLED("&7Sneaking enabled", "config.toggle.enabled"),
    SNEAK_DISABLED("&7Sneaking disabled", "config.toggle.disabled"),
    /**
     * %usage is replaced with the command's usage string.
     */
    SNEAK_COMMAND_WRONG_USAGE("&7%usage", "config.command.usage"),
    SNEAK_STATE_ENABLED("&7Enabled", "config.state.enabled"),
    SNEAK_STATE_DISABLED("&7Disabled", "config.state.disabled");

    String text;
    String path;

    SneakMessage(String text, String path) {
        this.text = text;
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }
}
