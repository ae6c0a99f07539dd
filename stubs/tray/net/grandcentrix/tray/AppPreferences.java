/*
 * Stand-in for the Tray library's AppPreferences: the app-wide module, named after the package.
 */
package net.grandcentrix.tray;

import android.content.Context;

public class AppPreferences extends TrayPreferences {

    public AppPreferences(Context context) {
        super(context, context.getPackageName(), 1);
    }
}
