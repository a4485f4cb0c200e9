/*
 * Stand-in for the Play services ad SDK, written for this project from its calls. This machine has
 * no ad network: a load request is filled at once and nothing is fetched or shown.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;
}
