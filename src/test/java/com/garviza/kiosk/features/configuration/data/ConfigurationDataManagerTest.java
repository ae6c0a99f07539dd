/*
 * Tests ConfigurationDataManager: loadValues reports a ConfigurationEntity through the callback
 * set in clean, and saveInfoTheme reads a theme's config.txt into ConfigurationPreference. Themes
 * are zips built by ConfigurationActivityTest.themeZip. loadValues lists Default first, then each
 * zip it unpacks under Config.CONFG_PATH along with its folders, and ignores files that are not
 * zips. clean removes the zip folder's parent before each test, so no theme from an earlier test
 * appears.
 */
package com.garviza.kiosk.features.configuration.data;

import com.garviza.kiosk.core.Config;
import com.garviza.kiosk.features.configuration.domain.entities.ConfigurationEntity;
import com.garviza.kiosk.features.reader.ui.ReaderActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import static com.garviza.kiosk.features.configuration.ui.ConfigurationActivityTest.themeZip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationDataManagerTest {

    private final ConfigurationDataManager manager = new ConfigurationDataManager(RuntimeEnvironment.getApplication());
    private final ConfigurationPreference preference = new ConfigurationPreference(RuntimeEnvironment.getApplication());
    /**
     * A one-element array lets the lambda in clean keep the last entity the manager reports.
     */
    private final ConfigurationEntity[] loaded = new ConfigurationEntity[1];

    @Before
    public void clean() {
        ReaderActivityTest.delete(new File(Config.PATH_THEMES_ZIP).getParentFile());
        manager.setCallback(config -> loaded[0] = config);
    }

    @Test
    public void themeListIsDefaultThenEachZipUnpackedWithItsFolders() throws IOException {
        manager.loadValues();
        assertArrayEquals(new String[]{"Default"}, loaded[0].getNamesTheme());

        themeZip("Azul", "#1565C0");
        // A plain text file in the zip folder is not a theme, so the list still has only two
        // names.
        ReaderActivityTest.write(Config.PATH_THEMES_ZIP + "leeme.txt", "no es un tema");
        manager.loadValues();
        assertArrayEquals(new String[]{"Default", "Azul"}, loaded[0].getNamesTheme());
        assertTrue(new File(Config.CONFG_PATH + "Azul/Demo/imgProductos").isDirectory());
        assertTrue(new File(Config.CONFG_PATH + "Azul/Promocionales").isDirectory());
    }

    @Test
    public void saveInfoThemeReadsConfigTxtAndClearsForAThemeWithoutFolder() throws IOException {
        // The colour value has a second '=' and only the text before it is kept: "#1565C0=sin
        // usar" is saved as "#1565C0".
        themeZip("Azul", "#1565C0=sin usar");
        manager.loadValues();
        manager.saveInfoTheme("Azul");
        assertEquals("#1565C0", preference.getKeyColorTheme());
        // Each image path is the theme folder under Config.CONFG_PATH plus the file name from
        // img_lector or img_logo.
        assertEquals(Config.CONFG_PATH + "Azul/lector.png", preference.getKeyPathLector());
        assertEquals(Config.CONFG_PATH + "Azul/logo.png", preference.getKeyPathLogo());

        // A config.txt without the image keys keeps its colour and leaves both images empty.
        ReaderActivityTest.write(Config.CONFG_PATH + "Rojo/config.txt", "color=#C62828\n");
        manager.saveInfoTheme("Rojo");
        assertEquals("#C62828", preference.getKeyColorTheme());
        assertEquals("", preference.getKeyPathLector());
        assertEquals("", preference.getKeyPathLogo());

        // Verde has no folder, so all three values are reset to empty strings instead of keeping
        // Rojo's.
        manager.saveInfoTheme("Verde");
        assertEquals("", preference.getKeyColorTheme());
        assertEquals("", preference.getKeyPathLector());
        assertEquals("", preference.getKeyPathLogo());
    }
}
