/*
 * Holds one shared ComponentFactory, built with argument 21, for static access.
 */
package app.config;

import app.device.ComponentFactory;

public abstract class AppConfig {

    public final static ComponentFactory factory = new ComponentFactory(21);
}
