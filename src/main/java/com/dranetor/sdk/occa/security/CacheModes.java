/*
 * Lists the cache modes that IBatch.batch(CacheModes) accepts.
 */
package com.dranetor.sdk.occa.security;

public enum CacheModes {
	ON,
	OFF,
	ON_NON_ADMIN_ONLY	
}
