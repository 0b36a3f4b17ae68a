// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an ad handed to the listener.
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}
