/*
 * Connects the configuration screen to its interactor. On construction it registers itself as the
 * callback and asks for the stored values, which come back through loadValues and go to the view.
 * saveConfig forwards the edited entity unchanged.
 */
package com.garviza.kiosk.features.configuration;

import com.garviza.kiosk.features.configuration.data.ConfigurationRepository;
import com.garviza.kiosk.features.configuration.domain.ConfigurationInteractor;
import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;
import com.garviza.kiosk.features.configuration.ui.ConfigurationContract;

public class ConfigurationPresenter implements ConfigurationContract.Presenter,
        ConfigurationRepository.Configuration.Callback {

    private ConfigurationContract.View view;
    private ConfigurationInteractor.Configuration configuration;

    public ConfigurationPresenter(ConfigurationContract.View view, ConfigurationInteractor
            .Configuration configuration) {
        this.view = view;
        this.configuration = configuration;
        // Must come before loadValues, because the values are delivered to this callback. The view
        // therefore receives loadConfig before the constructor returns.
        this.configuration.setCallback(this);
        this.configuration.loadValues();
    }

    @Override
    public void saveConfig(ConfigurationEntity configEntity) {
        this.configuration.saveConfig(configEntity);
    }

    @Override
    public void loadValues(ConfigurationEntity config) {
        this.view.loadConfig(config);
    }
}
