package com.torvevia.lov;

/** The list of values a parameter picks from, and where its values come from. */
public interface ILOVInfo
{
    Type getLOVType();

    enum Type
    {
        /**
         * Renaming a constant changes the string name() returns and valueOf expects.
         */
        Static, CRDynamic
    }
}
