// Stand-in for Facebook's AppEvent.
package com.facebook.appevents

/**
 * This class is empty here; Facebook's AppEvent carries an event's name and parameters.
 */
class AppEvent
