/*
 * Checks, under Robolectric, that each field of the app's R.string, R.layout, R.drawable and R.id
 * that names a resource the runtime can find holds that resource's id, and that the library's R
 * class holds the same value.
 */
package com.brirevex.android.pronosticos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The committed R.java files are what the code compiles against: every resource the app ships
 * must have the id they hold.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void everyShippedResourceHasTheIdOfTheCommittedR() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		int shipped = 0;
		for (Class<?> type : new Class<?>[] { R.string.class, R.layout.class, R.drawable.class, R.id.class }) {
			for (Field field : type.getFields()) {
				// The nested class's simple name, such as string or id, is the resource type; 0
				// means the app ships no such resource, so the field is skipped.
				int id = res.getIdentifier(field.getName(), type.getSimpleName(), pkg);
				if (id != 0) {
					assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
					// the GreenDroid stand-in reads the same resources through the library's R
					assertEquals(field.getInt(null), Class.forName("com.sybevo.android.greendroid.R$" + type.getSimpleName())
							.getField(field.getName()).getInt(null));
					shipped++;
				}
			}
		}
		// Stops the test passing with nothing checked, as when no lookup finds anything.
		assertTrue(shipped > 100);
	}
}
