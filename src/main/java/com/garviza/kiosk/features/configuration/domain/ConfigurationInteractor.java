/*
 * Declares the domain-level configuration operations: saving an entity, loading the stored values,
 * and registering the repository callback used by the data layer.
 */
package com.garviza.kiosk.features.configuration.domain;

import com.garviza.kiosk.features.configuration.data.ConfigurationRepository;
import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;

public interface ConfigurationInteractor {

    interface Configuration{
        void saveConfig(ConfigurationEntity entity);
        void loadValues();
        void setCallback(ConfigurationRepository.Configuration.Callback callback);
    }

}
