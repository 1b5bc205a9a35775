/*
 * Adds overloads that write the packed bag to a Writer, taking the same masks and recursion flag
 * as the pack methods.
 */
package com.dranetor.celib.properties;

import java.io.Writer;

/**
 * A packer that writes straight to a stream.
 */
public interface IStreamBagPacker extends IBagPacker
{
    void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w);

    void packToStream(PropertyBag properties, int includeMask, int excludeMask, boolean recursive, Writer w,
                      int clearMask, int setMask);
}
