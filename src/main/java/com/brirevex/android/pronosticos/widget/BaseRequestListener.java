package com.brirevex.android.pronosticos.widget;

import com.facebook.android.AsyncFacebookRunner.RequestListener;

/**
 * Base for the listeners of the asynchronous sign-in service calls; subclasses handle the reply.
 */
public abstract class BaseRequestListener implements RequestListener {

}
