/*
 * Contract for configuration storage: after a callback is set, loadValues delivers the assembled
 * entity to it, and saveConfig persists an edited one.
 */
package com.garviza.kiosk.features.configuration.data;

import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;

public interface ConfigurationRepository {

    interface Configuration {

        interface Callback {
            void loadValues(ConfigurationEntity config);
        }

        void setCallback(Configuration.Callback callback);

        void loadValues();

        void saveConfig(ConfigurationEntity config);
    }
}
