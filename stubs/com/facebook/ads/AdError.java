// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): why an ad did not load.
package com.facebook.ads;

/**
 * Empty here; the SDK's AdError carries a code and message.
 */
public class AdError {
}
