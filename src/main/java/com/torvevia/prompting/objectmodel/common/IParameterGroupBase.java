package com.torvevia.prompting.objectmodel.common;

/** A group of parameters that are prompted together. */
public interface IParameterGroupBase
{
    enum GroupType
    {
        Generic, Boolean
    }
}
