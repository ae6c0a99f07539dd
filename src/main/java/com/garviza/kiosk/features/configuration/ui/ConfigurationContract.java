/*
 * Pairs the settings screen and its presenter: the view receives an entity to display through
 * loadConfig, and the presenter receives an edited entity to save.
 */
package com.garviza.kiosk.features.configuration.ui;

import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;

public interface ConfigurationContract {

    interface View {
        void loadConfig(ConfigurationEntity configurationEntity);
    }

    interface Presenter {
        void saveConfig(ConfigurationEntity configurationEntity);
    }

}
