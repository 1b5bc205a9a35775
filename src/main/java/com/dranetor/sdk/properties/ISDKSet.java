/*
 * A Set whose elements can also be looked up by a key object.
 */
package com.dranetor.sdk.properties;

import java.util.Set;

public interface ISDKSet<E> extends Set<E>
{
   E get(Object keyname);
}
