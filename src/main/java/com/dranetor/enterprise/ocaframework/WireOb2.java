package com.dranetor.enterprise.ocaframework;

/**
 * Marks the version 2 wire format of a packed property bag.
 */
public interface WireOb2
{
    String WIREOB2_PREFIX = "2:";

    /**
     * The prefix as a char array, for writers that work on chars.
     */
    char[] WIREOB2_PREFIX_CHAR = WIREOB2_PREFIX.toCharArray();
}
