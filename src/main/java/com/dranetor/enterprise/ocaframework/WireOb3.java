package com.dranetor.enterprise.ocaframework;

/**
 * Marks the version 3 wire format of a packed property bag.
 */
public interface WireOb3
{
    /**
     * Written first by WireOb3Packer; WireOb3Unpacker reads this same prefix.
     */
    String WIREOB3_PREFIX = "3:";

    char[] WIREOB3_PREFIX_CHAR = WIREOB3_PREFIX.toCharArray();
}
