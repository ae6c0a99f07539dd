/*
 * Passes each domain configuration call straight through to the repository given at construction,
 * adding no logic of its own. Saving, loading and callback registration therefore behave exactly
 * as that repository implements them.
 */
package com.garviza.kiosk.features.configuration.domain.usescases;

import com.garviza.kiosk.features.configuration.data.ConfigurationRepository;
import com.garviza.kiosk.features.configuration.domain.ConfigurationInteractor;
import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;

public class Configuration implements ConfigurationInteractor.Configuration {

    /**
     * The single delegate for every call; it is assigned only in the constructor.
     */
    private ConfigurationRepository.Configuration configuration;

    public Configuration(ConfigurationRepository.Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void saveConfig(ConfigurationEntity entity) {
        configuration.saveConfig(entity);
    }

    @Override
    public void loadValues() {
        configuration.loadValues();
    }

    @Override
    public void setCallback(ConfigurationRepository.Configuration.Callback callback) {
        configuration.setCallback(callback);
    }

}
