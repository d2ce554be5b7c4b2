/*
 * Application class that tells GreenDroid to treat Main as the home activity.
 */
package com.brirevex.android.pronosticos;

import greendroid.app.GDApplication;

public class CatalogApplication extends GDApplication {
	@Override
	public Class<?> getHomeActivityClass() {
		return Main.class;
	}
}
