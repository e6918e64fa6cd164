/*
 * SettingsBase subclass that only passes 0 to the parent constructor.
 */
package app.config;

public final class DefaultSettings extends SettingsBase {
    public DefaultSettings() {
        super(0);
    }
}
