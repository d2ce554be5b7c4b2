/*
 * Supplies an empty onCancel so subclasses write only the other DialogListener callbacks they
 * handle.
 */
package com.brirevex.android.pronosticos.widget;

import com.facebook.android.Facebook.DialogListener;

/**
 * Base for the listeners of the sign-in service's dialogs; a cancelled dialog does nothing.
 */
public abstract class BaseDialogListener implements DialogListener {

    public void onCancel() {
    }
}
