/*
 * A List whose elements can also be looked up by a key object.
 */
package com.dranetor.sdk.properties;

import java.util.List;

public interface ISDKList<E> extends List<E>
{
   E get(Object keyname);
}
