/*
 * Supplies the application's AppConfig to whatever code depends on this interface.
 */
package app;

public interface ConfigProvider {
    AppConfig getConfig();
}
