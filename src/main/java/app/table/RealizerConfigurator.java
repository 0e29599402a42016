/*
 * Configures a realizer from a class-keyed map of services, without registering the config.
 */
package app.table;

import java.util.Map;

final class RealizerConfigurator {
    private RealizerConfigurator() {
    }

    static void install(PropertyRealizer realizer, String id, Map classMap) {
        RealizerConfigs.applyConfig(realizer, id, classMap);
    }
}
